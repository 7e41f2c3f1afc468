/*
 * Static helpers for the UI: dates stored as yyyy-MM-dd text and shown in the app's language,
 * project images kept as one JPEG file per name in internal storage, and keyboard, theme,
 * vibration, shortcut and restart helpers. saveImage, getImageUri and deleteImage all build the
 * same projectImages/<name>.jpg path, so they always refer to the same file. The display
 * formatters take their locale from Languages.getAppLocale, so a language saved in settings
 * overrides the system one. Habit streaks are counted from the history table, newest row first.
 */
package app.ui;

import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitHistoryEntity;
import app.check.LocalDateConverter;
import app.check.ProjectEntity;
import app.check.TaskItem;
import app.helpers.DebugLogger;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import I1.a_2;

import n0.q;
import n0.r_2;

import np.NPFog;

/**
 * Declared abstract and given only static members, so it is never instantiated.
 */
public abstract class AppUtils {
    /**
     * Locale.US keeps stored dates in ASCII digits whatever the app language, and the fixed
     * two-digit month and day make formatDate and parseDate exact inverses.
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    /**
     * Linear search that returns the position of the first element with a matching id, or -1 for
     * an empty list or no match; every element must be a TaskItem, or the cast throws.
     */
    public static int indexOfId(List list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (((TaskItem) list.get(i)).id == id) {
                return i;
            }
        }
        return -1;
    }

    public static String formatDate(LocalDate date) {
        // A null date becomes an empty string, which parseDate turns back into null.
        return date == null ? "" : date.format(DATE_FORMAT);
    }

    /**
     * Copies the bytes behind uri unchanged into projectImages/<name>.jpg and overwrites any
     * earlier file of that name; a null uri does nothing, and I/O errors are logged, not thrown.
     */
    public static void saveImage(Context context, Uri uri, String name) {
        if (uri == null) {
            return;
        }
        File file = new File(context.getFilesDir(), "projectImages");
        // mkdirs runs only when the folder is missing; if it fails, opening the output below
        // throws an IOException, which the catch logs.
        if (!file.exists() && file.mkdirs()) {
            Log.d("D", "Item Image Directory created");
        }
        File imageFile = new File(file, DebugLogger.concat(name, ".jpg"));
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            if (inputStream != null) {
                // Copies in 512-byte chunks and writes only the count actually read, so a final
                // chunk of, say, 100 bytes is not padded; read returns -1 only at end of stream.
                byte[] buffer = new byte[512];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    } else {
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
                Log.d("D", "Image saved to " + imageFile.getAbsolutePath());
            } else {
                Log.e("E", "InputStream is null");
            }
        } catch (IOException e) {
            Log.e("E", "Error saving image", e);
        }
    }

    /**
     * A null context returns silently, and a missing file or a failed delete is only logged, so
     * the caller never learns the outcome.
     */
    public static void deleteImage(Context context, String name) {
        if (context == null) {
            return;
        }
        File file = new File(new File(context.getFilesDir(), "projectImages"), DebugLogger.concat(name, ".jpg"));
        if (file.exists()) {
            if (file.delete()) {
                Log.d("D", "Image " + name + " deleted successfully");
                return;
            }
            Log.e("E", "Failed to delete image " + name);
            return;
        }
        Log.e("E", "Image file " + name + " does not exist");
    }

    /**
     * Returns a file Uri only when the image exists on disk; otherwise it returns null.
     */
    public static Uri getImageUri(Context context, String name) {
        File file = new File(new File(context.getFilesDir(), "projectImages"), DebugLogger.concat(name, ".jpg"));
        if (file.exists()) {
            Log.d("AppUtil", "Image path: " + file.getAbsolutePath());
            return Uri.fromFile(file);
        }
        return null;
    }

    /**
     * Null or empty text gives null; any other text must match yyyy-MM-dd, or LocalDate.parse
     * throws DateTimeParseException.
     */
    public static LocalDate parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return LocalDate.parse(text, DATE_FORMAT);
    }

    /**
     * Multiplies by the display density and rounds, e.g. 10 dp at density 2.625 is 26.25, which
     * rounds to 26 px; without a context the dp value is truncated, as if density were 1.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The true flag follows attribute references to their final value, and data holds the raw
     * result, e.g. the ARGB int for a color attribute.
     */
    public static int resolveThemeAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            // The keyboard is hidden only while an input method is active, and the view's window
            // token tells it which window to close the keyboard for.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (view != null) {
            // Focus is requested first so the view becomes the input target; SHOW_IMPLICIT marks
            // the request as not coming directly from the user.
            view.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Counts the done dates that follow each other back from localDate, one habit interval apart.
    public static int countStreak(Context context, Habit habit, LocalDate localDate) {
        HabitHistoryDao habitHistoryDao = DatabaseHelper.getInstance(context).habitHistoryDao();
        long habitId = habit.id;
        String dateString = LocalDateConverter.format(localDate);
        // Selects this habit's rows dated on or before localDate, newest first, so the walk below
        // starts at the latest completion.
        r_2 query = r_2.b("SELECT * FROM habitHistoryTable WHERE habitId = ? AND doneDate <= ? ORDER BY doneDate DESC", 2);
        query.l(1, habitId);
        if (dateString == null) {
            query.u(2);
        } else {
            query.v(dateString, 2);
        }
        q database = (q) habitHistoryDao.database;
        database.b();
        Cursor cursor = database.l(query, null);
        try {
            int idIndex = a_2.m(cursor, "id");
            int habitIdIndex = a_2.m(cursor, "habitId");
            int doneDateIndex = a_2.m(cursor, "doneDate");
            // Each row is rebuilt as a HabitHistoryEntity; the loop below uses only the done
            // dates.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long rowHabitId = cursor.getLong(habitIdIndex);
                String string = cursor.isNull(doneDateIndex) ? null : cursor.getString(doneDateIndex);
                HabitHistoryEntity habitHistoryEntity = new HabitHistoryEntity(rowHabitId, LocalDateConverter.parse(string));
                habitHistoryEntity.id = cursor.getLong(idIndex);
                arrayList.add(habitHistoryEntity);
            }
            int i = 0;
            int streak = 0;
            LocalDate expectedDate = localDate;
            // Stops at the first row that misses the expected date. Example: with repeatDay 2 and
            // done dates of localDate, two days back and six days back, the third row is not four
            // days back, so the streak is 2. A newest row other than localDate gives 0, and a
            // duplicate date breaks the chain when repeatDay is non-zero.
            while (i < arrayList.size()) {
                LocalDate doneDate = ((HabitHistoryEntity) arrayList.get(i)).doneDate;
                if (!expectedDate.isEqual(doneDate)) {
                    break;
                }
                streak++;
                expectedDate = expectedDate.minusDays(habit.repeatDay);
                i++;
            }
            return streak;
        } finally {
            // Closing the cursor in finally releases it even when reading a row throws.
            cursor.close();
            query.m();
        }
    }

    /**
     * Runs a second full query, one day earlier, only when nothing counts on localDate and
     * checkPreviousDay is set. Example: a daily habit done on the two previous days but not yet on
     * localDate gives 2. The fallback always steps back one day, whatever repeatDay is.
     */
    public static int countStreakWithFallback(Context context, Habit habit, LocalDate localDate, boolean checkPreviousDay) {
        LocalDate previousDay = localDate.minusDays(1L);
        int streak = countStreak(context, habit, localDate);
        return (streak == 0 && checkPreviousDay) ? countStreak(context, habit, previousDay) : streak;
    }

    /**
     * Abbreviated month and two-digit day in the app language, with no year.
     */
    public static String formatShortDate(Context context, LocalDate localDate) {
        return DateTimeFormatter.ofPattern("MMM dd", Languages.getAppLocale(context)).format(localDate);
    }

    public static void removeShortcut(Context context, ProjectEntity projectEntity) {
        ShortcutManager shortcutManager;
        // Returns quietly when there is no context or the ShortcutManager service is unavailable.
        if (context == null || (shortcutManager = (ShortcutManager) context.getSystemService(ShortcutManager.class)) == null) {
            return;
        }
        // The shortcut id is the project id as text.
        List shortcutIds = Collections.singletonList("" + projectEntity.id);
        // Disabling first matters for pinned shortcuts, which removeDynamicShortcuts cannot
        // delete; once disabled, they show the given message instead of opening.
        shortcutManager.disableShortcuts(shortcutIds, "Project Removed");
        shortcutManager.removeDynamicShortcuts(shortcutIds);
    }

    public static boolean isDarkMode(Context context) {
        // Reads the night bits of this context's configuration, so it reports the mode actually
        // applied, not a stored setting.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static String formatDateTime(Context context, long millis) {
        // Formats epoch milliseconds on a 12-hour clock with an AM/PM marker, in the app locale
        // and the device's default time zone.
        return new SimpleDateFormat("MMM dd hh:mm a", Languages.getAppLocale(context)).format(Long.valueOf(millis));
    }

    public static String formatTime(Context context, long millis) {
        return new SimpleDateFormat("hh:mm a", Languages.getAppLocale(context)).format(Long.valueOf(millis));
    }

    public static String formatDateWithRelative(Context context, LocalDate localDate) {
        if (localDate == null) {
            return "null date";
        }
        String formatted = DateTimeFormatter.ofPattern("MMM dd yyyy", Languages.getAppLocale(context)).format(localDate);
        String relativeLabel = relativeDayLabel(context, localDate);
        // Uses the relative label when one exists, otherwise month, day and year; a null date
        // returns the literal text "null date".
        return !relativeLabel.isEmpty() ? relativeLabel : formatted;
    }

    public static String relativeDayLabel(Context context, LocalDate localDate) {
        // Counts days from the device's current date. An offset of 0, -1 or 1 selects one of three
        // string resources; any other offset, e.g. 2 or -5, gives an empty string, which
        // formatDateWithRelative treats as no label.
        long daysBetween = ChronoUnit.DAYS.between(LocalDate.now(), localDate);
        return daysBetween == 0 ? context.getString(NPFog.d(2130808688)) : daysBetween == -1 ? context.getString(NPFog.d(2130808600)) : daysBetween == 1 ? context.getString(NPFog.d(2130808691)) : "";
    }

    public static String formatDateSmart(Context context, LocalDate localDate) {
        if (localDate == null) {
            return "null date";
        }
        // The year is dropped only within the current calendar year, so a date a week ago keeps
        // its year when it falls in last December.
        return DateTimeFormatter.ofPattern(localDate.getYear() == LocalDate.now().getYear() ? "MMM dd" : "MMM dd yyyy", Languages.getAppLocale(context)).format(localDate);
    }

    public static String formatDaysCount(Context context, int days) {
        if (days == 1) {
            return context.getString(NPFog.d(2130808311));
        }
        // Only 1 and 7 have their own strings; every other count, including 0 and negatives, goes
        // through the plural resource, which picks its form from days and also inserts days as the
        // format argument.
        return days == 7 ? context.getString(NPFog.d(2130808310)) : context.getResources().getQuantityString(2131755012, days, Integer.valueOf(days));
    }

    public static void vibrateTap(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A 15 ms tap: from API 29 at amplitude 1, the weakest level, otherwise at the default
        // amplitude.
        vibrator.vibrate(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? VibrationEffect.createOneShot(15L, 1) : VibrationEffect.createOneShot(15L, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    // Schedules a relaunch of the app shortly after the process exits.
    public static void restartApp(Activity activity) {
        String tag = "AppUtil";
        try {
            // The launcher intent gets NEW_TASK because it starts from outside any activity, and
            // CLEAR_TOP so it opens on a fresh root activity.
            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_CANCEL_CURRENT replaces a pending intent left from an earlier restart with
                // request code 0; FLAG_IMMUTABLE is required for PendingIntents from API 31.
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, launchIntentForPackage, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    // RTC is wall-clock time that matches currentTimeMillis. The alarm
                    // fires at +200 ms, after the exit at +100 ms, so the launch happens in a
                    // fresh process.
                    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 200, pendingIntent);
                }
                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread such as the main thread; ExitTask mode 0 then ends the process.
                new Handler().postDelayed(new ExitTask(0), 100L);
            } else {
                Log.e(tag, "Launch intent is null, cannot restart app.");
            }
        } catch (Exception e) {
            // On any failure the error is logged and the app keeps running without a restart.
            Log.e(tag, "Error restarting app", e);
        }
    }
}
