/*
 * Runs the daily task home-screen widget, which shows the tasks for one selected day. One static
 * calendar holds that day for every instance. The previous and next broadcasts shift it, and the
 * task-click broadcast toggles a task's expansion, its done flag, a habit's history row or a
 * subtask. After any broadcast that has an action, onReceive tells the list to reload and rebuilds
 * every instance through updateWidget. updateWidget builds the localized, themed header, attaches
 * WidgetDailyTaskService as the list adapter and wires all the click intents.
 */
package com.taldenex.todo.WidgetPackage;

import colorpicker.ThemeColors;

import app.ui.AppUtils;
import app.ui.Languages;

import app.check.HabitHistoryEntity;
import app.check.HabitHistoryDao;
import app.check.SubCheck;
import app.check.TaskItem;

import app.widget.SubtaskDonePredicate;

import app.widget.util.WidgetUtils;

import app.theme.ThemeUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.RemoteViews;

import com.taldenex.todo.R;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.WidgetAddTaskActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WidgetDailyTaskProvider extends AppWidgetProvider {

    /**
     * onReceive matches on these action strings. The broadcast intents built in updateWidget
     * target this class with one of them.
     */
    private static final String ACTION_PREVIOUS_DAY = "com.taldenex.dailytaskwidget.ACTION_PREVIOUS_DAY";
    private static final String ACTION_NEXT_DAY = "com.taldenex.dailytaskwidget.ACTION_NEXT_DAY";
    private static final String ACTION_CLICK_TASK = "com.taldenex.dailytaskwidget.ACTION_CLICK_TASK";
    private static final String ACTION_ADD_TASK = "com.taldenex.dailytaskwidget.ACTION_ADD_TASK";

    /**
     * The selected day is shared by all instances, by onReceive and by updateWidget. Being static,
     * it starts at the current time when the class loads and goes back to it if the process
     * restarts.
     */
    public static final Calendar calendar = Calendar.getInstance();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Every instance is rebuilt separately, but all of them show the same calendar day.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Only an intent without an action returns here. Every other action, including system
        // widget broadcasts already handled by super, falls through the switch to the refresh at
        // the end.
        if(intent.getAction()==null)return;

        switch (intent.getAction()) {

            case ACTION_PREVIOUS_DAY:
                // Calendar.add carries across months and years. For example, 1 March minus one day
                // gives the last day of February.
                calendar.add(Calendar.DAY_OF_MONTH,-1);
                break;
            case ACTION_NEXT_DAY:
                calendar.add(Calendar.DAY_OF_MONTH,1);
                break;
            case ACTION_CLICK_TASK:
                // This extra, like the ids read below, comes from the row's fill-in intent merged
                // into the template set in updateWidget. A missing extra counts as a subtask
                // click.
                boolean isTask = intent.getBooleanExtra("is_parent",false);
                if(isTask){
                    long taskID = intent.getLongExtra("task_id",-1);
                    TaskItem taskItem = DatabaseHelper.getInstance(context).taskDao().findById(taskID);
                    // An unknown id, including the -1 default, skips every write. The list refresh
                    // after the switch still runs.
                    if(taskItem == null) break;

                    // Check if task have sub tasks
                    List<SubCheck> subChecks = DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(taskItem.id);
                    // A task with subtasks only flips its expanded state on a tap. Its done flag
                    // is recomputed from the subtasks in the other branch.
                    if(!subChecks.isEmpty()) { // Has subtasks

                        taskItem.expanded = !taskItem.expanded;

                    } else {
                        // A habitId of -1 marks a plain task. Any other value links the row to a
                        // habit.
                        if (taskItem.habitId != -1) { // Is Habit

                            // The history key is the widget's selected day, not today. It is
                            // converted in the device time zone and formatted with
                            // AppUtils.formatDate, so the same string is used for the lookup, the
                            // insert and the delete.
                            LocalDate date = calendar.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                            String dateStr = AppUtils.formatDate(date);


                            // Toggle the habit for this date
                            HabitHistoryDao habitDao = DatabaseHelper.getInstance(context).habitHistoryDao();
                            HabitHistoryEntity exist = habitDao.getHabitHistory(taskItem.habitId,dateStr);

                            // The tap toggles the habit. A missing row is inserted with a
                            // vibration, and an existing row is deleted without one.
                            if(exist == null){ // Insert
                                HabitHistoryEntity habitHistoryEntity = new HabitHistoryEntity();
                                habitHistoryEntity.habitId = taskItem.habitId;
                                habitHistoryEntity.doneDate = AppUtils.parseDate(dateStr);

                                habitDao.insertHabitHistory(habitHistoryEntity);
                                AppUtils.vibrateTap(context);
                            }
                            else{ // Update
                                habitDao.deleteHabitHistory(taskItem.habitId,dateStr);
                            }

                            // Habit widgets show the same history rows, so they are redrawn after
                            // the change.
                            WidgetUtils.refreshHabitWidgets(context);
                        } else { // Is Simple Task
                            // Marking a task done stamps doneDate with the real current date, even
                            // when another day is selected. Unmarking it leaves the old doneDate
                            // in place.
                            taskItem.done = !taskItem.done;
                            if(taskItem.done) {
                                AppUtils.vibrateTap(context);
                                taskItem.doneDate = LocalDate.now();
                            }
                        }
                    }

                    // Update database
                    DatabaseHelper.getInstance(context).taskDao().update(taskItem);

                    // A projId of -1 means the task belongs to no project, so the project widgets
                    // are left alone.
                    if(taskItem.projId != -1) WidgetUtils.refreshProjectWidgets(context);
                }
                else{
                    long subtaskID = intent.getLongExtra("subtask_id",-1);

                    SubCheck subTask = DatabaseHelper.getInstance(context).subtaskDao().getSubCheck(subtaskID);
                    if(subTask==null)break;
                    subTask.done = !subTask.done;

                    // The subtask is saved before the parent is recomputed, so the query below
                    // already sees its new state.
                    DatabaseHelper.getInstance(context).subtaskDao().updateSubCheck(subTask);

                    if(subTask.done) AppUtils.vibrateTap(context);

                    TaskItem taskItem = DatabaseHelper.getInstance(context).taskDao().findById(subTask.parentCheckId);
                    if(taskItem!=null) {
                        // The parent is done only when every subtask passes SubtaskDonePredicate.
                        // For example, with two of three subtasks done, the parent becomes not
                        // done.
                        taskItem.done = DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(taskItem.id).stream().allMatch(new SubtaskDonePredicate());
                        DatabaseHelper.getInstance(context).taskDao().update(taskItem);
                    }
                }


                break;
        }

        // Every instance of this provider is refreshed, not just the one that was tapped.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, WidgetDailyTaskProvider.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        // Notify the widget data has changed
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.daily_task_list);

        // Trigger an update to refresh the widget
        onUpdate(context, appWidgetManager, appWidgetIds);

    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // The app's chosen language is applied to a copied configuration, so the strings and the
        // date format follow that setting rather than the system locale.
        Locale locale = Languages.getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);

        RemoteViews views = new RemoteViews(localizedContext.getPackageName(), R.layout.widget_daily_task);

        // Set theme
        views.setInt(R.id.current_date_container,"setBackgroundResource",ThemeUtils.getThemeIconId(localizedContext));
        views.setTextColor(R.id.current_date_tv, ThemeUtils.getThemeBackgroundColor(localizedContext));

        ThemeColors themeColors = ThemeUtils.getCurrentColorPreset(localizedContext);
        views.setInt(R.id.arrows_iv,"setColorFilter",themeColors.primary);
        views.setInt(R.id.plus_iv,"setColorFilter",themeColors.onPrimary);


        LocalDate date = calendar.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // For example, 5 March formats as "Mar 05" in English. Whenever relativeDayLabel returns
        // non-empty text, that text is shown in place of the date.
        String formattedDate = date.format(DateTimeFormatter.ofPattern("MMM dd", Languages.getAppLocale(localizedContext)));

        String relativeLabel = AppUtils.relativeDayLabel(localizedContext, date);
        views.setTextViewText(R.id.current_date_tv, relativeLabel.isEmpty() ? formattedDate : relativeLabel);

        // Set up the adapter for the ListView
        Intent intent = new Intent(localizedContext, WidgetDailyTaskService.class);
        // The list rows come from WidgetDailyTaskService, so a data-changed notice on this list id
        // reloads them.
        views.setRemoteAdapter(R.id.daily_task_list, intent);

        // Set up navigation buttons
        Intent previousIntent = new Intent(localizedContext, WidgetDailyTaskProvider.class);
        previousIntent.setAction(ACTION_PREVIOUS_DAY);
        // The previous, next and add broadcasts share request code 0, but their different actions
        // keep them separate PendingIntents.
        views.setOnClickPendingIntent(R.id.previous_button, PendingIntent.getBroadcast(localizedContext, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        Intent nextIntent = new Intent(localizedContext, WidgetDailyTaskProvider.class);
        nextIntent.setAction(ACTION_NEXT_DAY);
        views.setOnClickPendingIntent(R.id.next_button, PendingIntent.getBroadcast(localizedContext, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        // Set up the add task button
        Intent addTaskIntent = new Intent(localizedContext, WidgetDailyTaskProvider.class);
        addTaskIntent.setAction(ACTION_ADD_TASK);
        views.setOnClickPendingIntent(R.id.add_task_button, PendingIntent.getBroadcast(localizedContext, 0, addTaskIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));



        // Open the app at the selected date
        Intent clickIntent = new Intent(localizedContext, MainActivity.class);
        clickIntent.putExtra("animateTitle",false);
        clickIntent.putExtra("openDate",AppUtils.formatDate(date));
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is the current time cut to an int, so it changes on every rebuild. The
        // cleared task reopens MainActivity at the selected date.
        views.setOnClickPendingIntent(R.id.open_date_button, PendingIntent.getActivity(localizedContext, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        // Open WidgetAddTaskActivity from the add task button
        Intent clickIntentPlus = new Intent(localizedContext, WidgetAddTaskActivity.class);
        clickIntentPlus.putExtra("selectedDate", AppUtils.formatDate(date));
        clickIntentPlus.putExtra("widgetId",appWidgetId);
        clickIntentPlus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras do not count toward PendingIntent identity, so the widget id as request code gives
        // each instance its own intent.
        views.setOnClickPendingIntent(R.id.add_task_button, PendingIntent.getActivity(localizedContext,appWidgetId, clickIntentPlus, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));


        // Set up template for tasks
        Intent selectTaskIntent = new Intent(localizedContext, WidgetDailyTaskProvider.class);
        selectTaskIntent.setAction(ACTION_CLICK_TASK);
        // The template must be FLAG_MUTABLE because each row's fill-in intent adds the extras that
        // onReceive reads. An immutable template would not accept them.
        views.setPendingIntentTemplate(R.id.daily_task_list, PendingIntent.getBroadcast(localizedContext, 0, selectTaskIntent, PendingIntent.FLAG_MUTABLE  | PendingIntent.FLAG_UPDATE_CURRENT));


        // The whole set of views for this instance is replaced, not merged.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


}
