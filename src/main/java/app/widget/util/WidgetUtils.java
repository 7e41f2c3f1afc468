/*
 * Gathers static helpers that pick between platform calls and hand-built fallbacks by API level
 * for key dispatch, edge effects and layout suppression. It also holds a habit add/edit dialog,
 * widget refresh and pinning, a reader for the font 'meta' table, a vector path-data parser,
 * permission and app-op checks, and an EGL texture-size probe. The dialog and key dispatch keep
 * state in public static fields. showHabitEditDialog resets or loads selectedColor, startDate,
 * reminderEnabled, repeatDays and reminderTimeMillis each time it opens. Reflection lookups are
 * done once and cached behind done flags.
 */
package app.widget.util;


import app.helpers.PickerResultCallback;
import app.helpers.DebugLogger;
import app.helpers.AppLogger;
import app.helpers.WorkThreadFactory;


import colorpicker.ThemeColors;
import colorpicker.ColorPickerDialog;
import colorpicker.PanelActionListener;


import app.dialog.ShowListener;
import app.dialog.VisibilityToggleListener;
import app.dialog.SaveHabitClickListener;
import app.dialog.PickerClickListener;

import viewsupport.ElevationCompat;
import viewsupport.KeyEventComponent;
import viewsupport.UnhandledKeyTracker;
import viewsupport.ViewCompatCache;

import app.ui.AppUtils;

import edgeeffect.EdgeEffectApi31;
import edgeeffect.EdgeEffectLegacy;

import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitDao;

import app.actions2.WrappedTarget;
import app.actions2.TaskActionHandler;

import app.theme.ThemeUtils;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import backpress.BackPressedOwner;

import app.planner.callbacks.HabitActionListener;

import checks.Checks;

import com.taldenex.todo.R;
import com.taldenex.todo.WidgetPackage.WidgetDailyTaskProvider;
import com.taldenex.todo.WidgetPackage.WidgetHabitProvider;
import com.taldenex.todo.WidgetPackage.WidgetPinReceiver;
import com.taldenex.todo.WidgetPackage.WidgetProjectProvider;
import com.taldenex.todo.WidgetPackage.WidgetUpdateReceiver;

import compat.ContextPackages;

import contexts.ContextFolder;
import contexts.EmptyExecutionContext;
import contexts.ExecutionContext;



import drawables.DrawableManager;

import elevation.ElevationOverlay;


import fontmeta.FontMetadata;

import futures.ListenerNode;
import futures.SettableFutureBase;
import futures.WaiterNode;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import layoutsupport.ViewGroupLayout;

import listeners.DialogCloseListener;

import np.NPFog;

import pathdata.PathNode;

import platform.PlatformVersion;

import reflection.SuppressedMethods;


import shapes.ElevatedShapeDrawable;
import shapes.ShapeState;

import app.dialogs.DialogUtils;

/**
 * Static helpers here are called without an instance, while the abstract instance methods are left
 * to subclasses; the static fields at the end carry state between calls.
 */
public abstract class WidgetUtils  {

    public abstract void applyTypefaceStyle(Typeface typeface, boolean z2);


