/*
 * Converts between LocalDate and yyyy-MM-dd text with one shared formatter, passing null through
 * unchanged in both directions.
 */
package app.check;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class LocalDateConverter {
   public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

   /**
    * Text in any other shape throws DateTimeParseException.
    */
   public static LocalDate parse(String value) {
      return value != null ? LocalDate.parse(value, DATE_FORMATTER) : null;
   }

   public static String format(LocalDate date) {
      return date != null ? date.format(DATE_FORMATTER) : null;
   }
}
