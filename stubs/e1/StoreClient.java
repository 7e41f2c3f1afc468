package e1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.actions2.WrappedTarget;
import app.billing.PurchaseListener;

import com.android.billingclient.api.Purchase;

import G3.TaskDetailFragment;

import java.util.ArrayList;
import java.util.List;

import n2.PendingPurchases;

import support.BillingStatus;
import support.ProductQuery;

/**
 * Stand-in for Play Billing's BillingClient under its shrunk name (the code also calls it e1.a_2).
 * Play Billing is not served to this build, so this client answers as the store would for a user
 * who has bought nothing: the connection succeeds, no product has details, there are no purchases
 * and nothing can be bought or acknowledged. Only a test's own call to setTestPurchases makes
 * purchases appear. Answers come on the main thread, as the library's do; after b()
 * (endConnection) every call answers "service disconnected".
 */
public class StoreClient {
    public static final int OK = 0;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    private static final List<Purchase> testPurchases = new ArrayList<>();

    public final PendingPurchases pendingPurchases;
    public final Context context;
    public final PurchaseListener updatesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    public StoreClient(PendingPurchases pendingPurchases, Context context, PurchaseListener updatesListener) {
        this.pendingPurchases = pendingPurchases;
        this.context = context;
        this.updatesListener = updatesListener;
    }

    public StoreClient(PendingPurchases pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    /** For tests only: the purchases that queryPurchases reports from now on. */
    public static void setTestPurchases(List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            testPurchases.addAll(purchases);
        }
    }

    private BillingStatus status() {
        return connected ? new BillingStatus(OK, "")
                : new BillingStatus(SERVICE_DISCONNECTED, "Service not connected.");
    }

    /**
     * startConnection always reports OK without reaching any store, even after b(); the library's
     * client binds to the Play Store's billing service, and that setup can fail.
     */
    public void startConnection(WrappedTarget stateListener) {
        connected = true;
        mainHandler.post(() -> stateListener.queryProducts(new BillingStatus(OK, "")));
    }

    /** endConnection */
    public void b() {
        connected = false;
    }

    public void queryProductDetails(ProductQuery params, PurchaseListener listener) {
        BillingStatus status = status();
        mainHandler.post(() -> listener.onProductDetailsResponse(status, new ArrayList()));
    }

    public void queryPurchases(TaskDetailFragment params, PurchaseListener listener) {
        BillingStatus status = status();
        List<Purchase> purchases = new ArrayList<>();
        if (status.responseCode == OK) {
            synchronized (testPurchases) {
                purchases.addAll(testPurchases);
            }
        }
        mainHandler.post(() -> listener.onPurchaseStateChecked(status, purchases));
    }

    public void acknowledgePurchase(TaskDetailFragment params, PurchaseListener listener) {
        BillingStatus status = connected
                ? new BillingStatus(ITEM_NOT_OWNED, "The store has no purchase to acknowledge.")
                : status();
        mainHandler.post(() -> listener.onAcknowledgeResult(status));
    }

    /**
     * launchBillingFlow opens no purchase screen. While connected it returns ITEM_UNAVAILABLE and
     * also posts that status with a null purchase list to the updates listener. The library's call
     * would open the store's purchase screen.
     */
    public BillingStatus launchBillingFlow(Activity activity, FlowParams params) {
        BillingStatus status = connected
                ? new BillingStatus(ITEM_UNAVAILABLE, "No product can be bought in this build.")
                : status();
        if (updatesListener != null) {
            mainHandler.post(() -> updatesListener.onPurchasesUpdated(status, null));
        }
        return status;
    }
}
