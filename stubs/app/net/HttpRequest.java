package app.net;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for okhttp's Request under the app's name (okhttp is not on the class path): the method
 * and the headers of one request. Header names match without regard to case, as in HTTP.
 */
public final class HttpRequest {
    public final String method;
    /**
     * One value per name; okhttp's Headers keep every value of a repeated header.
     */
    public final Map<String, String> headers;

    public HttpRequest(String method, Map<String, String> headers) {
        this.method = method;
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        this.headers.putAll(headers);
    }
}
