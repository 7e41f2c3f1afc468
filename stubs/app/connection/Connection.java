package app.connection;

import javax.net.ssl.SSLSession;

/**
 * Stand-in for okhttp's RealConnection under the app's name (okhttp is not on the class path):
 * handshake is the TLS session of the connection (null for plain HTTP); once noNewStreams is set,
 * no new exchange may use it.
 */
public final class Connection {
    public final SSLSession handshake;
    public volatile boolean noNewStreams;

    public Connection(SSLSession handshake) {
        this.handshake = handshake;
    }
}
