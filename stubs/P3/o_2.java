package P3;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for okhttp's HttpUrl.Builder under its shrunk name (okhttp is not served): b parses a
 * URL, relative to a base URL when one is given, and a builds the HttpUrl (p_2).
 */
public final class o_2 {
    private URI uri;

    /** parse(base, input): only http and https URLs with a host are accepted. */
    public o_2 b(p_2 base, String input) {
        URI parsed;
        try {
            // java.net.URI rejects input such as unescaped spaces, which okhttp's own parser would
            // percent-encode and accept.
            parsed = base != null ? base.uri.resolve(input.trim()) : new URI(input.trim());
        } catch (URISyntaxException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
        String scheme = parsed.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + scheme + "'");
        }
        if (parsed.getHost() == null) {
            throw new IllegalArgumentException("Invalid URL host: " + input);
        }
        uri = parsed;
        return this;
    }

    /** build */
    public p_2 a() {
        if (uri == null) {
            throw new IllegalStateException("scheme == null");
        }
        return new p_2(uri);
    }
}
