package app.connection;

/**
 * Stand-in for okhttp's StreamAllocation under the app's name (okhttp is not on the class path):
 * the connection a call's streams run on.
 */
public final class StreamAllocation {
    private final Connection connection;

    public StreamAllocation(Connection connection) {
        this.connection = connection;
    }

    public Connection connection() {
        return connection;
    }

    /** Keeps the connection from carrying any new stream (after "Connection: close"). */
    public void noNewStreams() {
        // Only sets the flag; okhttp's StreamAllocation.noNewStreams also releases the connection
        // and closes its socket once no stream uses it.
        connection.noNewStreams = true;
    }
}
