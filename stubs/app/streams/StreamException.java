package app.streams;

import java.io.IOException;

/**
 * Stand-in for okhttp's StreamResetException under the app's name (okhttp is not on the class
 * path): the peer reset the stream while the response was read.
 */
public final class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
