/*
 * Handles two buttons of the pro dialog: kind 0 closes the owning ProPurchaseManager's dialog, and
 * any other kind queries the store client for existing purchases of type inapp, with a mode 1
 * PurchaseListener reporting what is found.
 */
package app.billing;

import G3.TaskDetailFragment;

import android.view.View;

import e1.StoreClient;

public final class DialogButtonListener implements View.OnClickListener {
   public final ProPurchaseManager owner;
   public final int kind;

   public DialogButtonListener(ProPurchaseManager owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ProPurchaseManager current = this.owner;
         // Requires the owner's dialog to be set; showProDialog creates it before it attaches this
         // listener.
         current.dialog.dismiss();
         break;
      default:
         ProPurchaseManager manager = this.owner;
         StoreClient client = manager.billingClient;
         TaskDetailFragment params = new TaskDetailFragment(3);
         params.value = "inapp";
         TaskDetailFragment paramsCopy = new TaskDetailFragment(params);
         PurchaseListener callback = new PurchaseListener(manager, 1);
         client.queryPurchases(paramsCopy, callback);
      }
   }
}
