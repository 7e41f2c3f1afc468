package n2;

/**
 * Stand-in for Play Billing's PendingPurchasesParams under its shrunk name: the client is told that
 * the app handles pending one-time purchases. It carries nothing more.
 */
public final class PendingPurchases {
}
