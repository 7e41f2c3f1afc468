package gms;

/**
 * Stand-in for Play services' ConnectionResult (not served): statusCode 0 is success.
 */
public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
