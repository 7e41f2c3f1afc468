/*
 * Builds and shows the event editor, then fills it either from fresh defaults or from an existing
 * item. Each control gets a small listener that holds this object. Those listeners read and write
 * the public fields (colour, photo, dates, reminder) while the dialog is open, so these fields are
 * the form's only state besides the text fields. The save listener receives this editor together
 * with those text fields. The instance is reused across openings, so every call resets the fields
 * before loading an item.
 */
package app.dialog;

import app.helpers.PickerResultCallback;
import app.ui.AppUtils;
import app.theme.ThemeUtils;
import app.check.ProjectEntity;
import app.todo.list.ProjectAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import colorpicker.ColorPickerDialog;
import colorpicker.ThemeColors;
import callbacks.ProjectEditorCallback;
import com.taldenex.todo.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import np.NPFog;

/**
 * Bottom-anchored dialog for creating or editing an event. The public fields hold the form state
 * that the click, check and pick listeners read and write while the dialog is open.
 */
public final class ProjectEditorDialog {
    /**
     * Colour int used both as the preview image's background and as the colour icon's tint.
     */
    public int color;
    public Dialog dialog;
    public ImageView imageView;
    public View removeButton;
    public Uri photoUri;
    public Dialog pickerDialog;
    /**
     * Both dates default to today on each opening; for an edited item they are copied straight
     * from it.
     */
    public LocalDate startDate, endDate;
    /**
     * Reset to false on each opening and set by the remove-photo button (InputDialogClickListener
     * kind 0).
     */
    public boolean photoChanged;
    public boolean remind;
    /**
     * The initializer only covers the time before the first opening, because showProjectEditor
     * sets it to 1 on every call.
     */
    public int repeatDay = 1;
    /**
     * Epoch milliseconds, defaulting to the moment the editor opens and shown through
     * AppUtils.formatTime.
     */
    public long remindTime;
    public ArrayList entries;
    public ProjectAdapter callback;

