/*
 * Fixes LocalDateConverter's text form: year-month-day strings in both directions, null passed
 * through in both directions, and any other date layout refused with a parse exception instead of
 * being guessed.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import org.junit.Test;

public class LocalDateConverterTest {
    @Test
    public void dateKeysRoundTrip() {
        // Month and day are zero-padded to two digits.
        assertEquals("2026-03-05", LocalDateConverter.format(LocalDate.of(2026, 3, 5)));
        assertEquals(LocalDate.of(2026, 12, 31), LocalDateConverter.parse("2026-12-31"));
    }

    @Test
    public void nullStaysNull() {
        assertNull(LocalDateConverter.parse(null));
        assertNull(LocalDateConverter.format(null));
    }

    @Test(expected = DateTimeParseException.class)
    public void otherFormsAreRefused() {
        LocalDateConverter.parse("05.03.2026");
    }
}
