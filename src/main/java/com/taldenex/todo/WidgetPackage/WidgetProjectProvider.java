/*
 * Builds and refreshes home-screen widgets that each show one project: its title, a deadline
 * countdown, a circular completion chart, an icon and a scrollable task list. updateWidget finds
 * the project for a widget in the WidgetPrefs preferences. If none is stored, it takes a pending
 * id saved under createForProject. If there is still no usable project, it shows a tap target that
 * opens a project chooser. Taps on list rows come back to onReceive as broadcasts, which toggle
 * done or expanded state in the database and then redraw every widget of this provider. onDeleted
 * drops the stored widget-to-project mapping for removed widgets.
 */
package com.taldenex.todo.WidgetPackage;

import app.helpers.DebugLogger;

import colorpicker.CircleProgressDrawable;
import colorpicker.ThemeColors;

import app.ui.AppUtils;
import app.ui.Languages;

import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.TaskItem;

import app.widget.SubtaskDonePredicate;

import app.widget.util.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.WidgetAddTaskActivity;
import com.taldenex.todo.Activities.WidgetShowProjectAndHabitActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;

import np.NPFog;

import app.theme.ThemeUtils;

public class WidgetProjectProvider extends AppWidgetProvider {

    /**
     * Holds the icon last built by updateWidget. It is shared by all widgets and overwritten on
     * each call, and set to null when a custom image fails to load.
     */
    public static Bitmap projectIconBitmap;

