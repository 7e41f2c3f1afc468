package Z;

import android.content.Context;

import app.billing.PurchaseListener;

import n2.PendingPurchases;

/**
 * Stand-in for Play Billing's BillingClient.Builder under its shrunk name: the caller sets the
 * purchases-updated listener and the pending-purchases parameters, then builds an e1.StoreClient,
 * or an e1.AlternativeStoreClient when alternative billing was asked for (this app never asks).
 */
public final class ClientBuilder {
    public final Context context;
    public PurchaseListener listener;
    public PendingPurchases pendingPurchases;
    public boolean alternativeBilling;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public boolean isAlternative() {
        return alternativeBilling;
    }
}
