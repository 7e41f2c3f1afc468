package app.net;

import java.io.InputStream;

/**
 * Stand-in for okhttp's ResponseBody under the app's name (okhttp is not on the class path): the
 * body stream of a response and its length (-1 when unknown).
 */
public final class HttpResponseBody {
    public final InputStream source;
    private final long contentLength;

    public HttpResponseBody(InputStream source, long contentLength) {
        this.source = source;
        this.contentLength = contentLength;
    }

    public long contentLength() {
        return contentLength;
    }
}
