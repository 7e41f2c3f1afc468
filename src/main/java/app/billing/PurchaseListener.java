/*
 * Receives results from the store client for a ProPurchaseManager and writes them back into it.
 * The mode chosen at construction matters only in onPurchaseStateChecked. There, mode 1 is a
 * user-started restore, and any other value is a silent check that revokes pro when nothing is
 * owned. onProductDetailsResponse turns each product's one-time price into display text and stores
 * the details and text for three product ids. onPurchasesUpdated and onAcknowledgeResult pass
 * purchases and acknowledgements on to handlePurchase and setProUser.
 */
package app.billing;

import app.helpers.DebugLogger;

import app.dialogs.DialogUtils;

import app.ui.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.taldenex.todo.Activities.MainActivity;

import support.BillingStatus;
import e1.PriceOffer;
import e1.ProductInfo;

import java.text.NumberFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import np.NPFog;

public final class PurchaseListener {
   /**
    * The values in use are 0 for the updates listener, 1 for restore queries and 2 for
    * acknowledgements, as created by ProPurchaseManager and DialogButtonListener.
    */
   public final int mode;
   public final ProPurchaseManager manager;

   /**
    * Any non-zero response code leaves all prices and details as they were. Products without a
    * one-time offer are skipped, so their details stay null and launchPurchaseFlow reports them as
    * unavailable.
    */
   public void onProductDetailsResponse(BillingStatus response, ArrayList products) {
      ProPurchaseManager manager = this.manager;
      if (response.responseCode != 0) {
         return;
      }

      for (ProductInfo product : (ArrayList<ProductInfo>) products) {
         PriceOffer offer = product.oneTimeOffer();
         if (offer == null) {
            continue;
         }

         // Converts micros to units: 4990000 becomes 4.99.
         double price = (double)offer.priceMicros / 1000000.0D;
         HashMap formats = CurrencyRegistry.CURRENCIES;
         String currencyCode = offer.currencyCode;
         String fallbackPrefix = DebugLogger.appendAll(new StringBuilder(), currencyCode, " ");
         // Codes absent from CURRENCIES get a fallback format built from the code.
         CurrencyFormat format = (CurrencyFormat)formats.getOrDefault(currencyCode, new CurrencyFormat(fallbackPrefix, "", true));
         // Codes absent from LOCALES use the device default locale for separators.
         Locale locale = (Locale)CurrencyRegistry.LOCALES.getOrDefault(currencyCode, Locale.getDefault());
         if (locale == null) {
            locale = Locale.getDefault();
         }

         // Exactly two decimals are forced before trimming. In an English locale 12.0 becomes
         // 12.00 and is then trimmed to 12, while 12.5 stays 12.50. A German 12,00 is trimmed the
         // same way, because the pattern accepts either separator.
         NumberFormat numberFormat = NumberFormat.getInstance(locale);
         numberFormat.setMinimumFractionDigits(2);
         numberFormat.setMaximumFractionDigits(2);
         // Whole amounts are shown without decimals.
         String amount = numberFormat.format(price).replaceAll("[.,]00$", "");
         String formatted;
         // A space goes between amount and suffix only when the flag is set and the suffix is
         // non-empty; otherwise the three parts are joined directly.
         if (format.spaceBeforeSuffix && !format.suffix.isEmpty()) {
            formatted = format.prefix + amount + " " + format.suffix;
         } else {
            formatted = format.prefix + amount + format.suffix;
         }

         // Only these three ids are stored; any other product is formatted and then discarded. If
         // the same id comes back twice, the later one wins.
         switch(product.productId) {
         case "pro_price_1":
            manager.monthlyDetails = product;
            manager.monthlyPrice = formatted;
            break;
         case "pro_price_2":
            manager.yearlyDetails = product;
            manager.yearlyPrice = formatted;
            break;
         case "pro_price_3":
            manager.lifetimeDetails = product;
            manager.lifetimePrice = formatted;
            break;
         default:
            break;
         }
      }
   }

