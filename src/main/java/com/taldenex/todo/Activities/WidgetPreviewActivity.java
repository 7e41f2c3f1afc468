/*
 * Previews a home screen widget and lets the user set its font size, pick a habit or project from
 * a bottom-sheet list, and pin a WidgetDailyTaskProvider widget. onCreate checks and binds every
 * preview view into a WidgetPreviewViews holder, gives each tappable element a listener, and
 * restores the saved font size. applyFontSize resizes the preview text and icons and saves the
 * size to the "appTheme" preferences; it depends on bindings, fontTextViews, iconViews and prefs,
 * which onCreate fills first. showPickerDialog builds the list from the database and sends row
 * choices and dismissal through one DialogCallback. onPause refreshes both daily-task and project
 * widgets.
 */
package com.taldenex.todo.Activities;

import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.DialogCallback;
import app.ui.listeners.DialogShowListener;
import app.ui.listeners.DismissListener;
import app.ui.listeners.LongClickHandler;
import app.ui.listeners.MultiListener;
import app.ui.listeners.TransitionActivity;
import app.ui.listeners.WidgetPreviewClickListener;
import app.ui.listeners.WidgetSeekBarListener;

import app.todo.list.GroupedTaskAdapter;

import app.dialogs.DialogUtils;

import colorpicker.ThemeColors;

import app.ui.AppUtils;

import app.check.ProjectDao;
import app.check.SubCheckDao;

import app.ui.views.WidgetPreviewViews;

import app.actions2.WrappedTarget;
import app.widget.util.WidgetUtils;
import app.theme.ThemeUtils;
import app.util.StreakCounter;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;
import com.taldenex.todo.WidgetPackage.WidgetDailyTaskProvider;

import java.util.ArrayList;

import np.NPFog;

/** @noinspection ClickableViewAccessibility*/
public class WidgetPreviewActivity extends TransitionActivity {

    /** No habit or project picked for a widget. */
    public static final int NONE = -1;

    /**
     * Picker sheet from showPickerDialog, kept so a second call can see whether one is already on
     * screen.
     */
    public Dialog dialog;
    /**
     * Holder for the bound preview views; null until onCreate assigns it, and applyFontSize reads
     * sizeLabel from it.
     */
    public WidgetPreviewViews bindings;

    /**
     * The "appTheme" preferences, opened in onCreate; applyFontSize writes "widgetFontSize" here.
     */
    public SharedPreferences prefs;
    /**
     * Current size in sp, kept within minFontSize..maxFontSize by applyFontSize; 18 is also the
     * default read back from prefs.
     */
    public int fontSize = 18;
    /**
     * Preview text views whose sp size follows fontSize; onCreate adds four.
     */
    public ArrayList<TextView> fontTextViews;
    /**
     * Preview icons whose width and height follow fontSize; onCreate adds four.
     */
    public ArrayList<ImageView> iconViews;

