/*
 * Runs the in-app purchase side of the pro upgrade. It owns a store client, the product details
 * and display prices for three products, the pro dialog, and the shared preference flag that marks
 * a pro user. Construction connects the client at once. PurchaseListener later fills the monthly,
 * yearly and lifetime details and prices; showProDialog writes the prices into the dialog, and
 * launchPurchaseFlow needs the details before it can start a purchase. Purchases returned by the
 * store pass through handlePurchase, which verifies them, acknowledges them when needed and
 * finally calls setProUser.
 */
package app.billing;

import G3.TaskDetailFragment;

import H.ParamHolder;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.DismissDialogListener;

import app.dialogs.DialogUtils;
import M0.ProductParamsBuilder;

import app.ui.AppUtils;
import app.ui.listeners.DialogShowListener;

import Z.ClientBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.C_2;
import com.taldenex.todo.Activities.MainActivity;

import e1.o_2;
import e1.AlternativeStoreClient;
import e1.FlowParams;
import e1.ProductInfo;
import e1.ProductParams;
import e1.ProductParamsValidator;
import e1.StoreClient;

import app.actions2.WrappedTarget;

import h.b_2;

import n2.PendingPurchases;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import np.NPFog;

import org.json.JSONObject;

public final class ProPurchaseManager {
   /**
    * Details for product pro_price_2, stored by PurchaseListener. It stays null until a successful
    * details response arrives, and also stays null if that product has no one-time offer.
    */
   public ProductInfo yearlyDetails;
   /**
    * Last activity passed to showProDialog. setProUser restarts MainActivity from it, and
    * PurchaseListener reads error strings from it.
    */
   public Activity activity;
   /**
    * Same as yearlyDetails but for pro_price_1. It is used for plan 1 and for any unrecognised
    * plan number.
    */
   public ProductInfo monthlyDetails;
   /**
    * Display text built by PurchaseListener from the one-time offer price; null until then.
    */
   public String monthlyPrice;
   public StoreClient billingClient;
   public final Context appContext;
   /**
    * Same as yearlyDetails but for pro_price_3, used for plan 3.
    */
   public ProductInfo lifetimeDetails;
   /**
    * Pro dialog created by showProDialog; null before the first call.
    */
   public Dialog dialog;
   public String lifetimePrice;
   /**
    * Mode 0 listener given to the store client as its purchases-updated listener.
    */
   public final PurchaseListener listener;
   public int retryCount = 0;
   public long retryDelay;
   public String yearlyPrice;
   /**
    * Weak handle used by getInstance. The manager can be garbage collected once no caller holds it
    * strongly.
    */
   public static WeakReference instance;

   /**
    * Keeps the application context instead of the caller's. The billing client is already created
    * and connecting before the constructor returns.
    */
   public ProPurchaseManager(Context context) {
      this.retryDelay = 1000L;
      // Must be assigned before setupBillingClient runs, because that method rejects a null
      // listener.
      this.listener = new PurchaseListener(this, 0);
      this.appContext = context.getApplicationContext();
      this.setupBillingClient();
   }

   /**
    * Decides what a single purchase grants, based on its JSON. A raw purchaseState of 4 only shows
    * a status message. Any other value, including a missing key (which reads as 1), goes through
    * verification. A verified, already acknowledged purchase grants pro at once. An unacknowledged
    * one is first sent for acknowledgement through a mode 2 listener.
    */
   public final void handlePurchase(Purchase purchase) {
      int state = purchase.c.optInt("purchaseState", 1);
      byte stateCode;
      if (state != 4) {
         stateCode = 1;
      } else {
         stateCode = 2;
      }

      JSONObject json = purchase.c;
      Context context = this.appContext;
      if (stateCode == 1) {
         boolean verified;

         // An IOException during verification counts as failed verification, so the user sees the
         // error message and no pro flag is written.
         try {
            verified = DialogUtils.verifyPurchase(purchase.a, purchase.b);
         } catch (IOException e) {
            Log.e("ProPurchaseUtil", "Error verifying purchase", e);
            verified = false;
         }

         if (!verified) {
            DialogUtils.showMessage(context, 2131886613);
         } else {
            // A missing acknowledged key defaults to true, so such a purchase grants pro without
            // an acknowledgement call.
            boolean acknowledged = json.optBoolean("acknowledged", true);
            if (acknowledged) {
               DialogUtils.showMessage(context, 2131886625);
               this.setProUser(true);
            } else {
               // Reads the token key first and falls back to purchaseToken.
               String token = json.optString("token", json.optString("purchaseToken"));
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               TaskDetailFragment params = new TaskDetailFragment(2);
               params.value = token;
               PurchaseListener callback = new PurchaseListener(this, 2);
               this.billingClient.acknowledgePurchase(params, callback);
            }
         }
      } else {
         int pendingState;
         // Reached only when the first read gave 4. The state is read again from the same JSON to
         // choose between two messages.
         if (json.optInt("purchaseState", 1) == 4) {
            pendingState = 2;
         } else {
            pendingState = 1;
         }

         if (pendingState == 2) {
            DialogUtils.showMessage(context, 2131886630);
         } else {
            DialogUtils.showMessage(context, 2131886631);
         }
      }

   }