    public final void showProjectEditor(Context context, ProjectEntity item, ProjectEditorCallback callback) {
        // Returning while a dialog is still showing stops a second tap from stacking another
        // dialog and resetting the form state.
        if (dialog != null && dialog.isShowing()) return;

        // Inflated with a null parent, so the root's layout params are ignored and the window size
        // set below decides the width.
        View view = View.inflate(context, R.layout.dialog_animdated_popup_big, null);
        EditText title = view.findViewById(NPFog.d(2132447024));

        // Replaces the field on every call; by the check above, any previous dialog is no longer
        // showing.
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // The window can be null. When it is, the dialog keeps its default placement and size.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_box);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            // The dialog is anchored to the bottom at full display width, and its height follows
            // the content.
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The listener is attached before show() so that it fires for this showing.
        dialog.setOnShowListener(new ShowListener(context, title, 1));
        // The remaining views are looked up and filled after show(). All of it runs in this one
        // call on the UI thread.
        dialog.show();


        imageView = view.findViewById(NPFog.d(2132447027));
        removeButton = view.findViewById(NPFog.d(2132447021));
        TextView titleText = view.findViewById(NPFog.d(2132447031));
        ImageView imageCategory = view.findViewById(NPFog.d(2132447018));
        ImageView imageColor = view.findViewById(NPFog.d(2132447017));
        ImageView imageIcon = view.findViewById(NPFog.d(2132447016));
        EditText description = view.findViewById(NPFog.d(2132447025));
        TextView startDateText = view.findViewById(NPFog.d(2132447023));
        TextView endDateText = view.findViewById(NPFog.d(2132447019));
        TextView endRelativeDate = view.findViewById(NPFog.d(2132447030));
        SwitchCompat switchButton = view.findViewById(NPFog.d(2132447028));
        TextView repeatDate = view.findViewById(NPFog.d(2132447020));
        View repeatContainer = view.findViewById(NPFog.d(2132447026));
        TextView sentTimeText = view.findViewById(NPFog.d(2132447022));
        View mainContainer = view.findViewById(NPFog.d(2132447015));
        View detailsContainer = view.findViewById(NPFog.d(2132447014));
        TextView saveButton = view.findViewById(NPFog.d(2132447012));

        ThemeColors themeColor = ThemeUtils.getCurrentColorPreset(context);
        saveButton.setBackgroundTintList(ColorStateList.valueOf(themeColor.primary));
        saveButton.setTextColor(themeColor.onPrimary);

        // Hidden by default; only an edited item with a stored photo makes it visible again below.
        removeButton.setVisibility(View.GONE);

        // These fields persist across calls on the same instance, so each opening resets them. A
        // new event starts with a random accent colour, today as both start and end date, repeat
        // off, a repeat count of 1 and the current time as reminder.
        photoChanged = false;
        color = ThemeUtils.randomAccentColor();
        photoUri = null;
        // The title and button start with the create texts, and the edit branch swaps both.
        String titleTextValue = context.getString(NPFog.d(2130808160));
        startDate = LocalDate.now();
        endDate = LocalDate.now();
        remind = false;
        repeatDay = 1;
        remindTime = System.currentTimeMillis();

        String buttonText = context.getString(NPFog.d(2130808159));
        // A non-null item means editing, and its stored values replace the defaults.
        if (item != null) {
            titleTextValue = context.getString(NPFog.d(2130808295));

            // The photo is looked up by the item id as a string. The remove button is shown only
            // when a photo is found.
            Uri uri = AppUtils.getImageUri(context, item.id + "");
            if (uri != null) {
                photoUri = uri;
                removeButton.setVisibility(View.VISIBLE);
            }

            color = item.color;
            title.setText(item.title);
            // This places the cursor after the existing title so typing appends to it.
            title.setSelection(item.title.length());
            description.setText(item.description);
            startDate = item.startDate;
            endDate = item.endDate;
            remind = item.remind;
            repeatDay = item.repeatDay;
            remindTime = item.remindTime;

            buttonText = context.getString(NPFog.d(2130807950));
        }

        titleText.setText(titleTextValue);

        // The preview and the colour icon both show this colour. PickerResultCallback is given
        // this editor and imageColor, so a new pick can reach both.
        imageView.setBackgroundColor(color);
        imageColor.setColorFilter(color);

        // With no photo, a placeholder vector is shown over the chosen colour.
        if (photoUri != null) imageView.setImageURI(photoUri);
        else imageView.setImageResource(R.drawable.vector_photo);


        imageCategory.setOnClickListener(new ActionClickListener(3, callback));

        // A new colour picker is built on each opening and handed, with this editor, to the colour
        // icon's listener.
        PickerResultCallback pickCallback = new PickerResultCallback(4, this, imageColor);
        ColorPickerDialog pickerDialog = new ColorPickerDialog(context, pickCallback);
        imageColor.setOnClickListener(new ActionClickListener2(8, this, pickerDialog));

        // The four-argument constructor makes this kind 0; item and context fill slots that kind 0
        // never reads.
        removeButton.setOnClickListener(new InputDialogClickListener(this, item, context, imageColor));


        // The labels are filled after any item values are loaded, so they show the edited item's
        // dates.
        startDateText.setText(AppUtils.formatDateWithRelative(context, startDate));
        endDateText.setText(AppUtils.formatDateWithRelative(context, endDate));
        endRelativeDate.setText(formatRelativeDays(context, endDate));

        // The start date goes through ProjectPickerClickListener kind 2. The end date goes through
        // InputDialogClickListener kind 1, which also refreshes endRelativeDate. The start label
        // has no relative text.
        startDateText.setOnClickListener(
                new ProjectPickerClickListener(this, context, startDateText, 2));
        endDateText.setOnClickListener(
                new InputDialogClickListener(this, context, endDateText, endRelativeDate, 1));


        // setChecked runs before the CheckedListener is attached below, so loading the stored
        // value does not fire that listener.
        switchButton.setChecked(remind);
        // The repeat options are visible only while the switch is on. The listener keeps this in
        // sync afterwards.
        repeatContainer.setVisibility(remind ? View.VISIBLE : View.GONE);
        repeatDate.setText(AppUtils.formatDaysCount(context, repeatDay));
        sentTimeText.setText(AppUtils.formatTime(context, remindTime));
        Log.d("D", "Sent Time: " + AppUtils.formatTime(context, remindTime));


        repeatDate.setOnClickListener(new ProjectPickerClickListener(this, context, repeatDate, 0));
        switchButton.setOnCheckedChangeListener(new CheckedListener(this, repeatContainer));
        sentTimeText.setOnClickListener(
                new ProjectPickerClickListener(this, context, sentTimeText, 1));

        saveButton.setText(buttonText);
        // Kind 1 on the outer container closes the editor, while kind 2 on the details container
        // only clears focus. Both receive the inflated view to search for the focused field.
        mainContainer.setOnClickListener(new EditorPanelClickListener(this, view, 1));
        detailsContainer.setOnClickListener(new EditorPanelClickListener(this, view, 2));
        // The save listener gets the text fields and the root view directly; colour, photo, dates
        // and reminder reach it through this editor's fields.
        saveButton.setOnClickListener(
                new SaveProjectClickListener(this, title, context, item, description, callback, view));
    }

    /**
     * Describes how far the target date is from today. The positive and negative cases use
     * separate plural resources. For example, a date 3 days ahead gives days = 3 and the future
     * form with 3, and 2 days ago gives days = -2 and the past form with 2. Today uses a plain
     * string.
     */
    public static String formatRelativeDays(Context context, LocalDate targetDate) {
        LocalDate currentDate = LocalDate.now();
        // DAYS.between counts whole days from today to the target, so a negative result means the
        // target is in the past.
        long days = ChronoUnit.DAYS.between(currentDate, targetDate);


        if (days > 0) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument that fills in the number.
            return context.getResources().getQuantityString(R.plurals.relative_float_future, (int) days, (int) days);
        } else if (days < 0) {
            return context.getResources().getQuantityString(R.plurals.relative_float_past, (int) Math.abs(days),
                    (int) Math.abs(days));
        } else {
            return context.getString(NPFog.d(2130808214));
        }
    }
}
