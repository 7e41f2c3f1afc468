package app.util;

import app.net.HttpResponseBody;

import java.io.ByteArrayInputStream;

/**
 * Stand-in for okhttp's Util under the app's name (okhttp is not on the class path):
 * EMPTY_RESPONSE_BODY is the shared empty body (Util.EMPTY_RESPONSE).
 */
public final class HttpUtil {
    public static final HttpResponseBody EMPTY_RESPONSE_BODY = new HttpResponseBody(new ByteArrayInputStream(new byte[0]), 0L);

    private HttpUtil() {
    }
}