    /**
     * On API 31 and later the platform pullDistance result is returned, which can be less than
     * requested once the stretch is released. Older releases apply the plain pull and report the
     * full request as consumed, so f=0.2 on API 30 returns 0.2.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.pullDistance(edgeEffect, f, f2);
        }
        EdgeEffectLegacy.pull(edgeEffect, f, f2);
        return f;
    }






    /**
     * Below API 28 this emulates unhandled-key dispatch. A tracker stored as a view tag remembers
     * the last event weakly, so the same event object is handled once, and maps key codes to the
     * view that captured the key down. On API 28 and later it always returns false and leaves
     * dispatch to the platform.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        int i;
        WeakHashMap weakHashMap = ViewCompatCache.animatorMap;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList arrayList = UnhandledKeyTracker.trackedViews;
            UnhandledKeyTracker tracker = (UnhandledKeyTracker) view.getTag(R.id.tag_unhandled_key_event_manager);
            // The tracker is created on first use with every field null and stored under the
            // view's tag key, so later calls on the same view reuse its captured-key map.
            if (tracker == null) {
                tracker = new UnhandledKeyTracker();
                tracker.handlerViews = null;
                tracker.capturedKeys = null;
                tracker.lastKeyEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, tracker);
            }
            Reference reference = tracker.lastKeyEvent;
            // A repeat of the exact same KeyEvent object skips all work and falls through to
            // return false, so one event reaching this method by two paths is processed once.
            if (reference == null || reference.get() != keyEvent) {
                tracker.lastKeyEvent = new WeakReference(keyEvent);
                if (tracker.capturedKeys == null) {
                    tracker.capturedKeys = new SparseArray();
                }
                SparseArray sparseArray = tracker.capturedKeys;
                WeakReference keyReference = null;
                // On key release the capture entry is removed while it is read, so the capture
                // ends with the ACTION_UP; a later press of the same key starts without a stale
                // capture.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && (i = sparseArray.indexOfKey(keyEvent.getKeyCode())) >= 0) {
                    keyReference = (WeakReference) sparseArray.valueAt(i);
                    sparseArray.removeAt(i);
                }
                // Key-down events, and releases with no capture entry, only look the entry up
                // without removing it.
                if (keyReference == null) {
                    keyReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
                }
                if (keyReference != null) {
                    View view2 = (View) keyReference.get();
                    if (view2 != null && view2.isAttachedToWindow()) {
                        ArrayList listeners = (ArrayList) view2.getTag(2131297122);
                        if (listeners != null) {
                            // Listeners are tried from the last in the list back to the first, so
                            // the most recently added one gets the first chance, and the loop
                            // stops at the first listener that returns true.
                            for (int last = listeners.size() - 1; last >= 0; last--) {
                                if (DebugLogger.castListener(listeners.get(last)).onUnhandledKeyEvent(view2, keyEvent)) {
                                    break;
                                }
                            }
                        }
                    }
                    // True is returned whenever a capture entry existed, even if its view was
                    // collected or detached and no listener ran, which ends further handling of
                    // this event.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On API 28 and later the component's own super dispatch is used. Earlier releases rebuild the
     * Activity or Dialog dispatch order by hand, so that unhandled-key listeners run after the
     * window has declined the event and before the KeyEvent.dispatch fallback. A null component
     * returns false.
     */
    public static boolean dispatchKeyEvent(KeyEventComponent component, View view, Window.Callback callback, KeyEvent keyEvent) {
        boolean handled = false;
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(keyEvent);
        }
        // Activity order: report user interaction, offer the menu key to the action bar, then the
        // window, then unhandled-key listeners on the decor view, and finally the activity's own
        // key callbacks through KeyEvent.dispatch.
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // Look up the hidden menu key handler of the action bar once
                    if (!menuKeyLookupDone) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        // The flag is set whether or not the lookup worked, so a missing method
                        // costs one failed lookup only; onMenuKeyEventMethod then stays null and
                        // the action bar step is skipped.
                        menuKeyLookupDone = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            Object result = method.invoke(actionBar, keyEvent);
                            // A null result from the reflected call leaves handled false, so the
                            // event continues to the window.
                            if (result != null) {
                                handled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewCompatCache.dispatchUnhandledKey(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        // Dialog order: the dialog's own OnKeyListener goes first, read from its private field
        // because Dialog exposes no getter. Then come the window, the decor view's unhandled-key
        // listeners, and KeyEvent.dispatch to the dialog.
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // Look up the dialog's private key listener field once
            if (!onKeyListenerLookupDone) {
                try {
                    (onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                // As with the menu method, this is marked done even after NoSuchFieldException,
                // leaving onKeyListenerField null and the listener step skipped on every later
                // call.
                onKeyListenerLookupDone = true;
            }
            Field field = onKeyListenerField;
            DialogInterface.OnKeyListener listener;
            if (field != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException e) {
                    listener = null;
                }
            } else {
                listener = null;
            }
            if (listener != null && listener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewCompatCache.dispatchUnhandledKey(decorView, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        }
        // For any other callback, unhandled-key listeners on the given view are tried before the
        // component's super dispatch; a null view skips straight to the component.
        return (view != null && ViewCompatCache.dispatchUnhandledKey(view, keyEvent)) || component.superDispatchKeyEvent(keyEvent);
    }

    public static final void setBackPressedOwner(View view, BackPressedOwner owner) {
        Checks.requireParam("<this>", view);
        Checks.requireParam("onBackPressedDispatcherOwner", owner);
        // The owner is kept as a view tag under this key, so a later call with another owner
        // replaces it, and the view holds the reference while the tag is set.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner);
    }




    /**
     * The flag is handed to ViewGroupLayout.suppressLayout. On API 29 and later it is called
     * directly. Earlier, it is tried until the first NoSuchMethodError, which clears
     * viewGroupMethodAvailable so that later calls in the process make no attempt.
     */
    public static void setTransitionsEnabled(ViewGroup viewGroup, boolean enabled) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupLayout.suppressLayout(viewGroup, enabled);
        } else if (viewGroupMethodAvailable) {
            try {
                ViewGroupLayout.suppressLayout(viewGroup, enabled);
            } catch (NoSuchMethodError unused) {
                viewGroupMethodAvailable = false;
            }
        }
    }


    // Habit add/edit dialog
    public static void showHabitEditDialog(Context context, Habit habit, HabitActionListener listener) {
        // Check if a Dialog is already showing
        if (inputDialog != null && inputDialog.isShowing()) {
            return; // Ignore the call if a Dialog is already showing
        }

        // View initialization
        View parenttaskView = View.inflate(context, 2131492997, null);
        EditText habitNameEditText = parenttaskView.findViewById(NPFog.d(2132447002));
        // inputDialog is static, so the isShowing guard above sees this dialog on the next call; a
        // dismissed dialog is simply replaced by a new one.
        inputDialog = new Dialog(context);
        inputDialog.setContentView(parenttaskView);

        // The window can be null, and then the dialog keeps its default placement and size.
        // Otherwise it is pinned to the bottom and stretched to the full display width in pixels,
        // with height wrapping its content.
        if (inputDialog.getWindow() != null) {
            inputDialog.getWindow().setBackgroundDrawableResource(2131100504);
            WindowManager.LayoutParams layoutParams = inputDialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            inputDialog.getWindow().setAttributes(layoutParams);

            // Set the width of the dialog to match the width of the screen
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            inputDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The show listener is registered before show() so that it fires for this showing; it
        // receives the name field.
        inputDialog.setOnShowListener(new ShowListener(context, habitNameEditText,0));
        inputDialog.show();
        TextView tvAddHabitTitle = parenttaskView.findViewById(NPFog.d(2132447000));
        EditText etDescription = parenttaskView.findViewById(NPFog.d(2132447003));
        View layoutInitialDate = parenttaskView.findViewById(NPFog.d(2132446996));
        TextView tvInitialDate = parenttaskView.findViewById(NPFog.d(2132446995));
        SwitchCompat switchReminder = parenttaskView.findViewById(NPFog.d(2132447001));
        View layoutReminderTime = parenttaskView.findViewById(NPFog.d(2132446999));
        TextView tvRepeatDays = parenttaskView.findViewById(NPFog.d(2132446992));
        TextView tvReminderTime = parenttaskView.findViewById(NPFog.d(2132446994));
        ImageView ivSelectColor = parenttaskView.findViewById(NPFog.d(2132446997));
        View btnClose = parenttaskView.findViewById(NPFog.d(2132446988));
        View btnCancel = parenttaskView.findViewById(NPFog.d(2132446991));
        ImageView ivPickColor = parenttaskView.findViewById(NPFog.d(2132446990));
        parenttaskView.findViewById(NPFog.d(2132446993));
        TextView btnSaveTask = parenttaskView.findViewById(NPFog.d(2132446989));




        // The save button takes the primary and onPrimary colors of the current color preset, so
        // it follows the active theme rather than the habit's color.
        ThemeColors currentColor1 = ThemeUtils.getCurrentColorPreset(context);
        btnSaveTask.setBackgroundTintList(ColorStateList.valueOf(currentColor1.primary));
        btnSaveTask.setTextColor(currentColor1.onPrimary);

        // Defaults for a new habit are today's date, a random accent color, reminders off, a
        // repeat of 1 day and a reminder time of now. These static fields are reset on every call
        // so values from an earlier dialog never carry into a new one.
        startDate=LocalDate.now();
        selectedColor=ThemeUtils.randomAccentColor();

        reminderEnabled=false;
        repeatDays=1;
        reminderTimeMillis=System.currentTimeMillis();


        String saveButton=context.getString(NPFog.d(2130808159));
        String Title=context.getString(NPFog.d(2130808158));

        // When editing, the title and button text change, the fields are filled from the habit,
        // and the initial-date row is hidden while startDate still holds the habit's date.
        // habit.name must be non-null because its length sets the cursor position.
        if(habit!=null){
            Title=context.getString(NPFog.d(2130808292));

            habitNameEditText.setText(habit.name);
            habitNameEditText.setSelection(habit.name.length());
            etDescription.setText(habit.desc);

            layoutInitialDate.setVisibility(View.GONE);

            startDate=habit.startDate;
            selectedColor=habit.habitColor;
            reminderEnabled = habit.remind;
            repeatDays = habit.repeatDay;
            reminderTimeMillis = habit.remindTime;

            saveButton=context.getString(NPFog.d(2130807950));

        }


        tvAddHabitTitle.setText(Title);

        // The color swatch and picker icon are tinted before the picker is built; the result
        // callback gets both image views so a picked color can update them.
        ivSelectColor.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
        ivPickColor.setColorFilter(selectedColor);
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context, new PickerResultCallback(3, ivSelectColor, ivPickColor));

        ivPickColor.setOnClickListener(new PanelActionListener(colorPickerDialog, 2));
        tvInitialDate.setText(AppUtils.formatDateWithRelative(context, startDate));

        // Each PickerClickListener gets the TextView it belongs to and a distinct mode number: 0
        // for the date, 1 for repeat days and 2 for the reminder time.
        tvInitialDate.setOnClickListener(new PickerClickListener(context,tvInitialDate, 0));

        switchReminder.setChecked(reminderEnabled);
        // The reminder-time row is visible only while reminders are on; afterwards
        // VisibilityToggleListener follows the switch.
        layoutReminderTime.setVisibility(reminderEnabled ? View.VISIBLE : View.GONE);
        tvRepeatDays.setText(AppUtils.formatDaysCount(context, repeatDays));
        tvReminderTime.setText(AppUtils.formatTime(context, reminderTimeMillis));


        // Reminder Option click
        tvRepeatDays.setOnClickListener(new PickerClickListener(context,tvRepeatDays, 1));
        switchReminder.setOnCheckedChangeListener(new VisibilityToggleListener(0,layoutReminderTime));
        tvReminderTime.setOnClickListener(new PickerClickListener(context,tvReminderTime, 2));

        btnSaveTask.setText(saveButton);
        // Close and cancel both get the root view and differ only in their mode number.
        btnClose.setOnClickListener(new DialogCloseListener(parenttaskView, 2));
        btnCancel.setOnClickListener(new DialogCloseListener(parenttaskView, 3));
        // The save listener receives the inputs, the original habit (null for a new one) and the
        // caller's listener.
        btnSaveTask.setOnClickListener( new SaveHabitClickListener(habitNameEditText, context, habit, etDescription, listener, parenttaskView));

    }


    public static ExecutionContext plusContext(ExecutionContext base, ExecutionContext context) {
        Checks.requireParam("context", context);
        // Adding the empty context returns base itself, so plusContext(a,
        // EmptyExecutionContext.INSTANCE) is a. Any other context is folded element by element
        // onto base through ContextFolder.
        return context == EmptyExecutionContext.INSTANCE ? base : (ExecutionContext) context.fold(base, new ContextFolder(1));
    }

    public static FontMetadata readFontMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Reading happens on a duplicate, so the caller's buffer keeps its position and byte
        // order; the duplicate shares the same bytes. The font header is read big-endian.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // The mask turns the signed short into an unsigned table count from 0 to 65535.
        int tableCount = duplicate.getShort() & 65535;
        // More than 100 tables is treated as an unreadable header rather than scanned.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) duplicate).position(duplicate.position() + 6);
        int entryIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        while (true) {
            if (tableIndex >= tableCount) {
                // Running out of records leaves -1 as the "not found" marker, which leads to the
                // exception at the end.
                metaOffset = -1L;
                break;
            }
            int tag = duplicate.getInt();
            ((Buffer) duplicate).position(duplicate.position() + 4);
            // Each record is read as tag, 4 skipped bytes, offset and 4 more skipped bytes, 16
            // bytes in all; the offset is kept unsigned in a long.
            metaOffset = duplicate.getInt() & 0xffffffffL;
            ((Buffer) duplicate).position(duplicate.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // Seeking is done relative to the current position, which lands on the absolute
            // offset. For example, with the match at record 2, the position after reading it is 12
            // + 3*16 = 60; with metaOffset 400 the skip is 340, landing on 400.
            int skip = (int) (metaOffset - duplicate.position());
            ((Buffer) duplicate).position(duplicate.position() + skip);
            ((Buffer) duplicate).position(duplicate.position() + 12);
            long entryCount = duplicate.getInt() & 0xffffffffL;
            while (entryIndex < entryCount) {
                int tag = duplicate.getInt();
                long dataOffset = duplicate.getInt() & 0xffffffffL;
                // Each data map is 12 bytes: tag, offset and a length that is read and discarded.
                duplicate.getInt();
                // 'Emji' or 'emji' entry tag
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) duplicate).position((int) (dataOffset + metaOffset));
                FontMetadata metadata = new FontMetadata();
                // The embedded data is little-endian, and the buffer stored in the metadata keeps
                // that order for every later read.
                duplicate.order(ByteOrder.LITTLE_ENDIAN);
                // FlatBuffers layout: the 32-bit value at the start is the offset to the root
                // table, relative to where it was read.
                int rootOffset = duplicate.getInt(duplicate.position());
                int tablePosition = duplicate.position() + rootOffset;
                metadata.buffer = duplicate;
                metadata.position = tablePosition;
                // The vtable lies at the table position minus the signed 32-bit value stored at
                // the table start; its first 16-bit field is the vtable size.
                int vtableStart = metadata.vtableStart = tablePosition - duplicate.getInt(tablePosition);
                metadata.vtableSize = ((ByteBuffer) metadata.buffer).getShort(vtableStart);
                return metadata;
            }
        }
        // Reached when there is no meta table or none of its data maps carries either accepted
        // tag.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Stores the app's versionCode under "currentVersion" in the "appTheme" preferences; if
     * package info cannot be found, 0 is stored. apply() writes in the background.
     */
    public static void saveCurrentVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        int versionCode;

