package app.streams;

import java.io.IOException;

/**
 * Stand-in for okhttp's ConnectionShutdownException under the app's name (okhttp is not on the
 * class path): the connection was shut down before the request was written.
 */
public final class ShutdownException extends IOException {
    public ShutdownException() {
    }
}
