package P3;

import java.net.URI;

/**
 * Stand-in for okhttp's HttpUrl under its shrunk name (okhttp is not served): an http or https URL,
 * made by o_2 (its Builder).
 */
public final class p_2 {
    public final URI uri;

    public p_2(URI uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Gives the URI as parsed, unlike okhttp's canonical form, which lowercases the host and
        // adds '/' for an empty path.
        return uri.toString();
    }
}