   /**
    * Returns the cached manager, or creates and connects a new one when none exists yet or the
    * previous one has been collected. Because the cache is weak, two calls with no strong
    * reference held between them may each build a new manager with its own store client
    * connection.
    */
   public static ProPurchaseManager getInstance(Context context) {
      Reference current = instance;
      if (current == null || current.get() == null) {
         ProPurchaseManager manager = new ProPurchaseManager(context);
         instance = new WeakReference(manager);
      }

      return (ProPurchaseManager)instance.get();
   }

   /**
    * Stores isProUser in the appTheme preferences with apply, which writes asynchronously.
    * Granting pro also closes a showing dialog and restarts MainActivity from the remembered
    * activity. Revoking only writes the flag, so callers that revoke must handle the UI
    * themselves, as PurchaseListener's silent check does.
    */
   public final void setProUser(boolean isPro) {
      SharedPreferences.Editor editor = this.appContext.getSharedPreferences("appTheme", 0).edit();
      editor.putBoolean("isProUser", isPro);
      editor.apply();
      if (isPro) {
         Dialog current = this.dialog;
         if (current != null && current.isShowing()) {
            this.dialog.dismiss();
         }

         Activity currentActivity = this.activity;
         if (currentActivity != null) {
            DateTimeFormatter formatter = AppUtils.DATE_FORMAT;
            Intent intent = new Intent(currentActivity, MainActivity.class);
            intent.addFlags(268468224);
            currentActivity.startActivity(intent);
         }
      }

   }

   /**
    * Creates a new dialog on every call and replaces both dialog and activity, so later callbacks
    * act on the most recent ones. Prices are copied into the labels only at this moment; details
    * that arrive after the dialog is shown do not change it.
    */
   public final void showProDialog(Activity activity) {
      this.activity = activity;
      View root = View.inflate(activity, 2131493010, null);
      Dialog created = new Dialog(activity);
      this.dialog = created;
      created.setContentView(root);
      Dialog current = this.dialog;
      // Window attributes are changed only when the dialog has a window; otherwise the default
      // layout is kept.
      if (current.getWindow() != null) {
         current.getWindow().setBackgroundDrawableResource(2131100504);
         WindowManager.LayoutParams attributes = current.getWindow().getAttributes();
         attributes.width = -1;
         attributes.height = -1;
         attributes.gravity = 80;
         current.getWindow().setAttributes(attributes);
      }

      DialogShowListener showListener = new DialogShowListener(root, 1);
      current.setOnShowListener(showListener);
      this.dialog.show();
      View restoreButton = root.findViewById(NPFog.d(2132447104));
      View firstPlan = root.findViewById(NPFog.d(2132447231));
      View secondPlan = root.findViewById(NPFog.d(2132447230));
      View thirdPlan = root.findViewById(NPFog.d(2132447105));
      TextView monthlyText = (TextView)root.findViewById(NPFog.d(2132447114));
      TextView yearlyText = (TextView)root.findViewById(NPFog.d(2132447117));
      TextView lifetimeText = (TextView)root.findViewById(NPFog.d(2132447116));
      View closeButton = root.findViewById(NPFog.d(2132447228));
      // These fields stay null until PurchaseListener has processed a successful details response.
      monthlyText.setText(this.monthlyPrice);
      yearlyText.setText(this.yearlyPrice);
      lifetimeText.setText(this.lifetimePrice);
      // The restore and close buttons share DialogButtonListener: kind 1 queries existing
      // purchases and kind 0 dismisses. The plan buttons pass 0, 1 and 2, which PlanClickListener
      // turns into plans 1, 2 and 3.
      DialogButtonListener restoreListener = new DialogButtonListener(this, 1);
      restoreButton.setOnClickListener(restoreListener);
      PlanClickListener firstListener = new PlanClickListener(this, activity, 0);
      firstPlan.setOnClickListener(firstListener);
      PlanClickListener secondListener = new PlanClickListener(this, activity, 1);
      secondPlan.setOnClickListener(secondListener);
      PlanClickListener thirdListener = new PlanClickListener(this, activity, 2);
      thirdPlan.setOnClickListener(thirdListener);
      DialogButtonListener closeListener = new DialogButtonListener(this, 0);
      closeButton.setOnClickListener(closeListener);
   }

