package gmsclient;

import gms.ConnectionStatus;

/**
 * Stand-in for Play services' OnConnectionFailedListener (not served).
 */
public interface ConnectionFailedCallback {
    void onConnectionFailed(ConnectionStatus status);
}
