/*
 * Holds two static lookup tables, filled once when the class is first loaded, that
 * PurchaseListener reads when it turns a store price into display text. CURRENCIES maps a currency
 * code to a CurrencyFormat that supplies the text placed around the amount. LOCALES maps some
 * codes to the Locale whose NumberFormat renders the digits. The two tables are independent, so a
 * code may appear in one and not the other. PurchaseListener falls back separately for each: to a
 * format built from the code, and to the device default locale.
 */
package app.billing;

import app.helpers.DebugLogger;

import java.util.HashMap;
import java.util.Locale;

public abstract class CurrencyRegistry {
   /**
    * Values are Locale objects, used only for the decimal and grouping characters of the number,
    * not for the symbol. HUF appears here but not in CURRENCIES, so its prices get the fallback
    * format built from the code.
    */
   public static final HashMap LOCALES = new HashMap();
   /**
    * Values are CurrencyFormat instances. A code missing from this map still displays, through the
    * fallback format that PurchaseListener builds on the fly.
    */
   public static final HashMap CURRENCIES = new HashMap();

   static {
      CURRENCIES.put("AUD", new CurrencyFormat("A$", "", false));
      CURRENCIES.put("CAD", new CurrencyFormat("C$", "", false));
      CURRENCIES.put("HKD", new CurrencyFormat("HK$", "", false));
      CURRENCIES.put("NZD", new CurrencyFormat("NZ$", "", false));
      CURRENCIES.put("SGD", new CurrencyFormat("S$", "", false));
      CURRENCIES.put("TWD", new CurrencyFormat("NT$", "", false));
      CURRENCIES.put("USD", new CurrencyFormat("$", "", false));
      CURRENCIES.put("GBP", new CurrencyFormat("£", "", false));
      CURRENCIES.put("EUR", new CurrencyFormat("", "€", true));
      CURRENCIES.put("THB", new CurrencyFormat("฿", "", false));
      CURRENCIES.put("PHP", new CurrencyFormat("₱", "", false));
      CURRENCIES.put("JPY", new CurrencyFormat("¥", "", false));
      CURRENCIES.put("DKK", new CurrencyFormat("", "kr", true));
      CURRENCIES.put("NOK", new CurrencyFormat("", "kr", true));
      CURRENCIES.put("SEK", new CurrencyFormat("", "kr", true));
      CURRENCIES.put("PLN", new CurrencyFormat("", "zł", true));
      CURRENCIES.put("CZK", new CurrencyFormat("", "Kč", true));
      CURRENCIES.put("RON", new CurrencyFormat("RON ", "", false));
      CURRENCIES.put("RUB", new CurrencyFormat("RUB ", "", false));
      CURRENCIES.put("KZT", new CurrencyFormat("KZT ", "", false));
      CURRENCIES.put("CHF", new CurrencyFormat("CHF ", "", false));
      CURRENCIES.put("MYR", new CurrencyFormat("RM ", "", false));
      CURRENCIES.put("SAR", new CurrencyFormat("SAR ", "", false));
      CURRENCIES.put("QAR", new CurrencyFormat("QAR ", "", false));
      CURRENCIES.put("MOP", new CurrencyFormat("MOP ", "", false));
      CURRENCIES.put("INR", new CurrencyFormat("₹", "", false));
      CURRENCIES.put("BDT", new CurrencyFormat("৳", "", false));
      CURRENCIES.put("VND", new CurrencyFormat("₫", "", false));
      CURRENCIES.put("IDR", new CurrencyFormat("Rp", "", false));
      CURRENCIES.put("KRW", new CurrencyFormat("₩", "", false));
      CURRENCIES.put("ILS", new CurrencyFormat("₪", "", false));
      CURRENCIES.put("TRY", new CurrencyFormat("₺", "", false));
      CURRENCIES.put("UAH", new CurrencyFormat("₴", "", false));
      CURRENCIES.put("AED", new CurrencyFormat("د.إ", "", false));
      // These eighteen codes get a generated entry instead of a literal one. None of them has a
      // LOCALES entry, so their digits follow the device default locale.
      String[] codes = new String[]{"DZD", "XAF", "XOF", "GHS", "KES", "NGN", "TZS", "ZAR", "MAD", "EGP", "PKR", "LKR", "MXN", "COP", "CLP", "PEN", "BOB", "ARS"};

      // Currencies without a dedicated symbol use their code as prefix.
      for(int index = 0; index < codes.length; ++index) {
         String code = codes[index];
         // Each generated format gets the code joined with a space by DebugLogger.concat as its
         // first argument, an empty second argument and true. The hand-written code entries such
         // as RON pass false instead.
         CurrencyFormat format = new CurrencyFormat(DebugLogger.concat(code, " "), "", true);
         CURRENCIES.put(code, format);
      }

      // Only these fifteen codes get a fixed locale. EUR, for instance, always uses German
      // separators whatever the device locale is, so any decimals in a euro price follow a comma.
      LOCALES.put("EUR", Locale.GERMANY);
      LOCALES.put("USD", Locale.US);
      LOCALES.put("GBP", Locale.UK);
      LOCALES.put("INR", new Locale("en", "IN"));
      LOCALES.put("JPY", Locale.JAPAN);
      LOCALES.put("CAD", Locale.CANADA);
      LOCALES.put("AUD", new Locale("en", "AU"));
      LOCALES.put("CHF", new Locale("de", "CH"));
      LOCALES.put("DKK", new Locale("da", "DK"));
      LOCALES.put("SEK", new Locale("sv", "SE"));
      LOCALES.put("NOK", new Locale("no", "NO"));
      LOCALES.put("CZK", new Locale("cs", "CZ"));
      LOCALES.put("HUF", new Locale("hu", "HU"));
      LOCALES.put("PLN", new Locale("pl", "PL"));
      LOCALES.put("RON", new Locale("ro", "RO"));
   }
}
