package app.net;

import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLSession;

/**
 * Stand-in for okhttp's Response under the app's name (okhttp is not on the class path): what
 * HttpResponseBuilder.build() makes. Header names match without regard to case.
 */
public final class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final Map<String, String> headers;
    public final HttpResponseBody body;
    public final SSLSession handshake;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    HttpResponse(HttpResponseBuilder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // A repeated header keeps one value here, where okhttp's Headers keep all of them and
        // header(name) gives the last.
        this.headers.putAll(builder.headers);
        this.body = builder.body;
        this.handshake = builder.handshake;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    /** The value of the named header, or null if the response has none. */
    public String header(String name) {
        return headers.get(name);
    }

    /** A builder that starts with this response's values. */
    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder(code, headers);
        builder.request = request;
        builder.body = body;
        builder.handshake = handshake;
        builder.sentRequestAtMillis = sentRequestAtMillis;
        builder.receivedResponseAtMillis = receivedResponseAtMillis;
        return builder;
    }
}
