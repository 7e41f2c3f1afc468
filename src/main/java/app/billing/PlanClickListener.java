/*
 * Maps a plan button's kind to the plan number passed to ProPurchaseManager.launchPurchaseFlow,
 * launched from the activity captured at construction: kind 0 to 1 (monthly details), kind 1 to 2
 * (yearly), and any other kind to 3 (lifetime).
 */
package app.billing;

import android.app.Activity;
import android.view.View;

public final class PlanClickListener implements View.OnClickListener {
   public final ProPurchaseManager owner;
   public final Activity activity;
   public final int kind;

   public PlanClickListener(ProPurchaseManager owner, Activity activity, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         this.owner.launchPurchaseFlow(this.activity, 1);
         break;
      case 1:
         this.owner.launchPurchaseFlow(this.activity, 2);
         break;
      default:
         this.owner.launchPurchaseFlow(this.activity, 3);
      }

   }
}
