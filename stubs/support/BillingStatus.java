package support;

/**
 * Stand-in for Play Billing's BillingResult under its shrunk name (the code also calls it
 * e1.BillingResponse): a response code (0 OK, 4 item unavailable, 8 item not owned, -1 service
 * disconnected ...) and a debug message.
 */
public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