   /**
    * Builds the store client from the application context, the mode 0 listener and a new
    * PendingPurchases, then starts its connection. The three checks throw IllegalArgumentException
    * before any client exists if a piece is missing. isAlternative on the builder selects
    * AlternativeStoreClient instead of StoreClient.
    */
   public final void setupBillingClient() {
      Context context = this.appContext;
      ClientBuilder builder = new ClientBuilder(context);
      builder.listener = this.listener;
      builder.pendingPurchases = new PendingPurchases();
      if (context == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      } else if (builder.listener == null) {
         throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      } else if (builder.pendingPurchases == null) {
         throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
      }

      StoreClient client;
      if (builder.listener != null) {
         PendingPurchases pending = (PendingPurchases)builder.pendingPurchases;
         PurchaseListener updatesListener = (PurchaseListener)builder.listener;
         if (builder.isAlternative()) {
            client = new AlternativeStoreClient(pending, context, updatesListener);
         } else {
            client = new StoreClient(pending, context, updatesListener);
         }
      } else {
         PendingPurchases pending = (PendingPurchases)builder.pendingPurchases;
         if (builder.isAlternative()) {
            client = new AlternativeStoreClient(pending, context);
         } else {
            client = new StoreClient(pending, context);
         }
      }

      // Assigned before startConnection, so the field is already set whenever the connection
      // callback runs.
      this.billingClient = client;
      WrappedTarget stateListener = new WrappedTarget(23, this);
      client.startConnection(stateListener);
   }

   /**
    * Shows the two-button dialog with one pair of string ids as title and message.
    */
   public final void showInfoDialog(Activity activity) {
      String title = activity.getString(NPFog.d(2130808040));
      String message = activity.getString(NPFog.d(2130808034));
      this.showDialog(activity, title, message);
   }

   /**
    * Same as showInfoDialog, but with the other pair of string ids.
    */
   public final void showSecondaryInfoDialog(Activity activity) {
      String title = activity.getString(NPFog.d(2130808041));
      String message = activity.getString(NPFog.d(2130808035));
      this.showDialog(activity, title, message);
   }

   /**
    * One button gets a DialogActionListener that holds this manager and the activity; the other
    * gets a DismissDialogListener.
    */
   public final void showDialog(Activity activity, String title, String message) {
      o_2 builder = new o_2(activity);
      b_2 params = (b_2)builder.i;
      params.d = title;
      params.f = message;
      DialogActionListener confirmListener = new DialogActionListener(5, this, activity);
      builder.h(2131886590, confirmListener);
      DismissDialogListener cancelListener = new DismissDialogListener(9);
      builder.g(2131886474, cancelListener);
      builder.show();
   }

   /**
    * Starts the store purchase screen for one plan: 2 means yearly, 3 means lifetime, and any
    * other value means monthly. If the chosen details are still null, because the details query
    * has not succeeded or the product has no one-time offer, only a message is shown. Otherwise a
    * flow with that single product is built and launched.
    */
   public final void launchPurchaseFlow(Activity activity, int plan) {
      ProductInfo product;
      if (plan == 2) {
         product = this.yearlyDetails;
      } else if (plan == 3) {
         product = this.lifetimeDetails;
      } else {
         product = this.monthlyDetails;
      }

      if (product == null) {
         DialogUtils.showMessage(activity, 2131886623);
      } else {
         ProductParamsBuilder builder = new ProductParamsBuilder();
         builder.product = product;
         // The one-time offer's token is used when present; otherwise offerToken stays unset.
         if (product.oneTimeOffer() != null) {
            String offerToken = product.oneTimeOffer().offerToken;
            if (offerToken != null) {
               builder.offerToken = offerToken;
            }
         }

         if ((ProductInfo)builder.product == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
         }

         // A product that carries subscription offers needs an offer token, and only a one-time
         // offer supplies one above. Without it this throws NullPointerException instead of
         // launching.
         if (((ProductInfo)builder.product).subscriptionOffers != null && (String)builder.offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
         }

         // The flow always carries exactly this one product.
         List singleProduct = Collections.singletonList(new ProductParams(builder));
         ArrayList productList = new ArrayList(singleProduct);
         boolean hasProducts;
         if (!productList.isEmpty()) {
            hasProducts = true;
         } else {
            hasProducts = false;
         }

         if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
         }

         // Each entry passes through ProductParamsValidator before the flow parameters are
         // assembled.
         productList.forEach(new ProductParamsValidator());
         FlowParams flowParams = new FlowParams();
         boolean hasTag;
         // tagSet is true only when the product's tag is non-empty.
         if (hasProducts && !((ProductParams)productList.get(0)).product.tag().isEmpty()) {
            hasTag = true;
         } else {
            hasTag = false;
         }

         flowParams.tagSet = hasTag;
         flowParams.accountId = null;
         flowParams.profileId = null;
         // No previous purchase token or external transaction id is passed, so both flags come out
         // false and the conflict check does not throw here.
         int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
         boolean hasExternalId = !TextUtils.isEmpty(null);
         if (hasOldPurchase != 0 && hasExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
         }

         // The update parameters get a null old token, mode 0 and a null external id, matching the
         // empty values checked above.
         ParamHolder updateParams = new ParamHolder(3);
         updateParams.oldToken = null;
         updateParams.mode = 0;
         updateParams.externalId = null;
         flowParams.updateParams = updateParams;
         flowParams.extraList = new ArrayList();
         flowParams.personalized = false;
         flowParams.productList = C_2.k(productList);
         // Relies on billingClient, which the constructor sets through setupBillingClient.
         this.billingClient.launchBillingFlow(activity, flowParams);
      }
   }
}
