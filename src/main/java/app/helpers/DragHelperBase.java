/*
 * Collects static Android helpers used across the app, plus a set of instance hooks that
 * subclasses implement. The static part covers several areas: writing Parcel fields by hand with
 * back-patched sizes, and JSON export and import of habits, projects, tasks and subchecks through
 * the database DAOs. It also holds file, clipboard and logging utilities, color math, and the
 * item-options, sort, repeat and time-picker popups. Export runs from projectToJson through
 * taskToJson. Import runs projectFromJson and then importProjectItems, which inserts tasks and
 * attaches subchecks by the newly returned row ids. Popups and dialogs live in static fields, so
 * each show method declines to open a second copy while one is still showing.
 */
package app.helpers;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.BundleCompat;
import androidx.work.impl.WorkDatabase;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.callbacks.ExportDoneListener;
import app.actions2.TaskActionHandler;
import app.callbacks.OnRepeatSelectedListener;
import app.callbacks.TaskSortListener;
import app.callbacks.OnTimeSetListener;
import app.check.CheckDao;
import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitHistoryEntity;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.SubCheckDao;
import app.check.TaskItem;
import app.dialogs.DialogUtils;
import app.dialog.CheckChange;
import app.dialog.DialogButtonListener;
import app.dialog.ItemOptionClickListener;
import app.dialog.ItemOptionListener;
import app.dialog.OnDismissListener;
import app.dialog.PopupPositioner;
import app.dialog.RadioChangeListener;
import app.dialog.SortOptionClickListener;
import app.dialog.TimeChangeListener;
import app.theme.ThemeUtils;
import app.todo.list.TaskViewHolder;
import app.ui.AppUtils;
import app.ui.click.ViewClickListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.DialogShowListener;
import app.ui.listeners.TimeConfirmListener;
import colorpicker.ThemeColors;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import np.NPFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DragHelperBase {

    /**
     * Cached results of the two feature lookups in isWearOsDevice. Null means not queried yet;
     * once set, nothing in this class resets them for the life of the process.
     */
    public static Boolean isWatchDevice;
    public static Boolean isCnGoogleDevice;
    public static Boolean cachedFlag;
    public static Boolean pendingFlag;
    /**
     * Last options popup created by showItemOptionsPopup, kept so a second call returns early
     * while it is still showing. It is replaced on each new show and is not cleared on dismiss
     * here.
     */
    public static PopupWindow itemOptionsPopup;
    /**
     * Records where the latest popup went. showItemOptionsPopup writes 0 when it opens below the
     * row and 1 when it flips above. showSortPopup writes 5 and 6 for the same two cases.
     */
    public static int popupPlacement;
    /**
     * Same single-instance guard as itemOptionsPopup, used by showSortPopup.
     */
    public static PopupWindow sortPopup;
    public static PopupWindow labelPopup;
    public static PopupWindow datePopup;
    /**
     * Single-instance guard for showTimePickerDialog; a new Dialog is built only when this one is
     * null or not showing.
     */
    public static Dialog timePickerDialog;
    /**
     * Hour in 24-hour form and minute, seeded by showTimePickerDialog from presetTime, or from the
     * current time when presetTime is 0. The picker itself is switched to a 12-hour display, which
     * does not change these values.
     */
    public static int selectedHour;
    public static int selectedMinute;
    /**
     * Single-instance guard for showRepeatDialog, checked before any view is inflated.
     */
    public static Dialog repeatDialog;
    /**
     * Repeat value, starting at 1. showRepeatDialog overwrites it with its repeatBy argument every
     * time the dialog opens, before any option is picked.
     */
    public static int selectedRepeatDay = 1;

    /**
     * Appends obj to sb. A non-null transform wins and its k result is appended. Otherwise
     * CharSequences go in directly, a Character goes in as a single char rather than via toString,
     * and everything else uses toString. A null obj with no transform goes through
     * Appendable.append(CharSequence), which appends the four characters null. The IOException
     * comes only from the Appendable signature.
     */
    public static void appendValue(StringBuilder sb, Object obj, s3.l_2 transform) throws IOException {
        if (transform != null) {
            ((Appendable) sb).append((CharSequence) transform.k(obj));
        } else if (obj == null || obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }

    public static void logError(String msgTag, String errorMessage, Exception exception) {
        // Every tag gets the TRuntime. prefix, so logError("Sync", ...) logs under TRuntime.Sync
        // and is filtered by that full tag.
        String finalTag = "TRuntime.".concat(msgTag);
        // Checking isLoggable first lets per-tag log level settings silence these messages without
        // touching callers.
        if (Log.isLoggable(finalTag, Log.ERROR)) {
            Log.e(finalTag, errorMessage, exception);
        }
    }

    /**
     * Turns a drawable into a color list when it has one plain color. A ColorDrawable gives a
     * single-color list of its current color. On API 29 and above, drawables accepted by c2.a_2.m
     * are handed to c2.a_2. Every other drawable, and every non-ColorDrawable below API 29, gives
     * null, so callers must handle a missing tint.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable)
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && c2.a_2.m(drawable)) {
            return c2.a_2.d(c2.a_2.e(drawable));
        }
        return null;
    }

    /**
     * Writes an array as one length-prefixed field. A null array writes nothing at all, not even a
     * header, so the field is simply absent.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] parcelableArray, int flags) {
        if( null == parcelableArray ) return;
        int fieldStart = writeFieldHeader(parcel, fieldId);
        int length = parcelableArray.length;
        // The element count goes first so a reader knows how many presence markers follow,
        // including the ones for null slots.
        parcel.writeInt(length);
        for(int i = 0; i < length; ++i) {
            Parcelable parcelable = parcelableArray[i];
            // A null slot is a single int 0 with no payload.
            if( null == parcelable ) parcel.writeInt(0);
            else {
                int sizePosition = parcel.dataPosition();
                // The int 1 is a placeholder at sizePosition. Once the element has written itself,
                // it is overwritten with that element's byte length. For example, an element that
                // writes 12 bytes leaves 12 in that slot.
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int endPosition = parcel.dataPosition();
                // Jumping back to patch the size and then returning to endPosition keeps the next
                // write after the element. Skipping the final setDataPosition would let later data
                // overwrite this element.
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        // Back-patches the total size of the whole array field into the header written by
        // writeFieldHeader.
        finishFieldHeader(parcel, fieldStart);
    }

    /**
     * Resolves a theme attribute against the platform Animation_Activity style, not the context's
     * theme. It returns the referenced resource id, or -1 when that style does not define attr.
     */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                new int[]{attr});
        int resourceId = typedArray.getResourceId(0, -1);
        // Recycling hands the TypedArray back to the platform pool; it must happen after
        // getResourceId, because the array may not be read once recycled.
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Writes one Parcelable as a sized field with the caller's flags. A null value writes nothing,
     * so the field is absent instead of empty.
     */
    public static void writeParcelableField(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if( null == parcelable ) return;
        int fieldStart = writeFieldHeader(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishFieldHeader(parcel, fieldStart);
    }

    /**
     * Writes one String as a sized field. A null text is skipped entirely, and an empty string is
     * still written with a header.
     */
    public static void writeStringField(Parcel parcel, int fieldId, String text) {
        if( null == text) return;
        int fieldStart = writeFieldHeader(parcel, fieldId);
        parcel.writeString(text);
        finishFieldHeader(parcel, fieldStart);
    }

    /**
     * Same layout as writeParcelableArray, but over a List. Each element is cast to Parcelable, so
     * a non-Parcelable entry throws ClassCastException part way through the write.
     */
    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if( null == list ) return;
        int fieldStart = writeFieldHeader(parcel, fieldId);
        int length = list.size();
        parcel.writeInt(length);
        for(int i = 0; i < length; ++i) {
            Parcelable parcelable = (Parcelable) list.get(i);
            if( null == parcelable ) parcel.writeInt(0);
            else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                // Elements here are always written with flags 0, unlike writeParcelableArray,
                // which passes the caller's flags through.
                parcelable.writeToParcel(parcel, 0);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        finishFieldHeader(parcel, fieldStart);
    }

    // Writes the field id with a placeholder size and returns the position where the field data starts
    public static int writeFieldHeader(Parcel parcel, int fieldId) {
        // Setting all 16 upper bits distinguishes this header, which is followed by a separate
        // 4-byte size, from writeFieldSizeHeader, which packs the size into those bits. fieldId
        // must fit in the low 16 bits, or the OR hides its upper part.
        parcel.writeInt(fieldId | 0xffff0000);
        // Placeholder size; finishFieldHeader finds it 4 bytes before the returned position and
        // replaces it.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeFieldSizeHeader(Parcel parcel, int fieldId, int size) {
        // The shift binds tighter than the OR, so this is fieldId | (size << 16). For example,
        // fieldId 3 with size 8 gives 0x00080003. Sizes above 0xffff lose their high bits.
        parcel.writeInt(fieldId | size << 16);
    }

    /**
     * Calls builder.g() and sets builder.j to true. A builder whose field i is then zero or less
     * is swapped for the shared static i3.c_2.k; otherwise the same builder is returned.
     */
    public static i3.c_2 consumeChannel(i3.c_2 builder) {
        builder.g();
        builder.j = true;
        return builder.i <= 0 ? i3.c_2.k : builder;
    }


    /**
     * Picks a D3 implementation from capacity and onBufferOverflow. Bit 1 of defaultsMask forces
     * capacity to 0, and bit 2 forces onBufferOverflow to 1, before the choice is made. For
     * example, createChannel(5, 3, 2) resets the overflow to 1 and returns new D3.d_2(5, null).
     */
    public static D3.d_2 createChannel(int capacity, int onBufferOverflow, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = 1;
        }
        D3.d_2 channel;
        // Capacity -2 with overflow 1 takes its real capacity from D3.g_2.b. With any other
        // overflow value it becomes a D3.o_2 of capacity 1 with that overflow.
        if (capacity == -2) {
            if (onBufferOverflow == 1) {
                channel = new D3.d_2(D3.g_2.b, null);
            } else {
                channel = new D3.o_2(1, onBufferOverflow, null);
            }
        } else if (capacity == -1) {
            // Capacity -1 accepts only overflow 1. For example, createChannel(-1, 3, 0) throws,
            // while createChannel(-1, 1, 0) builds D3.o_2(1, 2).
            if (onBufferOverflow != 1) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            channel = new D3.o_2(1, 2, null);
        } else if (capacity == 0) {
            // Capacity 0 stays a D3.d_2 of size 0 only with overflow 1; any other overflow builds
            // a D3.o_2 with capacity 1 instead of 0.
            channel = onBufferOverflow == 1 ? new D3.d_2(0, null) : new D3.o_2(1, onBufferOverflow, null);
        } else if (capacity == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE ignores onBufferOverflow entirely and always builds a D3.d_2.
            channel = new D3.d_2(Integer.MAX_VALUE, null);
        } else {
            // Any other capacity, including other negative values, is passed through as given.
            channel = onBufferOverflow == 1 ? new D3.d_2(capacity, null) : new D3.o_2(capacity, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * Looks up both features once, then serves them from the static cache. The returned value
     * depends only on the cn.google feature and the API level; the watch feature is looked up and
     * stored but does not affect the result.
     */
    public static boolean isWearOsDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isWatchDevice == null) isWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch");
        if (isCnGoogleDevice == null) isCnGoogleDevice = context.getPackageManager().hasSystemFeature("cn.google");
        // True only when cn.google is present and the device runs API 30 or later. The unboxing is
        // safe here because the line above fills the field on the first call.
        return isCnGoogleDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Builds an emoji configuration from a font provider that the system itself installed. It
     * returns null when no such provider exists or its package cannot be read.
     */
    public static Z.s_2 createEmojiConfig(Context context) {
        // API 28 and later use Z.c_2 as the helper; older versions use the base n2.e_2. The helper
        // is used only to fetch signatures below.
        n2.e_2 helper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Z.c_2() : new n2.e_2();
        PackageManager packageManager = context.getPackageManager();
        I1.a_2.g(
                "Package manager required to locate emoji font provider", packageManager);
        Iterator<ResolveInfo> iterator = packageManager
                .queryIntentContentProviders(
                        new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
                .iterator();
        ProviderInfo provider = null;
        // Takes the first provider answering the emoji font intent whose owning app carries
        // FLAG_SYSTEM. Providers without providerInfo or applicationInfo are skipped.
        while (true) {
            if (iterator.hasNext()) {
                ProviderInfo providerInfo = iterator.next().providerInfo;
                if (providerInfo != null) {
                    ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                    // The masked comparison keeps only the FLAG_SYSTEM bit, so other application
                    // flags do not affect the match.
                    if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        provider = providerInfo;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        N.c_2 fontRequest = null;
        if (provider != null) {
            try {
                String authority = provider.authority;
                String packageName = provider.packageName;
                Signature[] signatures = helper.b(packageManager, packageName);
                // Signatures become raw byte arrays. The singletonList call below wraps them as
                // one inner list, so all of them are passed together as a single set.
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new N.c_2(authority, packageName, "emojicompat-emoji-font",
                        Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanishes between the query and the signature lookup is logged via
                // Log.wtf. fontRequest then stays null and the method returns null rather than
                // throwing.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new Z.s_2(new Z.r_2(context, fontRequest));
        }
        return null;
    }

    public static void copyToClipboard(Context context, String msg) {
        if (context == null) return;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // msg must be non-null, because it is trimmed before the clip is built. Surrounding
        // whitespace and newlines are not copied.
        ClipData clipData = ClipData.newPlainText("Copied Text", msg.trim());
        // With no clipboard service the clip is dropped and a different toast is shown. Both
        // toasts need a non-null context, which the early return guarantees.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            //show toast
            Toast.makeText(context, context.getString(NPFog.d(2130808652)), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(NPFog.d(2130808655)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the whole content at uri read-only into memory. It returns null when the resolver gives
     * no descriptor or any IOException occurs, including a missing file.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor
                     = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) return null;
            FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
            try {
                FileChannel channel = fileInputStream.getChannel();
                // The mapping covers offset 0 through channel.size() at this moment; content
                // appended later is not visible in it.
                MappedByteBuffer map = channel.map(
                        FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                // Closing the stream and then the descriptor does not invalidate the mapping: a
                // MappedByteBuffer stays usable after its channel is closed.
                fileInputStream.close();
                return map;
            } catch (Throwable error) {
                try {
                    fileInputStream.close();
                } catch (Throwable closeError) {
                    // A failure while closing is attached as suppressed, so the original mapping
                    // error is the one rethrown. An IOException then still turns into null via the
                    // outer catch.
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Derives a dot-prefixed extension from the uri's path. The text after the position returned
     * by A3.j.b1 is used, and ".jpg" is the fallback.
     */
    public static String getFileExtension(Uri uri) {
        String extension = null;
        try {
            String path = uri.getPath();
            // A3.j.b1 returning -1 skips extraction, so the extension stays null and the default
            // applies.
            if (path != null && A3.j.b1(6, path, ".") != -1) {
                extension = path.substring(A3.j.b1(6, path, ".") + 1);
                t3.g_2.d("(this as java.lang.String).substring(startIndex)", extension);
            }
        } catch (Exception ignored) {}
        // A null or empty extension, or any exception above, gives ".jpg". An extracted png gives
        // ".png". An empty path tail, for example a path ending in a dot, also falls back to
        // ".jpg".
        return ".".concat((extension == null || extension.length() == 0) ? "jpg" : extension);
    }

    /**
     * Creates an empty file named IMG_ plus a millisecond timestamp plus the suffix in fileDir,
     * creating the directory if needed. It returns null on IOException.
     */
    public static File createImageFile(File fileDir, String extension) {
        t3.g_2.e("fileDir", fileDir);
        // extension must already include its leading dot, as getFileExtension returns it; a null
        // extension falls back to ".jpg".
        String suffix = extension == null ? ".jpg" : extension;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
            t3.g_2.d("SimpleDateFormat(timeFor\u2026Default()).format(Date())", timeStamp);
            // Two calls within the same millisecond produce the same name.
            String fileName = "IMG_".concat(timeStamp) + suffix;
            if (!fileDir.exists()) {
                // The mkdirs result is ignored. If the directory cannot be made, createNewFile
                // below throws IOException, and the method returns null.
                fileDir.mkdirs();
            }
            File imageFile = new File(fileDir, fileName);
            // createNewFile returns false for an existing file, and that result is ignored, so an
            // existing file with this name is returned as is.
            imageFile.createNewFile();
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Closes closeable and swallows only IOException. A null argument is a no-op, and
     * RuntimeExceptions from close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                /* ignore */
            }
        }
    }

    public static String interleaveStrings(String str1, String str2) {
        // str1 must be as long as str2 or exactly one longer, or an IllegalArgumentException is
        // thrown. For example, ("ace", "bd") gives "abcde", ("ab", "ab") gives "aabb", and ("ab",
        // "abc") throws.
        int lengthDiff = str1.length() - str2.length();
        // Validate input lengths
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(str1.length() + str2.length());
        // Looping over str1 and guarding str2 by length lets the extra last character of str1 be
        // appended alone.
        for (int i = 0; i < str1.length(); i++) {
            result.append(str1.charAt(i));
            if (str2.length() > i) {
                result.append(str2.charAt(i));
            }
        }
        return result.toString();
    }

    /**
     * Copies the task name followed by each subcheck name on its own line, in the order the DAO
     * returns them. The combined text is then trimmed by copyToClipboard.
     */
    public static void copyTaskToClipboard(Context context, TaskItem task) {
        if (context == null) return;
        StringBuilder stringBuilder = new StringBuilder(task.name);
        // The DAO query runs on the calling thread.
        for (SubCheck itemAttachment : (List<SubCheck>) DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(task.id)) {
            stringBuilder.append("\n");
            stringBuilder.append(itemAttachment.name);
        }
        copyToClipboard(context, stringBuilder.toString());
    }

    /**
     * Reserves a new empty file in the cache directory for font data. It returns null when no
     * cache directory exists or all 100 candidate names are taken.
     */
    public static File createFontTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;
        // Process and thread ids in the base name keep concurrent callers in different threads
        // from competing for the same names.
        String cacheFileName = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File cacheFile = new File(cacheDir, cacheFileName + i);
            try {
                // createNewFile is atomic and returns false when the name exists. An I/O error on
                // one name moves on to the next suffix, from 0 to 99.
                if (cacheFile.createNewFile()) {
                    return cacheFile;
                }
            } catch (IOException ignored) {}
        }
        return null;
    }

    /**
     * Copies a raw resource into file and reports success as copyStreamToFile does. The resource
     * stream is always closed, even when the copy fails. An unknown id throws
     * Resources.NotFoundException out of this method.
     */
    public static boolean copyRawResource(File file, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Copies all of is into outFile, replacing any previous content. It returns false on
     * IOException and never closes is, which stays the caller's job.
     */
    public static boolean copyStreamToFile(File outFile, InputStream is) {
        // Disk writes are allowed for this thread so that calling from the main thread does not
        // raise a StrictMode violation.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(outFile, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            // Reaching here means read returned -1, which is end of stream; the output is closed
            // in finally before the result reaches the caller.
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            // The previous thread policy is restored in finally, so the relaxation does not
            // outlive this call even on failure.
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Matching is exact and case-sensitive, so only "GET" and "HEAD" return false. For example,
     * "get" and "POST" both return true, and a null str throws NullPointerException.
     */
    public static boolean isUnsafeHttpMethod(String str) {
        return !str.equals("GET") && !str.equals("HEAD");
    }

    public static int blendColorWithAlpha(float alpha, int baseColor, int overlayColor) {
        // Scales the overlay's own alpha by alpha. For example, overlay alpha 200 with alpha 0.5
        // becomes 100, rounded. The result and baseColor then go to I.b_2.b, whose result is
        // returned.
        int alphaOverlayColor = I.b_2.e(overlayColor, Math.round(Color.alpha(overlayColor) * alpha));
        return I.b_2.b(alphaOverlayColor, baseColor);
    }

    public static int modulateAlpha(int color, int alpha) {
        // Integer math scales the color's alpha by alpha / 255. For example, alpha 255 with 128
        // gives 128, while 128 with 128 gives 16384 / 255 = 64. The largest product, 255 * 255,
        // cannot overflow.
        return I.b_2.e(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Resolves attr through I1.a_2.D. A resource reference is read via getColor, and an inline
     * value is used as its raw data. A null lookup gives defaultColor.
     */
    public static int getThemeColor(Context context, int attr, int defaultColor) {
        TypedValue value = I1.a_2.D(context, attr);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? context.getColor(resourceId) : value.data;
        } else {
            color = null;
        }
        return color != null ? color : defaultColor;
    }

    // Relative luminance above 50% counts as a light color
    public static boolean isLightColor(int color) {
        // Color 0, which is fully transparent black, returns false immediately. Alpha is ignored
        // for every other color.
        if (color != 0) {
            // The scratch array comes from a ThreadLocal in I.b_2.a and is created on first use
            // per thread, so repeated calls allocate nothing. It is left holding this color's X, Y
            // and Z.
            ThreadLocal tempArray = I.b_2.a;
            double[] outXyz = (double[]) tempArray.get();
            if (outXyz == null) {
                outXyz = new double[3];
                tempArray.set(outXyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // Guards against an array of another length already stored in that shared ThreadLocal.
            if (outXyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Each channel is converted from sRGB to linear light: values below 0.04045 are
            // divided by 12.92, and the rest follow the 2.4 power curve. For example, channel 128
            // gives 0.502, which becomes about 0.216.
            double sRed = red / 255.0;
            double linearRed;
            if (sRed < 0.04045) {
                linearRed = sRed / 12.92;
            } else {
                linearRed = Math.pow((sRed + 0.055) / 1.055, 2.4);
            }
            double sGreen = green / 255.0;
            double linearGreen;
            if (sGreen < 0.04045) {
                linearGreen = sGreen / 12.92;
            } else {
                linearGreen = Math.pow((sGreen + 0.055) / 1.055, 2.4);
            }
            double sBlue = blue / 255.0;
            double linearBlue;
            if (sBlue < 0.04045) {
                linearBlue = sBlue / 12.92;
            } else {
                linearBlue = Math.pow((sBlue + 0.055) / 1.055, 2.4);
            }
            outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            // Only the Y row, which is luminance on a 0 to 100 scale, decides the result. The X
            // and Z rows are computed only to fill the array.
            double luminance = outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // White gives Y = 100, so true. Mid gray 128 gives about 21.6, so false. A gray counts
            // as light only from a channel value of about 188, where linear light passes 0.5.
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an immutable one-element list; element may be null, and add or set on the result
     * throws UnsupportedOperationException.
     */
    public static List singletonListOf(Object element) {
        List<Object> singletonList = Collections.singletonList(element);
        t3.g_2.d("singletonList(...)", singletonList);
        return singletonList;
    }

    /**
     * Sets array[index] to null when index is inside the array. An index at or past the end is
     * ignored silently, while a negative index still throws ArrayIndexOutOfBoundsException.
     */
    public static void clearElementAt(int index, Object[] array) {
        t3.g_2.e("array", array);
        if (index < array.length) {
            array[index] = null;
        }
    }

    /**
     * Builds the range from from up to to, excluding to, with step 1. For example, rangeUntil(2,
     * 5) gives x3.c_2(2, 4, 1).
     */
    public static x3.c_2 rangeUntil(int from, int to) {
        // For to equal to Integer.MIN_VALUE, to - 1 would wrap to Integer.MAX_VALUE and produce a
        // huge range, so the shared x3.c_2.k is returned instead.
        if (to <= Integer.MIN_VALUE) {
            return x3.c_2.k;
        }
        return new x3.c_2(from, to - 1, 1);
    }

    /**
     * Clamps value into range using its fields h and i as the inclusive lower and upper bounds.
     * For example, with bounds 2 and 4, 0 becomes 2, 7 becomes 4 and 3 stays 3.
     */
    public static int coerceIn(int value, x3.c_2 range) {
        t3.g_2.e("range", range);
        // An empty range has no value to clamp to, so it throws instead of returning a bound.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        int first = range.h;
        if (value < first) {
            value = first;
        } else {
            int last = range.i;
            if (value > last) {
                value = last;
            }
        }
        return value;
    }

    /**
     * The key is always read as an ActivityResult; whatever is stored there, the caller gets
     * either an ActivityResult or null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return BundleCompat.getParcelable(bundle, key, ActivityResult.class);
        }
        // Below API 34 the value is checked by hand. A Parcelable of any other type than ActivityResult
        // yields null instead of a ClassCastException later.
        Parcelable parcelable = bundle.getParcelable(key);
        return !ActivityResult.class.isInstance(parcelable) ? null : parcelable;
    }

    /**
     * Formats message with the single argument obj, under the same TRuntime. tag prefix as
     * logError. The formatting happens only when DEBUG is loggable for that tag, so disabled logs
     * skip its cost.
     */
    public static void logDebug(String msgTag, String message, Object obj) {
        String fullTag = "TRuntime.".concat(msgTag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(message, obj));
        }
    }

    /**
     * Shows the sort menu next to target and routes each option to onSelect with a fixed code. It
     * does nothing when context is null or a sort popup is already showing.
     */
    public static void showSortPopup(Context context, View target, TaskSortListener onSelect) {
        if (context == null) return;
        if (sortPopup != null && sortPopup.isShowing()) {
            return;
        }
        sortPopup = new PopupWindow(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(2131493014, null, false);
        //define items
        View sortName = popupView.findViewById(NPFog.d(2132447217));
        View sortNameReverse = popupView.findViewById(NPFog.d(2132447216));
        View sortDate = popupView.findViewById(NPFog.d(2132447219));
        View sortDateReverse = popupView.findViewById(NPFog.d(2132447218));
        View noSort = popupView.findViewById(NPFog.d(2132447215));
        View sortDone = popupView.findViewById(NPFog.d(2132447221));
        //set on click listeners
        sortName.setOnClickListener(new SortOptionClickListener(onSelect, 0));
        // The codes passed to SortOptionClickListener are 1 through 5 for the remaining options,
        // following the name option's 0. Callers of onSelect depend on this numbering, so
        // reordering these lines changes which sort runs.
        sortNameReverse.setOnClickListener(new SortOptionClickListener(onSelect, 1));
        sortDate.setOnClickListener(new SortOptionClickListener(onSelect, 2));
        sortDateReverse.setOnClickListener(new SortOptionClickListener(onSelect, 3));
        noSort.setOnClickListener(new SortOptionClickListener(onSelect, 4));
        sortDone.setOnClickListener(new SortOptionClickListener(onSelect, 5));
        //configure popup window
        sortPopup.setContentView(popupView);
        sortPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches dismiss the popup, and focus lets it take key events such as back. The
        // transparent background lets the inflated layout draw its own shape.
        sortPopup.setOutsideTouchable(true);
        sortPopup.setFocusable(true);
        //measure positions
        popupView.setVisibility(View.INVISIBLE);
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown. The size
        // is needed here to decide the offsets, and the view stays invisible at this point.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupViewWidth = popupView.getMeasuredWidth();
        int popupViewHeight = popupView.getMeasuredHeight();
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int targetX = location[0];
        int targetY = location[1];
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int offsetX = AppUtils.dpToPx(context, 0.0F);
        // A 16dp gap below the anchor, plus 40dp that must stay free beneath the popup, before it
        // is allowed to open downward.
        int offsetY = AppUtils.dpToPx(context, 16.0F);
        int keepFree = AppUtils.dpToPx(context, 40.0F);
        popupPlacement = 5;
        // A popup that would pass the right edge is shifted left by the overflow. For example, a
        // 1080 px wide screen, targetX 900, width 300 and offset 0 give 1200 > 1080, so offsetX
        // becomes -120.
        if (screenWidth < targetX + offsetX + popupViewWidth) {
            offsetX = screenWidth - (targetX + popupViewWidth);
        }
        // The fit test counts offsetY twice along with the 40dp reserve. When the popup does not
        // fit, the negative offset moves it above the anchor by its own height plus the anchor's
        // height plus the gap, and placement becomes 6.
        if (targetY + offsetY + offsetY + keepFree + popupViewHeight > screenHeight) {
            offsetY = -(popupViewHeight + target.getHeight() + offsetY);
            popupPlacement = 6;
        }
        sortPopup.showAsDropDown(target, offsetX, offsetY);
        // The positioner is posted so it runs on the UI thread after the current pass, with the
        // popup already attached. Nothing in this method makes popupView visible again.
        popupView.post(new PopupPositioner(context, popupView, 3));
    }

    /**
     * Resolves attr for view's class through I1.a_2.F. A resource reference is read via getColor
     * and an inline value is returned raw. Unlike getThemeColor, there is no default color to fall
     * back on.
     */
    public static int getViewColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue obtain = I1.a_2.F(
                attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = obtain.resourceId;
        return resourceId != 0 ? context.getColor(resourceId) : obtain.data;
    }

    /**
     * Back-patches the size placeholder written by writeFieldHeader and restores the write
     * position to the end. For example, with fieldStart 108 and data ending at 120, 12 is written
     * at 104 and the position returns to 120.
     */
    public static void finishFieldHeader(Parcel parcel, int fieldStart) {
        int fieldEnd = parcel.dataPosition();
        parcel.setDataPosition(fieldStart - 4);
        int fieldSize = fieldEnd - fieldStart;
        parcel.writeInt(fieldSize);
        parcel.setDataPosition(fieldEnd);
    }

    public static void saveJsonFile(Context context, String content, String fileName, ExportDoneListener listener) {
        OutputStream out = null;
        try {
            // API 29 and later go through MediaStore with a relative path, so no direct external
            // storage path is needed. Older versions write the file directly and then ask the
            // media scanner to index it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/json");
                contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOCUMENTS + File.separator + "Todo_App"
                );
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                if (uri != null) {
                    out = resolver.openOutputStream(uri);
                    // If insert returns null, or no output stream opens, nothing is written and no
                    // notice or error is shown.
                    if (out != null) {
                        // getBytes() encodes with the platform default charset.
                        out.write(content.getBytes());
                        out.close();
                        Log.d("D", "JSON File Saved With Version Code ABOVE > 29");
                        listener.showExportNotice();
                    }
                }
            } else {
                File exportDir = new File(Environment.getExternalStorageDirectory(), "Documents/Todo_App");
                // The mkdirs result is only logged. If the directory is missing, the write below
                // throws, and the catch shows the error message.
                if (!exportDir.exists()) {
                    boolean isCreated = exportDir.mkdirs();
                    Log.d("Export", "Export Dir Created : " + isCreated);
                }
                File file = new File(exportDir, fileName);
                out = Files.newOutputStream(file.toPath());
                out.write(content.getBytes());
                out.close();

                // Scanning the new path makes the file visible to other apps that browse media on
                // these older versions.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                Log.d("D", "JSON File Saved With Version Code BELOW < 29");

                Uri.fromFile(file);
                listener.showExportNotice();
            }
        } catch (Exception e) {
            // Every failure, including a SecurityException from storage access, ends here: the
            // user sees the message and the exception is logged.
            DialogUtils.showMessage(context, 2131886608);
            Log.e("E", "Error saving JSON file", e);
        } finally {
            try {
                // Closes the stream again in case a write threw before the close in the try;
                // closing an already closed stream here is harmless.
                if (out != null) out.close();
            } catch (IOException e) {
                Log.e("E", "Error saving JSON file", e);
            }
        }
    }

    /**
     * Rebuilds a Habit from an object written by habitToJson. Every key up to order is required,
     * and a missing one becomes a RuntimeException. The history array written on export is not
     * read here.
     */
    public static Habit habitFromJson(JSONObject object) {
        Habit habit = new Habit();
        try {
            habit.name = object.getString("name");
            habit.desc = object.getString("desc");
            habit.disabled = object.getBoolean("disabled");
            habit.startDate = AppUtils.parseDate(object.getString("startDate"));
            habit.repeatDay = object.getInt("repeatDay");
            habit.remind = object.getBoolean("remind");
            habit.remindTime = object.getLong("remindTime");
            habit.order = object.getInt("order");
            // Color and emoji are optional, so objects without them still import and keep the
            // Habit defaults.
            if (object.has("habitColor")) {
                habit.habitColor = object.getInt("habitColor");
            }
            if (object.has("habitEmoji")) {
                habit.habitEmoji = object.getString("habitEmoji");
            }
            return habit;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Serializes habit with all its fields, plus a history array of done dates loaded from the DAO
     * for habit.id. The DAO query runs on the calling thread.
     */
    public static JSONObject habitToJson(Context context, Habit habit) {
        JSONObject object = new JSONObject();
        HabitHistoryDao habitDao = DatabaseHelper.getInstance(context).habitHistoryDao();
        try {
            object.put("name", habit.name);
            object.put("desc", habit.desc);
            object.put("disabled", habit.disabled);
            object.put("startDate", AppUtils.formatDate(habit.startDate));
            object.put("repeatDay", habit.repeatDay);
            object.put("remind", habit.remind);
            object.put("remindTime", habit.remindTime);
            object.put("order", habit.order);
            object.put("habitColor", habit.habitColor);
            object.put("habitEmoji", habit.habitEmoji);
            JSONArray historyArray = new JSONArray();
            for (HabitHistoryEntity historyEntry : (List<HabitHistoryEntity>) habitDao.getHabitHistories(habit.id)) {
                JSONObject historyObject = new JSONObject();
                // Only the done date of each history entry is written, formatted by
                // AppUtils.formatDate so that AppUtils.parseDate can read it back.
                historyObject.put("doneDate", AppUtils.formatDate(historyEntry.doneDate));
                historyArray.put(historyObject);
            }
            object.put("history", historyArray);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Serializes a project together with all of its tasks. Each task is built by taskToJson, which
     * also nests that task's subchecks. A JSONException raised directly here returns null, while
     * one inside taskToJson is rethrown as a RuntimeException and escapes this method.
     */
    public static JSONObject projectToJson(Context context, ProjectEntity project) {
        JSONObject object = new JSONObject();
        try {
            object.put("title", project.title);
            object.put("startDate", AppUtils.formatDate(project.startDate));
            object.put("endDate", AppUtils.formatDate(project.endDate));
            object.put("order", project.order);
            object.put("archived", project.archived);
            object.put("deleted", project.deleted);
            object.put("remind", project.remind);
            object.put("repeatDay", project.repeatDay);
            object.put("remindTime", project.remindTime);
            object.put("projectColor", project.color);
            object.put("description", project.description);
            object.put("projectEmoji", project.emoji);
            JSONArray checkArray = new JSONArray();
            for (TaskItem item : DatabaseHelper.getInstance(context).taskDao().findByProjectId(project.id)) {
                checkArray.put(taskToJson(context, item));
            }
            // The array key checkItemList is what importProjectItems looks for, so both must
            // change together.
            object.put("checkItemList", checkArray);
            return object;
        } catch (JSONException e) {
            Log.e("Export", "Error exporting project: " + e.getMessage());
            return null;
        }
    }

    /**
     * Rebuilds a ProjectEntity without its tasks; importProjectItems adds those. It needs the
     * project to be stored first and its id set, because each task takes project.id as its projId.
     */
    public static ProjectEntity projectFromJson(JSONObject object) {
        ProjectEntity project = new ProjectEntity();
        try {
            project.title = object.getString("title");
            project.startDate = AppUtils.parseDate(object.getString("startDate"));
            project.endDate = AppUtils.parseDate(object.getString("endDate"));
            project.order = object.getInt("order");
            project.archived = object.getBoolean("archived");
            project.deleted = object.getBoolean("deleted");
            project.remind = object.getBoolean("remind");
            project.repeatDay = object.getInt("repeatDay");
            project.remindTime = object.getLong("remindTime");
            // Both the older key desc and the newer description are accepted. The newer key is
            // read second, so it wins: "desc":"a" with "description":"b" yields "b".
            if (object.has("desc")) {
                project.description = object.getString("desc");
            }
            if (object.has("description")) {
                project.description = object.getString("description");
            }
            // The same pattern applies to color: imgBgIndex is the older key and projectColor,
            // read second, takes precedence.
            if (object.has("imgBgIndex")) {
                project.color = object.getInt("imgBgIndex");
            }
            if (object.has("projectColor")) {
                project.color = object.getInt("projectColor");
            }
            if (object.has("projectEmoji")) {
                project.emoji = object.getString("projectEmoji");
            }
            return project;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a SubCheck under checkId, which is the row id that importProjectItems got back when
     * inserting the parent task. All five keys are required.
     */
    public static SubCheck subCheckFromJson(JSONObject object, long checkId) {
        SubCheck subCheck = new SubCheck();
        try {
            subCheck.name = object.getString("name");
            subCheck.parentCheckId = checkId;
            subCheck.createDate = AppUtils.parseDate(object.getString("createDate"));
            subCheck.doneDate = AppUtils.parseDate(object.getString("doneDate"));
            subCheck.done = object.getBoolean("done");
            subCheck.order = object.getInt("order");
            return subCheck;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Inserts every task in checkItemList under project.id, then each of its subchecks under the
     * task's new row id. It returns true when the key is absent, as nothing needs importing.
     */
    public static boolean importProjectItems(Context context, JSONObject object, ProjectEntity project) {
        try {
            CheckDao checkDao = DatabaseHelper.getInstance(context).taskDao();
            SubCheckDao subCheckDao = DatabaseHelper.getInstance(context).subtaskDao();
            if (object.has("checkItemList")) {
                JSONArray checkArray = object.getJSONArray("checkItemList");
                for (int i = 0; i < checkArray.length(); i++) {
                    JSONObject checkObject = checkArray.getJSONObject(i);
                    // The insert's returned row id links the subchecks, because the exported
                    // subcheck objects carry no parent id.
                    long checkId = checkDao.insert(taskFromJson(checkObject, project.id));
                    if (checkObject.has("subCheckItemList")) {
                        JSONArray subCheckArray = checkObject.getJSONArray("subCheckItemList");
                        for (int subIndex = 0; subIndex < subCheckArray.length(); subIndex++) {
                            subCheckDao.insertSubCheck(subCheckFromJson(subCheckArray.getJSONObject(subIndex), checkId));
                        }
                    }
                }
            }
            return true;
        } catch (JSONException e) {
            // Only JSONExceptions from reading the arrays land here. Rows inserted before the
            // failure are not removed by this method, and RuntimeExceptions from the fromJson
            // helpers propagate to the caller.
            Log.e("Import", "Error importing project: " + e.getMessage());
            return false;
        }
    }

    /**
     * Builds a TaskItem for projectId from an exported task object. The first eight keys read
     * through expanded are required, while archived, createdTime and remindTime are optional.
     */
    public static TaskItem taskFromJson(JSONObject object, long projectId) {
        TaskItem item = new TaskItem();
        try {
            item.name = object.getString("name");
            item.createDate = AppUtils.parseDate(object.getString("createDate"));
            item.doneDate = AppUtils.parseDate(object.getString("doneDate"));
            item.doingDate = AppUtils.parseDate(object.getString("doingDate"));
            // The projId and habitId stored in the JSON are ignored; the task is tied to the
            // importing project and is never linked to a habit.
            item.projId = projectId;
            item.habitId = -1L;
            item.passOn = object.getBoolean("passOn");
            item.done = object.getBoolean("done");
            item.dailyOrder = object.getInt("dailyOrder");
            item.projectOrder = object.getInt("projectOrder");
            item.expanded = object.getBoolean("expanded");
            if (object.has("archived")) {
                item.archived = object.getBoolean("archived");
            }
            if (object.has("createdTime")) {
                item.createdTime = object.getLong("createdTime");
            }
            if (object.has("remindTime")) {
                item.remindTime = object.getLong("remindTime");
            }
            return item;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Serializes a task's fields plus its subchecks from the DAO. It writes projId and habitId,
     * which taskFromJson does not read back.
     */
    public static JSONObject taskToJson(Context context, TaskItem item) {
        JSONObject object = new JSONObject();
        SubCheckDao subCheckDao = DatabaseHelper.getInstance(context).subtaskDao();
        try {
            object.put("name", item.name);
            object.put("createDate", AppUtils.formatDate(item.createDate));
            object.put("doneDate", AppUtils.formatDate(item.doneDate));
            object.put("doingDate", AppUtils.formatDate(item.doingDate));
            object.put("projId", item.projId);
            object.put("habitId", item.habitId);
            object.put("passOn", item.passOn);
            object.put("done", item.done);
            object.put("dailyOrder", item.dailyOrder);
            object.put("projectOrder", item.projectOrder);
            object.put("expanded", item.expanded);
            object.put("archived", item.archived);
            object.put("createdTime", item.createdTime);
            object.put("remindTime", item.remindTime);
            JSONArray subCheckArray = new JSONArray();
            // Subchecks are nested under their task and carry no ids, so import re-links them
            // through the new task row.
            for (SubCheck subCheck : (List<SubCheck>) subCheckDao.getSubChecksByParentId(item.id)) {
                JSONObject subCheckObject = new JSONObject();
                subCheckObject.put("name", subCheck.name);
                subCheckObject.put("createDate", AppUtils.formatDate(subCheck.createDate));
                subCheckObject.put("doneDate", AppUtils.formatDate(subCheck.doneDate));
                subCheckObject.put("done", subCheck.done);
                subCheckObject.put("order", subCheck.order);
                subCheckArray.put(subCheckObject);
            }
            object.put("subCheckItemList", subCheckArray);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the repeat picker as a full-width dialog at the bottom of the screen, with the option
     * matching repeatBy pre-selected. It returns early while one is already showing.
     */
    public static void showRepeatDialog(Context context, int repeatBy, OnRepeatSelectedListener listener) {
        if (repeatDialog != null && repeatDialog.isShowing()) return;
        View dialogView = View.inflate(context, 2131493012, null);
        repeatDialog = new Dialog(context);
        repeatDialog.setContentView(dialogView);
        //config dialog window
        if (repeatDialog.getWindow() != null) {
            // Only done when the dialog has a window; otherwise it is shown with default placement
            // and size.
            repeatDialog.getWindow().setBackgroundDrawableResource(2131100504);
            //set window position
            WindowManager.LayoutParams layoutParams = repeatDialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            repeatDialog.getWindow().setAttributes(layoutParams);
            //set width of window
            int width = context.getResources().getDisplayMetrics().widthPixels;
            repeatDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //add show listener
        repeatDialog.setOnShowListener(new DialogShowListener(dialogView, 8));
        //show dialog
        dialogView.setVisibility(View.INVISIBLE);
        // The content view is made invisible just before show; the DialogShowListener created with
        // code 8 receives the show event.
        repeatDialog.show();
        //find item views
        EditText event = (EditText) dialogView.findViewById(NPFog.d(2132447142));
        View decreaseEvent = dialogView.findViewById(NPFog.d(2132447139));
        View increaseEvent = dialogView.findViewById(NPFog.d(2132447138));
        TextView btnDoOk = (TextView) dialogView.findViewById(NPFog.d(2132447136));
        RadioButton radioOne = (RadioButton) dialogView.findViewById(NPFog.d(2132447143));
        RadioButton radioDay = (RadioButton) dialogView.findViewById(NPFog.d(2132447140));
        RadioButton radioWeek = (RadioButton) dialogView.findViewById(NPFog.d(2132447137));
        RadioButton radioMonth = (RadioButton) dialogView.findViewById(NPFog.d(2132447134));
        RadioButton radioCustom = (RadioButton) dialogView.findViewById(NPFog.d(2132447141));
        //set custom color
        ThemeColors colorsPreset = ThemeUtils.getCurrentColorPreset(context);
        btnDoOk.setBackgroundTintList(ColorStateList.valueOf(colorsPreset.primary));
        btnDoOk.setTextColor(colorsPreset.onPrimary);
        radioOne.setHighlightColor(colorsPreset.primary);
        radioDay.setHighlightColor(colorsPreset.primary);
        radioWeek.setHighlightColor(colorsPreset.primary);
        radioMonth.setHighlightColor(colorsPreset.primary);
        radioCustom.setHighlightColor(colorsPreset.primary);
        //add click listener
        event.setOnClickListener(new ActionClickListener(4, radioCustom));
        //check current repeat option
        if (repeatBy == 0) radioOne.setChecked(true);
        else if (repeatBy == 1) radioDay.setChecked(true);
        else if (repeatBy == 7) radioWeek.setChecked(true);
        else if (repeatBy == 30) radioMonth.setChecked(true);
        else {
            // repeatBy 0, 1, 7 and 30 check their fixed options. Any other value, including
            // negative ones, checks the custom option and puts the number into the text field.
            radioCustom.setChecked(true);
            event.setText("" + repeatBy);
        }
        // The static selection starts from the current value, so confirming without any change
        // keeps repeatBy.
        selectedRepeatDay = repeatBy;
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(NPFog.d(2132447145));
        radioGroup.setOnCheckedChangeListener(new RadioChangeListener(event, context));
        //set on clicklisteners
        decreaseEvent.setOnClickListener(new ViewClickListener(dialogView, 5));
        increaseEvent.setOnClickListener(new ViewClickListener(dialogView, 6));
        // The confirm button receives both the custom option and its text field, together with
        // listener and code 1.
        btnDoOk.setOnClickListener(new DialogButtonListener(
                radioCustom, event, context, listener, dialogView, 1));
    }

    /**
     * Builds the per-task options popup, shows or hides entries by the kind of task, and anchors
     * it to the row. Each entry is routed to callback or to ItemOptionListener with a fixed code.
     */
    public static void showItemOptionsPopup(boolean dateShowing, Context context, TaskViewHolder viewHolder,
                                            TaskItem item, TaskActionHandler callback) {
        if (context == null) return;
        if (itemOptionsPopup != null && itemOptionsPopup.isShowing()) return;
        //create popup
        itemOptionsPopup = new PopupWindow(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(2131493007, null, false);
        //find item views
        View editText = popupView.findViewById(NPFog.d(2132447197));
        View share = popupView.findViewById(NPFog.d(2132447198));
        View send = popupView.findViewById(NPFog.d(2132447203));
        View drawing = popupView.findViewById(NPFog.d(2132447195));
        View goTo = popupView.findViewById(NPFog.d(2132447202));
        View copy = popupView.findViewById(NPFog.d(2132447204));
        View label = popupView.findViewById(NPFog.d(2132447206));
        View sort = popupView.findViewById(NPFog.d(2132447199));
        TextView unArchiveTask = (TextView) popupView.findViewById(NPFog.d(2132447194));
        View sortBy = popupView.findViewById(NPFog.d(2132447220));
        View clone = popupView.findViewById(NPFog.d(2132447200));
        View date = popupView.findViewById(NPFog.d(2132447212));
        View dismissDate = popupView.findViewById(NPFog.d(2132447201));
        CheckBox passOn = (CheckBox) popupView.findViewById(NPFog.d(2132447209));
        View delete = popupView.findViewById(NPFog.d(2132447196));
        TextView dismissTimeTask = (TextView) popupView.findViewById(NPFog.d(2132447205));
        //load data
        passOn.setChecked(item.passOn);
        // The label switches between two strings on item.archived, so the same entry both archives
        // and restores.
        unArchiveTask.setText(item.archived ? 2131886658 : 2131886127);
        //set visibilities
        if (item.habitId != -1L) {
            // An item with a habitId other than -1 gets the reduced set, with delete and dismiss
            // visible.
            copy.setVisibility(View.GONE);
            clone.setVisibility(View.GONE);
            dismissDate.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            passOn.setVisibility(View.GONE);
            sort.setVisibility(View.GONE);
            sortBy.setVisibility(View.GONE);
            unArchiveTask.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            dismissTimeTask.setVisibility(View.VISIBLE);
        } else if (item.projId == -1L) {
            // An item with no project, where projId is -1, has no date entries but keeps label,
            // pass on and archive.
            clone.setVisibility(View.GONE);
            dismissDate.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            unArchiveTask.setVisibility(View.VISIBLE);
            passOn.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            dismissTimeTask.setVisibility(View.GONE);
        } else {
            // A project task gets date, clone and dismiss-date entries. dismissTimeTask receives
            // another string and loses its click code 0 action meaning only through that text.
            label.setVisibility(View.GONE);
            passOn.setVisibility(View.GONE);
            unArchiveTask.setVisibility(View.VISIBLE);
            clone.setVisibility(View.VISIBLE);
            dismissDate.setVisibility(View.VISIBLE);
            date.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            dismissTimeTask.setText(2131886272);
            dismissTimeTask.setVisibility(View.VISIBLE);
            // When the caller is already showing dates, dismissTimeTask is hidden, and the date
            // entry is hidden too if the task has no doingDate.
            if (dateShowing) {
                dismissTimeTask.setVisibility(View.GONE);
                if (item.doingDate == null) {
                    date.setVisibility(View.GONE);
                }
            }
        }
        // This check runs after the branches above and overrides them for every kind of task,
        // including habits: more than 3 subchecks shows both sort entries. The query runs on the
        // calling thread.
        if (DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(item.id).size() > 3) {
            sort.setVisibility(View.VISIBLE);
            sortBy.setVisibility(View.VISIBLE);
        } else {
            sort.setVisibility(View.GONE);
            sortBy.setVisibility(View.GONE);
        }
        // goTo is hidden in every case, whatever the branches above set.
        goTo.setVisibility(View.GONE);
        //set on click listeners
        editText.setOnClickListener(new ItemOptionListener(context, item, 1));
        delete.setOnClickListener(new ItemOptionListener(context, item, 0));
        share.setOnClickListener(new ItemOptionClickListener(callback, 1));
        send.setOnClickListener(new ItemOptionClickListener(callback, 2));
        drawing.setOnClickListener(new ItemOptionClickListener(callback, 3));
        label.setOnClickListener(new ItemOptionClickListener(callback, 4));
        sort.setOnClickListener(new ItemOptionClickListener(callback, 5));
        unArchiveTask.setOnClickListener(new ItemOptionClickListener(callback, 6));
        sortBy.setOnClickListener(new ItemOptionClickListener(callback, 7));
        clone.setOnClickListener(new ItemOptionClickListener(callback, 8));
        dismissDate.setOnClickListener(new ItemOptionClickListener(callback, 9));
        date.setOnClickListener(new ItemOptionClickListener(callback, 10));
        // Pass on reacts to the checked state changing, not to a click, so setChecked above runs
        // before the listener is attached and fires nothing.
        passOn.setOnCheckedChangeListener(new CheckChange(item, context, callback));
        dismissTimeTask.setOnClickListener(new ItemOptionClickListener(callback, 0));
        //configure popup window
        itemOptionsPopup.setContentView(popupView);
        itemOptionsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemOptionsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemOptionsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        itemOptionsPopup.setOutsideTouchable(true);
        itemOptionsPopup.setFocusable(true);
        //measure positions
        popupView.setVisibility(View.INVISIBLE);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupViewWidth = popupView.getMeasuredWidth();
        int popupViewHeight = popupView.getMeasuredHeight();
        int[] location = new int[2];
        viewHolder.itemView.getLocationOnScreen(location);
        int targetX = location[0];
        int targetY = location[1];
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The row anchor uses a 16dp horizontal and 8dp vertical gap, with the same 40dp reserve
        // below as the sort popup.
        int offsetX = AppUtils.dpToPx(context, 16.0F);
        int offsetY = AppUtils.dpToPx(context, 8.0F);
        int dateKeepFree = AppUtils.dpToPx(context, 40.0F);
        popupPlacement = 0;
        if (screenWidth < targetX + offsetX + popupViewWidth) {
            offsetX = screenWidth - (targetX + popupViewWidth);
        }
        int popupTop = targetY + offsetY;
        Log.d("PopUp", "popup bottom: " + (popupTop + dateKeepFree + popupViewHeight) + "\n screen bottom: " + screenHeight);
        View dateView = viewHolder.itemView;
        // popupTop already includes offsetY once, and offsetY is added again here, matching the
        // sort popup's test. On overflow, the popup flips above the row and placement becomes 1.
        if (popupTop + offsetY + dateKeepFree + popupViewHeight > screenHeight) {
            offsetY = -(dateView.getHeight() + popupViewHeight + offsetY);
            popupPlacement = 1;
        }
        itemOptionsPopup.showAsDropDown(dateView, offsetX, offsetY);
        popupView.post(new PopupPositioner(context, popupView, 0));
        // The dismiss listener is set after showing, so callback hears about every later
        // dismissal, including outside touches.
        itemOptionsPopup.setOnDismissListener(new OnDismissListener(callback));
    }

    /**
     * Shows a bottom, full-width time picker preset to presetTime, or to now when presetTime is 0,
     * and returns early while one is already showing.
     */
    public static void showTimePickerDialog(Context context, long presetTime, OnTimeSetListener onSelect) {
        if (timePickerDialog != null && timePickerDialog.isShowing()) return;
        View dialogView = View.inflate(context, 2131493016, null);
        timePickerDialog = new Dialog(context);
        timePickerDialog.setContentView(dialogView);
        //config dialog window
        if (timePickerDialog.getWindow() != null) {
            timePickerDialog.getWindow().setBackgroundDrawableResource(2131100504);
            //set window position
            WindowManager.LayoutParams layoutParams = timePickerDialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            timePickerDialog.getWindow().setAttributes(layoutParams);
            //set width of window
            int width = context.getResources().getDisplayMetrics().widthPixels;
            timePickerDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //add show listener
        timePickerDialog.setOnShowListener(new DialogShowListener(dialogView, 9));
        //show dialog
        dialogView.setVisibility(View.INVISIBLE);
        timePickerDialog.show();
        //find item views
        TimePicker timePicker = (TimePicker) dialogView.findViewById(NPFog.d(2132447177));
        TextView btnDoOk = (TextView) dialogView.findViewById(NPFog.d(2132447175));
        View btnRemoveTime = dialogView.findViewById(NPFog.d(2132447173));
        View btnCopyTime = dialogView.findViewById(NPFog.d(2132447172));
        //set custom color
        ThemeColors colorsPreset = ThemeUtils.getCurrentColorPreset(context);
        btnDoOk.setBackgroundTintList(ColorStateList.valueOf(colorsPreset.primary));
        btnDoOk.setTextColor(colorsPreset.onPrimary);
        //add time changed listener
        Calendar calendar = Calendar.getInstance();
        if (presetTime != 0L) {
            calendar.setTimeInMillis(presetTime);
            Log.d("D", "Sent Time: " + AppUtils.formatTime(context, presetTime));
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        // Both statics are set before the picker is filled, so they hold the preset even if the
        // user confirms without any change.
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);
        timePicker.setHour(selectedHour);
        timePicker.setMinute(selectedMinute);
        // The picker is forced into 12-hour display whatever the device setting; the stored hour
        // stays in 0 to 23 form.
        timePicker.setIs24HourView(false);
        timePicker.setOnTimeChangedListener(new TimeChangeListener(context));
        //set on clicklisteners
        btnDoOk.setOnClickListener(new TimeConfirmListener(11, onSelect, dialogView));
        // Remove and copy are routed through ViewClickListener with codes 7 and 8, while confirm
        // goes to onSelect via TimeConfirmListener with code 11.
        btnRemoveTime.setOnClickListener(new ViewClickListener(dialogView, 7));
        btnCopyTime.setOnClickListener(new ViewClickListener(dialogView, 8));
    }

    public static void openDocumentsFolder(Context context) {
        //get the Document directory
        String documentsUriString = "content://com.android.externalstorage.documents/tree/primary%3ADocuments";
        Uri documentsUri = Uri.parse(documentsUriString);
        // Converts the tree URI for the primary storage Documents folder into a document URI that
        // a file browser can open as a directory.
        Uri documentsFolder = DocumentsContract.buildDocumentUriUsingTree(
                documentsUri, DocumentsContract.getTreeDocumentId(documentsUri));
        //open Document folder
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(documentsFolder, DocumentsContract.Document.MIME_TYPE_DIR);
        // NEW_TASK lets this start from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles a directory view, a message is shown instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            DialogUtils.showMessage(context, 2131886604);
        }
    }

    /**
     * Instance members start here. None of the static helpers above calls them, so they take
     * effect only through subclasses and whatever code holds a subclass instance.
     */
    public abstract void setDisplayEnabled(boolean enabled);

    public abstract int getChildMarginStart(ViewGroup.MarginLayoutParams layoutParams);

    public abstract void refreshState();

    public abstract int getMinOffset();

    public abstract void setAnimationsEnabled(boolean enabled);

    public abstract int getMaxOffset();

    public abstract void setTitle(CharSequence title);

    public abstract boolean shouldHide(View view, float velocity);

    /**
     * Returns null unless overridden. The other non-abstract hooks below also default to a neutral
     * value (0 or false) or an empty body, so a subclass overrides only the ones it needs.
     */
    public l.b_2 startMode(M0.l_2 callback) {
        return null;
    }

    public abstract int getStartOffset();

    public abstract boolean tryCapture(View view, int pointerId);

    public abstract int getCurrentOffset();

    public abstract int getEndOffset();

    public abstract void setChildMarginStart(ViewGroup.MarginLayoutParams layoutParams, int margin);

    public abstract int getViewOffset(View view);

    public abstract void setChildMargins(ViewGroup.MarginLayoutParams layoutParams, int startMargin, int endMargin);

    public abstract int getParentSize(CoordinatorLayout parent);

    public abstract int getEdgeOffset();

    public abstract Context getContext();

    public int getHorizontalRange(View view) {
        return 0;
    }

    public int getVerticalRange() {
        return 0;
    }

    public boolean isActive() {
        return false;
    }

    public void b() {}

    public abstract boolean isBelowThreshold(float value);

    public void d() {}

    public abstract boolean isTargetView(View view);

    public abstract boolean shouldSettle(float x, float y);

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams);

    public abstract float getFraction(int position);

    public abstract int clampHorizontal(View child, int left);

    public abstract int clampVertical(View child, int top);

    public abstract void release();

    public boolean tryCollapse() {
        return false;
    }

    public void onReset() {}

    public abstract boolean isReady();

    public abstract boolean onShortcut(int keyCode, KeyEvent event);

    public boolean onMenuKey(KeyEvent event) {
        return false;
    }

    public void onCaptured(View view, int pointerId) {}

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View view, int left, int top);

    public abstract void onReleased(View view, float xVelocity, float yVelocity);

    public abstract void setVisibleState(boolean visible);

    public boolean requestRefresh() {
        return false;
    }

}
