package app.net;

import java.util.Map;

import javax.net.ssl.SSLSession;

/**
 * Stand-in for okhttp's Response.Builder under the app's name (okhttp is not on the class path):
 * Exchange.readResponseHeaders makes one with the status code and headers read; the caller sets
 * the rest. handshake is the connection's TLS session (null for plain HTTP).
 */
public final class HttpResponseBuilder {
    public final int code;
    public final Map<String, String> headers;
    public HttpRequest request;
    public SSLSession handshake;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public HttpResponseBody body;

    public HttpResponseBuilder(int code, Map<String, String> headers) {
        this.code = code;
        this.headers = headers;
    }

    public HttpResponse build() {
        // Only request is checked; okhttp also requires protocol, message and a code not below 0.
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        return new HttpResponse(this);
    }
}