   public PurchaseListener(ProPurchaseManager manager, int mode) {
      this.mode = mode;
      this.manager = manager;
   }

   /**
    * In either mode, a non-zero code leaves the pro flag untouched: mode 1 shows the error text,
    * and the other modes only log it.
    */
   public void onPurchaseStateChecked(BillingStatus response, List purchases) {
      int currentMode = this.mode;
      ProPurchaseManager manager = this.manager;
      switch(currentMode) {
      case 1:
         int restoreCode = response.responseCode;
         Context context = manager.appContext;
         if (restoreCode == 0) {
            // Each found purchase goes through handlePurchase, which may show its own message,
            // before the summary message appears.
            if (!purchases.isEmpty()) {
               for (Purchase purchase : (List<Purchase>) purchases) {
                  manager.handlePurchase(purchase);
               }

               DialogUtils.showMessage(context, 2131886622);
            } else {
               DialogUtils.showMessage(context, 2131886618);
            }

            return;
         }

         String errorText = context.getString(2131886607) + response.debugMessage;
         DialogUtils.showMessageText(context, errorText);
         break;
      default:
         int checkCode = response.responseCode;
         if (checkCode == 0) {
            // An empty list with a success code revokes pro. This branch then closes the dialog
            // and restarts MainActivity itself, because setProUser(false) does neither. A
            // non-empty list is only logged and does not set the flag to true.
            if (purchases.isEmpty()) {
               Log.d("PurchaseState", "Purchase not found");
               manager.setProUser(false);
               Dialog dialog = manager.dialog;
               if (dialog != null && dialog.isShowing()) {
                  manager.dialog.dismiss();
               }

               Activity activity = manager.activity;
               if (activity != null) {
                  DateTimeFormatter formatter = AppUtils.DATE_FORMAT;
                  Intent intent = new Intent(activity, MainActivity.class);
                  intent.addFlags(268468224);
                  activity.startActivity(intent);
               }
            } else {
               Log.d("PurchaseState", "Pro User");
            }
         } else {
            Log.e("PurchaseState", "Error checking purchases: " + response.debugMessage);
         }
      }

   }

   /**
    * A success code with a list passes each purchase to handlePurchase. A success code with a null
    * list falls to the generic branch and shows Error: followed by the debug message.
    */
   public void onPurchasesUpdated(BillingStatus response, List purchases) {
      ProPurchaseManager manager = this.manager;
      int code = response.responseCode;
      if (code == 0 && purchases != null) {
         for (Purchase purchase : (List<Purchase>) purchases) {
            manager.handlePurchase(purchase);
         }
      } else {
         String message;
         // Codes 1, 5 and 7 read strings from manager.activity, which must already have been set
         // by showProDialog. All other codes use the debug message instead.
         switch(code) {
         case 1:
            message = manager.activity.getString(NPFog.d(2130808675));
            break;
         case 5:
            message = manager.activity.getString(NPFog.d(2130808674));
            break;
         case 7:
            message = manager.activity.getString(NPFog.d(2130808676));
            break;
         default:
            message = "Error: " + response.debugMessage;
            break;
         }

         DialogUtils.showMessageText(manager.appContext, message);
      }
   }

   /**
    * Success shows a message and grants pro, which also closes the dialog and restarts
    * MainActivity. Failure shows the debug message after a prefix and leaves the flag as it was.
    */
   public void onAcknowledgeResult(BillingStatus response) {
      ProPurchaseManager manager = this.manager;
      int code = response.responseCode;
      Context context = manager.appContext;
      if (code == 0) {
         DialogUtils.showMessage(context, 2131886632);
         manager.setProUser(true);
      } else {
         String prefix = context.getString(NPFog.d(2130808677));
         String message = prefix + response.debugMessage;
         DialogUtils.showMessageText(context, message);
      }
   }
}
