/*
 * Runs one billing call on the purchase manager's current StoreClient; the kind chooses which
 * call.
 */
package app.ui.listeners;

import G3.TaskDetailFragment;

import app.actions2.WrappedTarget;
import app.billing.ProPurchaseManager;

import e1.StoreClient;

/**
 * A delayed billing step for the purchase manager. kind 0 checks the owned "inapp" purchases
 * silently (the manager's own listener decides the pro state); kind 1 connects the billing client
 * again after it was disconnected. Nothing runs once the client was ended (MainActivity.onDestroy).
 */
public final class ProCheckTask implements Runnable {
    public final ProPurchaseManager manager;
    public final int kind;

    public ProCheckTask(ProPurchaseManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        StoreClient client = manager.billingClient;
        // The client is read when the task runs, not when it is made, so a task posted before the
        // client was cleared simply returns.
        if (client == null) {
            return;
        }
        switch (kind) {
            case 0:
                // The purchase type is set on the inner object, and the query receives an object
                // built from it; the results go to the manager's listener.
                TaskDetailFragment params = new TaskDetailFragment(3);
                params.value = "inapp";
                client.queryPurchases(new TaskDetailFragment(params), manager.listener);
                break;
            default:
                client.startConnection(new WrappedTarget(23, manager));
        }
    }
}