    /**
     * Asks the launcher to pin a new daily-task widget, passing no extras and no success callback.
     */
    public final void pinWidget() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName myProvider = new ComponentName(this, WidgetDailyTaskProvider.class);
        // False when the launcher cannot pin widgets, which leads to the home screen hint below.
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            try {
                appWidgetManager.requestPinAppWidget(myProvider, null, null);
            } catch (IllegalStateException e) {
                // On IllegalStateException from the pin request, the app is restarted and a retry
                // message is shown.
                AppUtils.restartApp(this);
                DialogUtils.showMessage(this, R.string.oops_please_try_again);
            }
        } else {
            DialogUtils.showMessage(this, R.string.please_use_home_screen_to_add_widget);
        }
    }

    /**
     * Opens a bottom sheet listing habits when isHabit is true, otherwise projects that are not
     * archived.
     */
    public final void showPickerDialog(boolean isHabit) {
        // Built on every call, even when the guard below skips the dialog.
        DialogCallback dialogCallback = new DialogCallback(this, isHabit);

        // Stops a second sheet from stacking on one that is still showing; a dismissed sheet is
        // replaced with a new Dialog.
        if (dialog == null || !dialog.isShowing()) {
            View dialogView = View.inflate(this, R.layout.group_list_sheet_dialog, null);
            dialog = new Dialog(this);
            dialog.setContentView(dialogView);

            if (dialog.getWindow() != null) {
                // Transparent window background so only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                dialog.getWindow().setAttributes(layoutParams);
                // Full screen width in pixels, with height wrapped to the content, so the sheet
                // spans the bottom edge.
                int deviceWidth = getResources().getDisplayMetrics().widthPixels;
                dialog.getWindow().setLayout(deviceWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // The show listener is given the content view, which starts INVISIBLE below.
            dialog.setOnShowListener(new DialogShowListener(dialogView, 3));

            dialogView.setVisibility(View.INVISIBLE);
            dialog.show();

            TextView heading = dialogView.findViewById(NPFog.d(2132447013));
            View addNewBt = dialogView.findViewById(NPFog.d(2132447009));
            RecyclerView recyclerView = dialogView.findViewById(NPFog.d(2132447011));
            TextView empty = dialogView.findViewById(NPFog.d(2132447010));

            GroupedTaskAdapter adapter;
            if (isHabit) {
                // Every habit is listed; the empty label shows only when there are none.
                ArrayList habitList = DatabaseHelper.getInstance(this).habitDao().getAll();
                empty.setText(R.string.create_habit);
                empty.setVisibility(habitList.isEmpty() ? View.VISIBLE: View.GONE);
                heading.setText(getString(NPFog.d(2130807960)));
                // The habit and project adapters are different GroupedTaskAdapter constructors,
                // told apart only by argument order.
                adapter = new GroupedTaskAdapter(habitList, this, dialogCallback);
            } else {
                // Only projects with archived == false are listed.
                ArrayList projectList = DatabaseHelper.getInstance(this).projectDao().getByArchived(false);
                empty.setText(R.string.create_new_list);
                empty.setVisibility(projectList.isEmpty() ? View.VISIBLE: View.GONE);
                heading.setText(getString(NPFog.d(2130807965)));
                adapter = new GroupedTaskAdapter(this, projectList, dialogCallback);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            // The add button listener gets the sheet's content view along with this activity.
            addNewBt.setOnClickListener(new ActionClickListener2(1, this, dialogView));

            // Dismissal goes through the same DialogCallback that the adapter rows use.
            dialog.setOnDismissListener(new DismissListener(0, dialogCallback));
        }
    }

    /**
     * Maps a seek bar progress of 0..18 to a font size of 12..30 sp, so progress 6 gives 18 sp.
     */
    public final void applyFontSize(int progress) {
        fontSize = minFontSize + progress;
        // Label text comes from StreakCounter.appendAndBuild with fontSize and an empty suffix.
        String sizeString = StreakCounter.appendAndBuild(new StringBuilder(), fontSize, "");
        ((TextView) bindings.sizeLabel).setText(sizeString);

        // Icon side in dp is fontSize * 1.5 with a floor of 30: 12 sp gives 18, raised to 30; 24
        // sp gives 36; 30 sp gives 45. Only sizes above 20 sp go past the floor.
        float iconSize = fontSize * 1.5f;
        if (iconSize < 30) iconSize = 30;
        // Converted to pixels before use, because layout params are in px.
        iconSize = AppUtils.dpToPx(this, iconSize);

        for (TextView textView: fontTextViews) {
            // COMPLEX_UNIT_SP makes the text follow the user's system font scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        for (ImageView imageView: iconViews) {
            // The cast assumes each icon's parent supplies MarginLayoutParams; any other type
            // throws ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            // The float pixel size is truncated to an int.
            layoutParams.width = (int) iconSize;
            layoutParams.height = (int) iconSize;
            imageView.setLayoutParams(layoutParams);
        }

        // apply() writes asynchronously; onCreate reads this key back on the next launch.
        prefs.edit().putInt("widgetFontSize", fontSize).apply();
    }

    // Font size limits for the seek bar
    public final int minFontSize = 12;
    /**
     * The seek bar runs from 0 to maxFontSize - minFontSize, which is 18 steps.
     */
    public final int maxFontSize = 30;

    // Builds the exception thrown when a required view is missing from an inflated layout
    private static NullPointerException missingView(View parent, int id) {
        // getResourceName throws Resources.NotFoundException if the id has no resource, so that
        // exception replaces the NullPointerException.
        String resourceName = parent.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the preview by hand from one inflated layout, wires its listeners, then restores the
     * saved font size.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);
        // Inflated without a parent; root becomes the content view below.
        View rootView = getLayoutInflater().inflate(NPFog.d(2132774242), null, false);

        // Each required view is checked as it is fetched, and a null result throws through
        // missingView naming the resource, so a layout mismatch fails here at startup.
        TextView title = (TextView) I1.a_2.k(rootView, 2131296367);
        if (title == null) throw missingView(rootView, 2131296367);
        TextView subtitle = (TextView) I1.a_2.k(rootView, 2131296368);
        if (subtitle == null) throw missingView(rootView, 2131296368);
        TextView date = (TextView) I1.a_2.k(rootView, 2131296370);
        if (date == null) throw missingView(rootView, 2131296370);
        ImageView realImg = (ImageView) I1.a_2.k(rootView, 2131296386);
        if (realImg == null) throw missingView(rootView, 2131296386);
        LinearLayout iconSelector = (LinearLayout) I1.a_2.k(rootView, 2131296391);
        if (iconSelector == null) throw missingView(rootView, 2131296391);
        SeekBar seekBar = (SeekBar) I1.a_2.k(rootView, 2131296587);
        if (seekBar == null) throw missingView(rootView, 2131296587);

        // The project include and its four children are wrapped together in a ProjectDao for the
        // holder.
        View projectView = I1.a_2.k(rootView, 2131296706);
        if (projectView == null) throw missingView(rootView, 2131296706);
        ImageView projectReminder = (ImageView) I1.a_2.k(projectView, 2131297018);
        if (projectReminder == null) throw missingView(projectView, 2131297018);
        ImageView projectNote = (ImageView) I1.a_2.k(projectView, 2131297019);
        if (projectNote == null) throw missingView(projectView, 2131297019);
        TextView projectDeadline = (TextView) I1.a_2.k(projectView, 2131297020);
        if (projectDeadline == null) throw missingView(projectView, 2131297020);
        TextView projectTaskCount = (TextView) I1.a_2.k(projectView, 2131297021);
        if (projectTaskCount == null) throw missingView(projectView, 2131297021);
        ProjectDao projectInclude = new ProjectDao((LinearLayout) projectView, projectReminder, projectNote,
                projectDeadline, projectTaskCount);

        View taskView = I1.a_2.k(rootView, 2131296709);
        if (taskView == null) throw missingView(rootView, 2131296709);
        // These five children are only checked to exist and are not kept; the WrappedTarget below
        // holds only the include's root.
        if (I1.a_2.k(taskView, 2131297022) == null) throw missingView(taskView, 2131297022);
        if (I1.a_2.k(taskView, 2131297023) == null) throw missingView(taskView, 2131297023);
        if (I1.a_2.k(taskView, 2131297024) == null) throw missingView(taskView, 2131297024);
        if (I1.a_2.k(taskView, 2131297025) == null) throw missingView(taskView, 2131297025);
        if (I1.a_2.k(taskView, 2131297026) == null) throw missingView(taskView, 2131297026);
        WrappedTarget taskInclude = new WrappedTarget(28, (RelativeLayout) taskView);

        // The task-with-steps include: one child is only checked to exist, and four are wrapped in
        // a SubCheckDao.
        View stepsView = I1.a_2.k(rootView, 2131296718);
        if (stepsView == null) throw missingView(rootView, 2131296718);
        if (I1.a_2.k(stepsView, 2131296976) == null) throw missingView(stepsView, 2131296976);
        ImageView stepsReminder = (ImageView) I1.a_2.k(stepsView, 2131297027);
        if (stepsReminder == null) throw missingView(stepsView, 2131297027);
        ImageView stepsNote = (ImageView) I1.a_2.k(stepsView, 2131297028);
        if (stepsNote == null) throw missingView(stepsView, 2131297028);
        TextView stepsDeadline = (TextView) I1.a_2.k(stepsView, 2131297029);
        if (stepsDeadline == null) throw missingView(stepsView, 2131297029);
        TextView stepsCounter = (TextView) I1.a_2.k(stepsView, 2131297030);
        if (stepsCounter == null) throw missingView(stepsView, 2131297030);
        SubCheckDao taskWithStepsInclude = new SubCheckDao((LinearLayout) stepsView, stepsReminder, stepsNote,
                stepsDeadline, stepsCounter);

        // The layout root must be a LinearLayout; it is both the holder's root and the content
        // view.
        LinearLayout root = (LinearLayout) rootView;
        Toolbar toolbar = (Toolbar) I1.a_2.k(rootView, 2131297184);
        if (toolbar == null) throw missingView(rootView, 2131297184);
        TextView sizeLabel = (TextView) I1.a_2.k(rootView, 2131297214);
        if (sizeLabel == null) throw missingView(rootView, 2131297214);

        WidgetPreviewViews views = new WidgetPreviewViews(0);
        views.root = root;
        views.title = title;
        views.subtitle = subtitle;
        views.date = date;
        views.realImg = realImg;
        views.iconSelector = iconSelector;
        views.seekBar = seekBar;
        views.projectInclude = projectInclude;
        views.taskInclude = taskInclude;
        views.taskWithStepsInclude = taskWithStepsInclude;
        views.toolbar = toolbar;
        views.sizeLabel = sizeLabel;
        bindings = views;
        // Content is set only after every required view has been found, so a missing view throws
        // before anything is displayed.
        setContentView(root);

        // Window insets on the root are handled by a MultiListener built with 7.
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) bindings.root, new MultiListener(7));

        ((Toolbar) bindings.toolbar).setNavigationOnClickListener(new WidgetPreviewClickListener(this, 2));

        ((TextView) bindings.title).setOnClickListener(new WidgetPreviewClickListener(this, 3));

        ((LinearLayout) ((ProjectDao) bindings.projectInclude).database).setOnClickListener(new WidgetPreviewClickListener(this, 4));
        ((LinearLayout) ((ProjectDao) bindings.projectInclude).database).setOnLongClickListener(new LongClickHandler(1, this));

        ((TextView) bindings.subtitle).setOnClickListener(new WidgetPreviewClickListener(this, 5));

        ((RelativeLayout) ((WrappedTarget) bindings.taskInclude).target).setOnClickListener(new WidgetPreviewClickListener(this, 6));
        ((RelativeLayout) ((WrappedTarget) bindings.taskInclude).target).setOnLongClickListener(new LongClickHandler(2, this));

        ((TextView) bindings.date).setOnClickListener(new WidgetPreviewClickListener(this, 7));

        ((LinearLayout) ((SubCheckDao) bindings.taskWithStepsInclude).database).setOnClickListener(new WidgetPreviewClickListener(this, 0));
        ((LinearLayout) ((SubCheckDao) bindings.taskWithStepsInclude).database).setOnLongClickListener(new LongClickHandler(0, this));

        // The seek bar's progress and thumb are tinted with the current preset's primary color.
        ThemeColors themeColors = ThemeUtils.getCurrentColorPreset(this);

        ((SeekBar) bindings.seekBar).setProgressTintList(ColorStateList.valueOf(themeColors.primary));
        ((SeekBar) bindings.seekBar).setThumbTintList(ColorStateList.valueOf(themeColors.primary));

        ((LinearLayout) bindings.iconSelector).setVisibility(View.GONE);
        ((ImageView) bindings.realImg).setOnClickListener(new WidgetPreviewClickListener(this, 1));

        // These lists are filled only from the project and steps includes; the plain task include
        // is not resized.
        fontTextViews = new ArrayList<>();
        iconViews = new ArrayList<>();
        fontTextViews.add((TextView) ((ProjectDao) bindings.projectInclude).updateAdapter);
        fontTextViews.add((TextView) ((ProjectDao) bindings.projectInclude).deleteAllQuery);
        fontTextViews.add((TextView) ((SubCheckDao) bindings.taskWithStepsInclude).transformer);
        fontTextViews.add((TextView) ((SubCheckDao) bindings.taskWithStepsInclude).factory);
        iconViews.add((ImageView) ((ProjectDao) bindings.projectInclude).insertAdapter);
        iconViews.add((ImageView) ((ProjectDao) bindings.projectInclude).deleteAdapter);
        iconViews.add((ImageView) ((SubCheckDao) bindings.taskWithStepsInclude).insertHelper);
        iconViews.add((ImageView) ((SubCheckDao) bindings.taskWithStepsInclude).encoding);

        prefs = getSharedPreferences("appTheme", MODE_PRIVATE);
        // A missing key gives the default of 18 sp.
        fontSize = prefs.getInt("widgetFontSize", 18);

        ((SeekBar) bindings.seekBar).setMax(maxFontSize - minFontSize);
        ((SeekBar) bindings.seekBar).setProgress(fontSize - minFontSize);
        // The change listener is attached only after this line, so setProgress above fires no
        // callback of ours; calling applyFontSize directly sets up the preview and label.
        applyFontSize(fontSize - minFontSize);

        ((SeekBar) bindings.seekBar).setOnSeekBarChangeListener(new WidgetSeekBarListener(this));
    }

    /**
     * Refreshes both kinds of home screen widget every time this screen leaves the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        WidgetUtils.refreshDailyTaskWidgets(this);
        WidgetUtils.refreshProjectWidgets(this);
    }
}