        SharedPreferences.Editor editor = prefs.edit();
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        editor.putInt("currentVersion", versionCode);
        editor.apply();
    }







    /**
     * Reflection caches for dispatchKeyEvent. The flags record that a lookup was tried, so a null
     * method or field after its flag is set means "unavailable", and the lookup is never retried.
     */
    public static boolean menuKeyLookupDone;
    public static Method onMenuKeyEventMethod;
    public static boolean onKeyListenerLookupDone;
    public static Field onKeyListenerField;


    /**
     * Sets a daily repeating wake-up alarm that broadcasts to WidgetUpdateReceiver. The fixed
     * request code 0 and the same intent with FLAG_UPDATE_CURRENT give an equal PendingIntent, so
     * calling this again replaces the earlier alarm instead of adding a second one.
     */
    public static void scheduleDailyAlarm(Context context) {


        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WidgetUpdateReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Set alarm to trigger daily at midnight
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Today's midnight has almost always passed, so the first trigger is usually the next
        // midnight. Called at 15:30, the calendar holds today 00:00, which is earlier, and it
        // moves to tomorrow 00:00.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);


    }

    // Sums the elevation of all parent views into the drawable state
    public static void updateScrollOffset(View view, ElevatedShapeDrawable state) {
        // Nothing is done unless the shape state has an elevation overlay that is enabled.
        ElevationOverlay modifier = state.drawableState.elevationOverlay;
        if (modifier == null || !modifier.enabled) {
            return;
        }
        float offset = 0;
        ViewParent parent = view.getParent();
        // Climbs the parent chain only while parents are Views, stopping at the first non-View
        // parent. Parents at elevation 2f and 4f give an offset of 6f.
        while (parent instanceof View) {
            View parentView = (View) parent;
            WeakHashMap weakHashMap = ViewCompatCache.animatorMap;
            offset += ElevationCompat.getElevation(parentView);
            parent = parent.getParent();
        }
        ShapeState shapeState = state.drawableState;
        // The drawable is refreshed only when the summed elevation changed, so repeated calls with
        // an unchanged hierarchy cause no extra work.
        if (shapeState.parentElevation != offset) {
            shapeState.parentElevation = offset;
            state.refreshElevation();
        }
    }










    // parse comma-separated int list
    public static ArrayList<Integer> parseIntList(String value) {
        ArrayList<Integer> list = new ArrayList<>();
        // Null or empty input gives an empty list. Pieces that are not plain integers, including
        // ones with spaces such as " 2" or empty ones from ",,", are skipped after printing a
        // stack trace, so "1,x,3" gives [1, 3].
        if (!TextUtils.isEmpty(value)) {
            for (String v : value.split(",")) {
                try {
                    list.add(Integer.parseInt(v));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Refreshes daily-task, habit and project widgets in that order; each kind finds its own
     * placed widget ids.
     */
    public static void refreshAllWidgets(Context context) {
        refreshDailyTaskWidgets(context);
        refreshHabitWidgets(context);
        refreshProjectWidgets(context);
    }

    /**
     * With no placed widgets the id array is empty and nothing happens. Each daily-task widget
     * first has its list data marked stale, so the collection reloads, and is then rebuilt by the
     * provider.
     */
    public static void refreshDailyTaskWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetDailyTaskProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        for (int widgetId : appWidgetIds) {
            // Notify that the data changed in the list
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, 2131297281);
            WidgetDailyTaskProvider.updateWidget(context, appWidgetManager, widgetId);
        }
    }

    /**
     * Habit widgets get only a full rebuild; no collection data is marked stale here.
     */
    public static void refreshHabitWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetHabitProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        for (int widgetId : appWidgetIds) {
            WidgetHabitProvider.updateWidget(context, appWidgetManager, widgetId);
        }
    }

    /**
     * Same flow as the daily-task widgets: the project list is marked stale, then each widget is
     * rebuilt.
     */
    public static void refreshProjectWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetProjectProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        for (int widgetId : appWidgetIds) {
            // Notify that the data changed in the list
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, 2131297309);
            WidgetProjectProvider.updateWidget(context, appWidgetManager, widgetId);
        }
    }



    /**
     * Thread count is processors minus one, capped at 4 and floored at 2: 1 processor gives max(2,
     * 0) = 2, 4 give 3, and 8 give min(7, 4) = 4. The flag goes to WorkThreadFactory, which makes
     * every thread.
     */
    public static final ExecutorService newThreadPool(boolean b) {
        WorkThreadFactory threadFactory = new WorkThreadFactory(b);
        ExecutorService executorService = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                threadFactory);
        Checks.requireValue("newFixedThreadPool(\n    \u2026)),\n        factory\n    )", executorService);
        return executorService;
    }










    //for the pin widget
    public static void requestPinHabitWidget(Context context, long habitId,Activity activity) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName myProvider = new ComponentName(context, WidgetHabitProvider.class);


        // When the launcher supports pinning, the system is asked to pin a habit widget. The
        // habitId travels in the extras and in the success broadcast to WidgetPinReceiver.
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            Bundle extras = new Bundle();
            extras.putLong("habitId", habitId);

            Intent pinIntent = new Intent(context, WidgetPinReceiver.class);
            pinIntent.putExtra("habitId", habitId);

            // The request code is habitId cast to int, so each habit gets its own PendingIntent;
            // the cast keeps the low 32 bits, so 4294967297 becomes 1.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, (int) habitId, pinIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            try {
                appWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
            } catch (IllegalStateException e) {
                AppUtils.restartApp(activity);
                DialogUtils.showMessage(context, 2131886634);
            }
        } else {
            DialogUtils.showMessage(context, 2131886640);
        }
    }

    public static void requestPinProjectWidget(Context context, long projectId,Activity activity) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName myProvider = new ComponentName(context, WidgetProjectProvider.class);

        // Mirrors the habit pin flow for a project, using "projectId" as both extra key and
        // request code source.
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            Bundle extras = new Bundle();
            extras.putLong("projectId", projectId);

            Intent pinIntent = new Intent(context, WidgetPinReceiver.class);
            pinIntent.putExtra("projectId", projectId);

            PendingIntent successCallback = PendingIntent.getBroadcast(context, (int) projectId, pinIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            try {
                appWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
            } catch (IllegalStateException e) {

                AppUtils.restartApp(activity);
                DialogUtils.showMessage(context, 2131886634);
            }
        } else {
            DialogUtils.showMessage(context, 2131886640);

        }
    }

    public static void saveHabitWidgetId(Context context, int appWidgetId, long habitId) {
        SharedPreferences prefs = context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE);
        // Maps a placed widget to its habit in "WidgetPrefs". Widget 17 is stored under
        // "habitWidgetId_17", replacing any earlier habit for that widget; apply() writes in the
        // background.
        prefs.edit().putLong("habitWidgetId_" + appWidgetId, habitId).apply();
    }

    public static void saveProjectWidgetId(Context context, int appWidgetId, long projectId) {
        SharedPreferences prefs = context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE);
        // Same mapping for project widgets under keys such as "projectWidgetId_17".
        prefs.edit().putLong("projectWidgetId_" + appWidgetId, projectId).apply();
    }












    public static void addSuppressedException(Throwable throwable, Throwable exception) {
        try {
            Checks.requireParam("<this>", throwable);
            Checks.requireParam("exception", exception);
            // A throwable is never added to itself; Throwable.addSuppressed would throw
            // IllegalArgumentException for that.
            if (throwable != exception) {
                Integer num = PlatformVersion.apiLevel;
                // A null apiLevel takes the direct call. Below 19 the reflected method is used
                // when present, and nothing is added when it is absent.
                if (num != null && num.intValue() < 19) {
                    // addSuppressed is reached through reflection on old platforms
                    Method method = SuppressedMethods.addSuppressed;
                    if (method != null) {
                        method.invoke(throwable, exception);
                    }
                } else {
                    throwable.addSuppressed(exception);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown inside, including exceptions from the reflected call, is rethrown
            // unchanged without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }


    public static void checkFromToIndex(int i,int i2,int i3) {
        // A negative start or an end past size gives IndexOutOfBoundsException, so (2, 5, 4)
        // fails. A start after the end gives IllegalArgumentException, so (3, 1, 4) fails. Equal
        // bounds are accepted as an empty range.
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        }
        if (i > i2) {
            throw new IllegalArgumentException(DebugLogger.formatPair(i, i2, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied (PERMISSION_DENIED is -1),
     * and -2 when the permission is held but its app-op is not allowed. A permission with no
     * app-op returns 0 once the plain check passes.
     */
    public static int checkPermissionWithAppOps(Context context, String str) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(str, myPid, myUid);
        if (checkPermission == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(str);
        if (permissionToOp == null) {
            return 0;
        }
        // Without a package name of its own, the first package sharing this UID is used; no
        // packages means -1.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = Process.myUid();
        String packageName2 = context.getPackageName();
        int noteOpNoThrow;
        if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            // On API 29 and later the op is checked for the calling UID and, if allowed, again for
            // this UID with the context's op package, and both must be allowed. A missing
            // AppOpsManager yields 1, which is not allowed. Older releases note the op as a proxy
            // instead of only checking it.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                noteOpNoThrow = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                if (noteOpNoThrow == 0) {
                    String opPackageName = ContextPackages.getOpPackageName(context);
                    noteOpNoThrow = appOpsManager != null ? appOpsManager.checkOpNoThrow(permissionToOp, myUid, opPackageName) : 1;
                }
            } else {
                noteOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            }
        } else {
            AppOpsManager appOpsManager2 = context.getSystemService(AppOpsManager.class);
            noteOpNoThrow = appOpsManager2.noteProxyOpNoThrow(permissionToOp, packageName);
        }

        // Any mode other than allowed (0) becomes -2.
        return noteOpNoThrow != 0 ? -2 : 0;
    }

    public static float clampFloat(float f,float f2,float f3) {
        // Returns the lower bound when below it, the upper when above it, and otherwise the value:
        // clampFloat(5, 0, 3) is 3. The bounds must be in order. NaN fails both comparisons and is
        // returned unchanged.
        return f < f2 ? f2 : f > f3 ? f3 : f;
    }

    public static int clampInt(int i,int i2,int i3) {
        // Integer form of clampFloat: clampInt(-2, 0, 10) is 0 and clampInt(7, 0, 10) is 7.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Always returns a new array of the requested size, copying as many leading elements as fit.
     * [1, 2, 3] to 5 gives [1, 2, 3, 0, 0], and to 2 gives [1, 2]. A negative size throws
     * IllegalArgumentException.
     */
    public static float[] resizeFloatArray(float[] array,int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        int length = array.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int i2 = i;
        float[] resized = new float[i2];
        System.arraycopy(array, 0, resized, 0, Math.min(i, length));
        return resized;
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        // Below API 31 there is no stretch distance to read, so 0 is reported and callers treat
        // the effect as not pulled.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.distance(edgeEffect);
        }
        return 0.0f;
    }

    public static Drawable loadDrawableCompat(Context context, int id) {
        // Loading goes through the shared DrawableManager instance rather than the context
        // directly.
        return DrawableManager.getInstance().getDrawable(context, id);
    }


    public static PathNode[] copyPathData(PathNode[] nodes) {
        // A new array is filled with new PathNode objects built from each source node; a null
        // array throws NullPointerException.
        PathNode[] copies = new PathNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copies[i] = new PathNode(nodes[i]);
        }
        return copies;
    }

    // Compares a value with the expected one, ignoring one pair of enclosing parentheses and whitespace
    public static boolean defaultValueMatches(String str,String str2) {
        char charAt2;
        Checks.requireParam("current", str);
        // An exact match is true even without parentheses. An empty value that is not an exact
        // match is false.
        if (str.equals(str2)) {
            return true;
        }
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt3 = str.charAt(i2);
            // The value must open with '(' and that first parenthesis must close only at the last
            // character. "(1)+(2)" is rejected because its depth returns to 0 at index 2, before
            // the end.
            if (i2 == 0 && charAt3 != '(') {
                return false;
            }
            if (charAt3 == '(') {
                i++;
            } else if (charAt3 == ')' && (i = i - 1) == 0 && i2 != str.length() - 1) {
                return false;
            }
        }
        // Unbalanced input such as "((a)" ends with a nonzero depth and is rejected.
        if (i != 0) {
            return false;
        }
        // Exactly one outer pair is removed, so "((x))" matches "(x)" but not "x".
        String substring = str.substring(1, str.length() - 1);
        Checks.requireValue("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
        int length = substring.length() - 1;
        int i3 = 0;
        boolean z2 = false;
        // Two-phase trim: leading whitespace or space characters are skipped first, and after the
        // first other character the loop trims from the end. " a b " becomes "a b".
        while (i3 <= length) {
            if (z2) {
                charAt2 = substring.charAt(length);
            } else {
                charAt2 = substring.charAt(i3);
            }
            boolean z3 = Character.isWhitespace((int) charAt2) || Character.isSpaceChar((int) charAt2);
            if (z2) {
                if (!z3) {
                    break;
                }
                length--;
            } else if (z3) {
                i3++;
            } else {
                z2 = true;
            }
        }
        String subSequence = substring.subSequence(i3, length + 1).toString();
        return Checks.areEqual(subSequence, str2);
    }


    /**
     * Splits the string at command letters, which are any ASCII letter except e/E since those mark
     * exponents. Each segment's first character is the command and the rest is parsed into floats.
     * "M10,20L5-3z" gives M [10, 20], L [5, -3] and z []. An empty string gives an empty array.
     */
    public static PathNode[] parsePathData(String pathData) {
        int start = 0, end = 1;
        ArrayList<PathNode> list = new ArrayList<>();

        // Iterate over the path data string
        while (end < pathData.length()) {
            // Skip any non-command characters (numbers, spaces, etc.)
            while (end < pathData.length()) {
                char currentChar = pathData.charAt(end);
                // A product of at most zero means the character lies within A..Z or a..z
                // inclusive.
                if (((currentChar - 'A') * (currentChar - 'Z') <= 0) || ((currentChar - 'a') * (currentChar - 'z') <= 0)) {
                    if (!(currentChar == 'e' || currentChar == 'E')) {
                        break;
                    }
                }
                end++;
            }
            String segment = pathData.substring(start, end).trim();

            // If we have a valid segment, process it
            if (!segment.isEmpty()) {
                float[] floatArray;

                // Handle 'z' or 'Z' path command
                if (segment.charAt(0) == 'z' || segment.charAt(0) == 'Z') {
                    floatArray = new float[0];
                } else {
                    try {
                        // Parse float arguments from the segment
                        floatArray = new float[segment.length()];
                        int argumentCount = 0, segmentStart = 1;
                        int segmentEnd = segment.length();

                        // Loop through each character in the segment to parse numbers
                        while (segmentStart < segmentEnd) {
                            boolean foundSeparator = false;
                            boolean containsDecimalPoint = false;
                            boolean hasExponent = false;
                            boolean startsNextNumber = false;

                            // Loop through characters to extract float values
                            int i;
                            for (i = segmentStart; i < segment.length(); i++) {
                                char currentChar = segment.charAt(i);
                                if (currentChar != ' ') {
                                    if (currentChar != 'E' && currentChar != 'e') {
                                        switch (currentChar) {
                                            case ',':
                                                hasExponent = false;
                                                foundSeparator = true;
                                                break;

                                            case '-':
                                                // A minus sign not at the start and not after an exponent begins a new number
                                                if (i != segmentStart && !hasExponent) {
                                                    foundSeparator = true;
                                                    startsNextNumber = true;
                                                    hasExponent = false;
                                                } else {
                                                    hasExponent = false;
                                                }
                                                break;

                                            case '.':
                                                // A second decimal point begins a new number
                                                if (!containsDecimalPoint) {
                                                    containsDecimalPoint = true;
                                                    hasExponent = false;
                                                } else {
                                                    hasExponent = false;
                                                    foundSeparator = true;
                                                    startsNextNumber = true;
                                                }
                                                break;

                                            default:
                                                hasExponent = false;
                                                break;
                                        }
                                    } else {
                                        hasExponent = true;
                                    }
                                } else {
                                    hasExponent = false;
                                    foundSeparator = true;
                                }

                                // If a separator is found, break the loop
                                if (foundSeparator) {
                                    break;
                                }
                            }

                            // If we have a valid number, parse it as a float
                            if (segmentStart < i) {
                                floatArray[argumentCount++] = Float.parseFloat(segment.substring(segmentStart, i));
                            }

                            // Update the start position for the next number
                            if (startsNextNumber) {
                                segmentStart = i;  // the separator character belongs to the next number
                            } else {
                                segmentStart = i + 1;
                            }
                        }

                        floatArray = resizeFloatArray(floatArray, argumentCount);  // Adjust array size if needed
                    } catch (NumberFormatException e) {
                        // An unparsable number, such as the "1e" in "L1e", is wrapped in a
                        // RuntimeException whose message quotes the whole segment.
                        throw new RuntimeException(DebugLogger.joinStrings("error in parsing \"", segment, "\""), e);
                    }
                }

                // Create a PathNode with the command character and its arguments
                char command = segment.charAt(0);
                list.add(new PathNode(command, floatArray));
            }

            // Move to the next segment
            start = end;
            end++;
        }

        // Handle a trailing single command character
        if (end - start == 1 && start < pathData.length()) {
            list.add(new PathNode(pathData.charAt(start), new float[0]));
        }

        // Convert the list to an array and return it
        return list.toArray(new PathNode[0]);
    }




    /**
     * Builds a throwaway EGL display, config, pbuffer surface and ES 2 context just to read
     * GL_MAX_TEXTURE_SIZE. It then unbinds and destroys them and terminates the display. It
     * returns 0 when no matching config exists.
     */
    public static int queryMaxTextureSize() {

        EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] majorMinor = new int[2];
        EGL14.eglInitialize(eglDisplay, majorMinor, 0 /* majorOffset */,
                majorMinor, 1 /* minorOffset */);
        // Asks for an RGB, ES 2 renderable config that supports pbuffer surfaces, since no window
        // is available.
        int attribConfig[] = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] eglConfigs = new EGLConfig[1];
        int[] numEglConfigs = new int[1];
        EGL14.eglChooseConfig(eglDisplay, attribConfig,
                0 /* attrib_list offset */,
                eglConfigs, 0 /* configs offset */, eglConfigs.length,
                numEglConfigs, 0 /* num_config offset */
        );
        if (numEglConfigs[0] == 0) {
            // If no configs exist, we can't get a size.
            return 0;
        }
        EGLConfig eglConfig = eglConfigs[0];
        // A small 64x64 pbuffer is enough, because it only exists so a context can be made
        // current.
        int[] attrib2List = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(
                eglDisplay, eglConfig, attrib2List, 0
        );
        int[] contextAttribs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig,
                EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        // glGetIntegerv needs a current context on the calling thread. Any context that was
        // current on this thread is replaced, and the thread has none afterwards.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface,
                eglSurface, eglContext);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);
        return maxSize[0];
    }


    public abstract boolean casHead(SettableFutureBase future, WaiterNode expect, WaiterNode update);

    public abstract boolean casItem(SettableFutureBase future, Object expect, Object update);

    public abstract boolean casNext(SettableFutureBase future, ListenerNode expect, ListenerNode update);

    public abstract void onOwnerChanged(WaiterNode waiter, Thread thread);

    public abstract void onSwapNodes(WaiterNode waiter, WaiterNode next);

    public abstract float getPriority(Object obj);

    public abstract void setLockState(int i);

    public abstract void setValue(Object obj, float f);

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through without a throws clause.
        // Declaring a return type lets callers write throw sneakyThrow(x) for flow analysis,
        // although it never returns.
        throw (T) thrown;
    }

    /**
     * The one habit dialog currently or last shown; showHabitEditDialog checks it to refuse
     * opening a second dialog while one is visible.
     */
    public static Dialog inputDialog;
    /**
     * Working values of the open habit dialog. They are reset to defaults or loaded from the
     * edited habit on each show, and are public so other classes can read or change them.
     */
    public static int selectedColor;
    public static LocalDate startDate;
    public static boolean reminderEnabled;
    public static int repeatDays;
    public static long reminderTimeMillis;
    public static volatile TaskActionHandler cachedHelper;
    public static volatile WrappedTarget sharedDelegate;
    /**
     * Starts true and becomes false for good after the first NoSuchMethodError in
     * setTransitionsEnabled.
     */
    public static boolean viewGroupMethodAvailable = true;
}
