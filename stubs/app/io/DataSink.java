package app.io;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Stand-in for okio's Sink (okhttp's request body stream) under the app's name; okio is not on the
 * class path. Exchange.createRequestBody gives one.
 */
public interface DataSink extends Closeable, Flushable {
}
