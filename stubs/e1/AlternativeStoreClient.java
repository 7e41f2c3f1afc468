package e1;

import android.content.Context;

import app.billing.PurchaseListener;

import n2.PendingPurchases;

/**
 * Stand-in for Play Billing's other BillingClient implementation (the one built when alternative
 * billing is asked for) under its shrunk name. It answers like e1.StoreClient.
 */
public final class AlternativeStoreClient extends StoreClient {
    public AlternativeStoreClient(PendingPurchases pendingPurchases, Context context, PurchaseListener updatesListener) {
        super(pendingPurchases, context, updatesListener);
    }

    public AlternativeStoreClient(PendingPurchases pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