    /**
     * Redraws one widget in a fixed order: apply locale and theme, resolve the project id, fall
     * back to the chooser when the project is missing, archived or deleted, otherwise fill in
     * deadline, progress, icon, list adapter and tap targets. The views are pushed with a single
     * updateAppWidget at the end of either path.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {

        Locale locale = Languages.getAppLocale(context);
        // Copies the current configuration with the app's chosen locale, so plural strings and
        // texts below follow the in-app language rather than the system one.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);

        RemoteViews views = new RemoteViews(localizedContext.getPackageName(), R.layout.widget_projects);

        SharedPreferences theme_sp = localizedContext.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        // -1 when no theme has been saved; it is passed on to choose the header variant.
        int themeType = theme_sp.getInt("themeType", -1);

        int rootBackground = ThemeUtils.getThemeIconId(localizedContext);
        int headerBackground = ThemeUtils.getThemeIconVariantId(localizedContext, themeType, 0);

        views.setInt(R.id.widget_root, "setBackgroundResource", rootBackground);
        views.setInt(R.id.widget_header, "setBackgroundResource", headerBackground);

        views.setTextColor(R.id.widget_project_title, ThemeUtils.getThemeBackgroundColor(localizedContext));

        ThemeColors palette = ThemeUtils.getCurrentColorPreset(localizedContext);
        views.setInt(R.id.widget_add_task_button, "setColorFilter", palette.primary);
        views.setInt(R.id.imageViewProjectIcon, "setColorFilter", palette.onPrimary);


        SharedPreferences prefs = localizedContext.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE);
        // -1 means no project has been bound to this widget yet.
        long projectId = prefs.getLong("projectWidgetId_" + widgetId, -1);

        if(projectId == -1) {
            // A pending project id stored under createForProject. The first unbound widget to see
            // it takes it and removes the key, so later widgets are not bound to the same project.
            long createdFromApp = localizedContext.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE).getLong("createForProject", -1);
            if (createdFromApp == -1)
                DebugLogger.logValue(widgetId, "Widget created externally id: ", "WidgetDebug");
            else {
                Log.d("WidgetDebug", "Widget created through app" + "\n" +
                        "id: " + widgetId + "\n" +
                        "Project Id: " + createdFromApp);

                // Persists the binding, so later updates find it under projectWidgetId_ and no
                // longer need the pending key.
                WidgetUtils.saveProjectWidgetId(localizedContext, widgetId, createdFromApp);
                localizedContext.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE).edit().remove("createForProject").apply();
                projectId = createdFromApp;
            }
        }

        ProjectEntity project = DatabaseHelper.getInstance(localizedContext).projectDao().getById(projectId);
        // Any of these three cases leaves the widget in chooser mode, where only the tap target
        // for picking a project is visible.
        if(project == null || project.archived || project.deleted) {
            views.setViewVisibility(R.id.widget_title_enabled, View.VISIBLE);
            views.setViewVisibility(R.id.widget_project_plus, View.GONE);
            Intent projectChoiceIntent = new Intent(localizedContext, WidgetShowProjectAndHabitActivity.class);
            projectChoiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("habitType", false)
                    .putExtra("widgetId", widgetId);
            // The request code is the widget id, so each widget keeps its own PendingIntent with
            // its own widgetId extra. With FLAG_UPDATE_CURRENT, a shared code would overwrite
            // another widget's extras.
            PendingIntent pendingProjectIntent = PendingIntent.getActivity(localizedContext, widgetId, projectChoiceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            views.setOnClickPendingIntent(R.id.widget_title_enabled, pendingProjectIntent);
            // Returns early after pushing the chooser layout; nothing below is set for this
            // widget.
            appWidgetManager.updateAppWidget(widgetId, views);
            return;
        }

        views.setViewVisibility(R.id.widget_project_plus, View.VISIBLE);
        views.setViewVisibility(R.id.widget_add_task_layout, View.VISIBLE);
        views.setViewVisibility(R.id.widget_title_enabled, View.GONE);

        views.setTextViewText(R.id.widget_project_title, project.title);

        final LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = AppUtils.DATE_FORMAT;
        String days_left_text = "";
        // Whole days from today to endDate. A positive value is time remaining, a negative value
        // means the deadline has passed, and zero falls to the single fixed string. Example: today
        // the 10th and endDate the 7th gives -3.
        long days_left = today.until(project.endDate, ChronoUnit.DAYS);
        int textColor = ThemeUtils.getThemeBackgroundColor(localizedContext);

        if(days_left > 0){
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            days_left_text = localizedContext.getResources().getQuantityString(R.plurals.days_left, (int) days_left, (int) days_left);
        } else if (days_left < 0) {
            // Made positive, so the past-deadline plural reads 3 rather than -3; the text color
            // also changes for this case.
            days_left = Math.abs(days_left);
            days_left_text = localizedContext.getResources().getQuantityString(R.plurals.days_back, (int) days_left, (int) days_left);
            textColor = localizedContext.getColor(NPFog.d(2132119044));
        } else
            days_left_text = localizedContext.getString(NPFog.d(2130808214));

        views.setTextColor(R.id.widget_project_deadline, textColor);
        views.setTextViewText(R.id.widget_project_deadline, days_left_text);

        ArrayList<TaskItem> allItems = DatabaseHelper.getInstance(localizedContext).taskDao().findByProjectId(project.id);
        ArrayList<TaskItem> tasks = new ArrayList<>();

        // Archived tasks are left out of both counts and the progress chart.
        for(TaskItem task : allItems) {
            if(!task.archived) tasks.add(task);
        }

        float percent = 0f;
        int totalTasks = tasks.size();
        int doneTasks = 0;

        // A task with subtasks counts as its subtasks instead of itself
        for (TaskItem task : tasks){
            // Two subtask queries per task, so each redraw costs more as the project grows.
            ArrayList<SubCheck> subtasks = DatabaseHelper.getInstance(localizedContext).subtaskDao().getSubChecksByParentId(task.id);
            ArrayList<SubCheck> doneSubtasks = DatabaseHelper.getInstance(localizedContext).subtaskDao().getDoneSubChecksByParentId(task.id);
            if(!subtasks.isEmpty()) {
                // The -1 removes the parent already counted in tasks.size(), and the parent's own
                // done flag is ignored. Example: one task with 3 subtasks, 1 of them done, plus
                // one plain done task gives total 2 + 3 - 1 = 4 and done 1 + 1 = 2.
                totalTasks += subtasks.size() - 1;
                doneTasks += doneSubtasks.size();
            } else if(task.done) doneTasks++;
        }

        int percentage = 0;

        if(totalTasks > 0) {
            // Integer division truncates: 2 of 3 done gives 66, not 67, and percent becomes 0.66
            // for the chart. With no tasks, both values stay 0 and no division happens.
            percentage = (doneTasks * 100) / totalTasks;
            percent = percentage / 100f;
        }

        // Renders like 2/4 • 50 followed by a suffix string.
        String taskProgressText = doneTasks + "/" + totalTasks + " • " + percentage + localizedContext.getString(NPFog.d(2130808263));
        views.setTextViewText(R.id.widget_project_progress_text, taskProgressText);
        views.setTextColor(R.id.widget_project_progress_text, ThemeUtils.getThemeSurfaceColor(localizedContext));

        Bitmap progressBitmap;

        int sizeWidth = AppUtils.dpToPx(localizedContext, 48);
        int adjustedProgressColor = ThemeUtils.adjustColorForTheme(localizedContext, project.color);
        int defaultColor = project.color;
        // RemoteViews take a bitmap rather than a custom drawable, so the progress ring is drawn
        // into a 48dp square bitmap first. The ring gets the theme-adjusted color and the raw
        // project color.
        progressBitmap = Bitmap.createBitmap(sizeWidth, sizeWidth, Bitmap.Config.ARGB_8888);
        CircleProgressDrawable circleDrawable = new CircleProgressDrawable(localizedContext, adjustedProgressColor, defaultColor, percent);
        Canvas canvas = new Canvas(progressBitmap);
        circleDrawable.setBounds(0, 0, sizeWidth, sizeWidth);
        circleDrawable.draw(canvas);

        views.setImageViewBitmap(R.id.widget_project_progress, progressBitmap);

        // Looks up a custom image stored for this project, keyed by its id as a string. A null
        // result selects the drawn fallback icon.
        Uri imageUri = AppUtils.getImageUri(localizedContext, project.id + "");

        if (imageUri != null) {
            int iconSize = 40;
            // Any failure while opening, decoding or scaling is caught. If decodeStream returns
            // null, createScaledBitmap throws and this same catch applies, so the widget update
            // continues with a null icon.
            try (InputStream inputStream = localizedContext.getContentResolver().openInputStream(imageUri)) {
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                int sizePx = AppUtils.dpToPx(localizedContext, iconSize);
                int cornerPx = AppUtils.dpToPx(localizedContext, 12);
                // Scaled to a 40dp square whatever the image's aspect ratio, then its corners are
                // rounded at 12dp.
                image = Bitmap.createScaledBitmap(image, sizePx, sizePx, true);
                projectIconBitmap = ThemeUtils.getRoundedBitmap(image, cornerPx);
            } catch (Exception e) {
                Log.w("GenerateImage", e);
                projectIconBitmap = null;
            }
        } else {
            // Without a custom image, this drawable is painted over a rounded square filled with
            // the project color, at the same 40dp size and 12dp corners as the image path.
            Drawable iconDrawable = localizedContext.getDrawable(NPFog.d(2132511995));
            int color = project.color;
            int sizePx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40, localizedContext.getResources().getDisplayMetrics());
            int cornerPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12, localizedContext.getResources().getDisplayMetrics());

            Bitmap roundedBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(roundedBitmap);

            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Both gradient stops are the same color, so the fill is solid.
            LinearGradient gradient = new LinearGradient(
                    0, 0, sizePx, sizePx,
                    new int[] {color, color},
                    null,
                    Shader.TileMode.CLAMP
            );
            bgPaint.setShader(gradient);

            Path clipPath = new Path();
            RectF rect = new RectF(0, 0, sizePx, sizePx);
            clipPath.addRoundRect(rect, cornerPx, cornerPx, Path.Direction.CW);
            // Clipping before drawing rounds the corners of the fill, and the drawable drawn
            // afterwards is clipped the same way.
            canvas2.clipPath(clipPath);
            canvas2.drawRect(rect, bgPaint);

            if (iconDrawable != null) {
                // Integer padding: at 120 px (40dp at density 3) it is 1 px, and below 90 px it is
                // 0.
                int padding = sizePx / 90;
                iconDrawable.setBounds(padding, padding, sizePx - padding, sizePx - padding);
                iconDrawable.draw(canvas2);
            }

            projectIconBitmap = roundedBitmap;
        }

        views.setImageViewBitmap(R.id.widget_project_icon, projectIconBitmap);

        Intent adapterIntent = new Intent(localizedContext, WidgetProjectService.class);

        adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // A distinct data URI per widget makes each adapter intent unequal, so the system binds a
        // separate factory for each widget. Extras alone do not make intents differ.
        adapterIntent.setData(Uri.parse("widget://" + widgetId));
        views.setRemoteAdapter(R.id.widget_project_list, adapterIntent);

        Intent addTaskIntent = new Intent(localizedContext, WidgetProjectProvider.class);
        addTaskIntent.setAction("com.taldenex.projectwidget.ACTION_ADD_TASK");
        PendingIntent addTaskPendingIntent = PendingIntent.getBroadcast(localizedContext, 0, addTaskIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.widget_add_task_layout, addTaskPendingIntent);

        Intent mainAppIntent = new Intent(localizedContext, MainActivity.class);
        mainAppIntent.putExtra("projId", project.id);
        mainAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Keyed by the widget id, so each widget opens its own project.
        PendingIntent pendingMain = PendingIntent.getActivity(localizedContext, widgetId, mainAppIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_project_top_section, pendingMain);

        Intent intentWidgetAdd = new Intent(localizedContext, WidgetAddTaskActivity.class);
        intentWidgetAdd.putExtra("projectId", project.id);
        intentWidgetAdd.putExtra("widgetId", widgetId);
        intentWidgetAdd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The request code is the project id, so there is one PendingIntent per project. With
        // FLAG_UPDATE_CURRENT, the most recently updated widget's extras apply to all widgets
        // showing that project.
        PendingIntent addTaskActIntent = PendingIntent.getActivity(localizedContext, (int) project.id, intentWidgetAdd, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Set after the broadcast target on the same view, so this activity launch replaces it as
        // the tap action.
        views.setOnClickPendingIntent(R.id.widget_add_task_layout, addTaskActIntent);

        Intent clickIntent = new Intent(localizedContext, WidgetProjectProvider.class);
        clickIntent.setAction("com.taldenex.projectwidget.ACTION_CLICK_TASK");
        // onReceive reads is_parent, task_id and subtask_id. These must come from each row's
        // fill-in intent merged into this template, and that merge needs FLAG_MUTABLE.
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(localizedContext, 0, clickIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        views.setPendingIntentTemplate(R.id.widget_project_list, clickPendingIntent);

        appWidgetManager.updateAppWidget(widgetId, views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id is redrawn on its own; a widget with no project still gets its chooser layout.
        for (int widgetId : appWidgetIds) {updateWidget(context, appWidgetManager, widgetId);}
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive already dispatches framework broadcasts such as update and delete. A
        // null action stops at the next check, and every other action falls through to the refresh
        // at the end.
        super.onReceive(context, intent);

        if(intent.getAction() == null) return;

        if(intent.getAction().equals("com.taldenex.projectwidget.ACTION_CLICK_TASK")) {

            // Tells a tapped task row apart from a tapped subtask row; a missing extra is treated
            // as a subtask.
            if (intent.getBooleanExtra("is_parent", false)) {
                long id = intent.getLongExtra("task_id", -1);
                TaskItem parent = DatabaseHelper.getInstance(context).taskDao().findById(id);
                if(parent != null) {
                    ArrayList<SubCheck> allSubtasks = DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(parent.id);
                    // A parent with subtasks toggles expanded instead of done, because its done
                    // flag is recomputed from its subtasks whenever one of them is toggled.
                    if(!allSubtasks.isEmpty()) {
                        parent.expanded = !parent.expanded;
                    } else {
                        parent.done = !parent.done;
                        if(parent.done) {
                            // doneDate is only set when marking a task done; unmarking keeps the
                            // old date.
                            parent.doneDate = LocalDate.now();
                            AppUtils.vibrateTap(context);
                        }
                    }
                    DatabaseHelper.getInstance(context).taskDao().update(parent);
                }
            } else {
                long id = intent.getLongExtra("subtask_id", -1);
                SubCheck subtask = DatabaseHelper.getInstance(context).subtaskDao().getSubCheck(id);
                if(subtask != null) {
                    subtask.done = !subtask.done;
                    DatabaseHelper.getInstance(context).subtaskDao().updateSubCheck(subtask);
                    if(subtask.done) AppUtils.vibrateTap(context);
                    TaskItem parentTask = DatabaseHelper.getInstance(context).taskDao().findById(subtask.parentCheckId);
                    if(parentTask != null) {
                        ArrayList<SubCheck> allSubtasks = DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(parentTask.id);
                        // After each subtask toggle, the parent's done state is recomputed from
                        // all its subtasks, so unticking one subtask also unticks the parent.
                        boolean allSubtasksDone = allSubtasks.stream().allMatch(new SubtaskDonePredicate());
                        parentTask.done = allSubtasksDone;
                        DatabaseHelper.getInstance(context).taskDao().update(parentTask);
                    }
                }
            }
            // Both widget kinds are refreshed after a toggle, not only project widgets.
            WidgetUtils.refreshDailyTaskWidgets(context);
            WidgetUtils.refreshProjectWidgets(context);
        }

        // Reached by every non-null action, so any broadcast to this provider reloads the list
        // rows and redraws all of its widgets, not just the one that sent it.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, WidgetProjectProvider.class));
        // Makes each widget's list factory requery its rows, so toggled rows show their new state.
        manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_project_list);
        onUpdate(context, manager, appWidgetIds);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Removes the project binding of each deleted widget, with a single apply for the whole
        // batch.
        SharedPreferences prefs = context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        for (int widgetId : appWidgetIds) {
            editor.remove("projectWidgetId_" + widgetId);
        }
        editor.apply();
    }
}
