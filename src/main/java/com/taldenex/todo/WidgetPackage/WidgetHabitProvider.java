/*
 * Runs the single-habit widget, which shows one habit's name, its streak and the last seven days.
 * Each instance finds its habit through the WidgetPrefs key "habitWidgetId_<widget id>".
 * updateWidget fills that key once from the "createForHabit" value left by WidgetPinReceiver, and
 * onDeleted removes it. A tap on a day sends ACTION_CLICK_DAY carrying the habit, date and widget
 * id. onReceive toggles that day's history row, refreshes the widgets and redraws the tapped
 * instance. Without a usable, enabled habit, the widget shows an empty view that opens the habit
 * picker.
 */
package com.taldenex.todo.WidgetPackage;

import app.ui.AppUtils;
import app.ui.Languages;

import app.check.HabitHistoryEntity;
import app.check.Habit;
import app.check.HabitHistoryDao;

import app.widget.util.WidgetUtils;

import app.theme.ThemeUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.taldenex.todo.R;
import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.Activities.WidgetShowProjectAndHabitActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import np.NPFog;

/**
 * Implementation of App Widget functionality.
 */

public class WidgetHabitProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context,appWidgetManager,appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Each deleted instance's mapping is removed so it stays out of WidgetPrefs. apply writes
        // in the background once all keys are queued.
        SharedPreferences.Editor editor = context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE).edit();

        for (int appWidgetId : appWidgetIds) {
            editor.remove("habitWidgetId_" + appWidgetId);
        }

        editor.apply();
    }

    private final static String ACTION_CLICK_DAY = "com.taldenex.habitwidget.ACTION_CLICK_DAY";
    private final static String ACTION_CLICK_HABIT = "com.taldenex.habitwidget.ACTION_CLICK_HABIT";


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // These extras come from the per-day intents built in updateWidget.
        if(ACTION_CLICK_DAY.equals(intent.getAction())){
            String clickedDate = intent.getStringExtra("clicked_date");
            long habitId = intent.getLongExtra("habit_id",-1);
            int widgetId = intent.getIntExtra("widget_id",AppWidgetManager.INVALID_APPWIDGET_ID);

            // An invalid widget id is rejected along with missing extras.
            if(clickedDate == null || habitId == -1 || widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return;

            Log.d("Habit Widget","Inside Habit Date Tap");
            HabitHistoryDao habitHistoryDao = DatabaseHelper.getInstance(context).habitHistoryDao();
            HabitHistoryEntity habitHistoryData = habitHistoryDao.getHabitHistory(habitId,
                    clickedDate);

            // A tap toggles the day. An existing row goes through deleteHabitHistory, and a missing
            // row is inserted.
            if(habitHistoryData!=null){
                // Remove
                habitHistoryDao.deleteHabitHistory(habitId,clickedDate);
                // Both branches refresh the widgets through WidgetUtils, so the other widgets
                // follow the change before this instance is redrawn below.
                WidgetUtils.refreshAllWidgets(context);
            }
            else{
                // Add
                habitHistoryData = new HabitHistoryEntity();
                habitHistoryData.doneDate = AppUtils.parseDate(clickedDate);
                habitHistoryData.habitId = habitId;

                habitHistoryDao.insertHabitHistory(habitHistoryData);
                AppUtils.vibrateTap(context);
                WidgetUtils.refreshAllWidgets(context);
            }

            // The tapped instance is redrawn directly with its id from the intent.
            updateWidget(context, AppWidgetManager.getInstance(context), widgetId);
        }
        else if(ACTION_CLICK_HABIT.equals(intent.getAction())){
            long habitId = intent.getLongExtra("habit_id",-1);

        }
    }



    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Locale locale = Languages.getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);


        RemoteViews views = new RemoteViews(localizedContext.getPackageName(), R.layout.widget_habit);

        // Get current theme
        int backgroundIcon = R.drawable.green_rounded;
        // themeType -1 follows system dark mode, giving blue when dark and green when light. 0
        // gives green, 2 gives red, and any other value, including 1, gives blue.
        SharedPreferences sp = localizedContext.getSharedPreferences("appTheme", Context.MODE_PRIVATE);

        int themeType = sp.getInt("themeType", -1);
        if(themeType == -1) backgroundIcon = AppUtils.isDarkMode(localizedContext) ? R.drawable.blue_rounded : R.drawable.green_rounded;
        else if(themeType == 0) backgroundIcon = R.drawable.green_rounded;
        else if(themeType == 2) backgroundIcon =  R.drawable.red_rounded;
        else backgroundIcon = R.drawable.blue_rounded;

        // Set theme
        views.setInt(R.id.widget_container,"setBackgroundResource",backgroundIcon);
        int themeBackgroundColor = ThemeUtils.getThemeBackgroundColor(localizedContext);
        views.setTextColor(R.id.habit_name_tv, themeBackgroundColor);
        views.setTextColor(R.id.streak_tv, themeBackgroundColor);
        views.setTextColor(R.id.streak_label, themeBackgroundColor);
        views.setInt(R.id.fire_icon,"setColorFilter",themeBackgroundColor);


        // Log
        android.util.Log.d("WidgetDebug", "Updating widget ID: " + appWidgetId);

        // Check if the widget was created from the app
        SharedPreferences preferences = localizedContext.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE);
        // A saved mapping wins. Only an instance without one checks the one-shot "createForHabit"
        // value.
        long habitId = preferences.getLong("habitWidgetId_" + appWidgetId, -1);
        if(habitId == -1){

            // Created from app
            habitId = preferences.getLong("createForHabit",-1);
            if(habitId != -1) {
                android.util.Log.d("WidgetDebug",
                        "Widget created through app"
                                + "\nid: " + appWidgetId
                                + "\nHabit Id: " + habitId);

                // The first instance updated without a mapping claims the pending habit. Removing
                // the value afterwards stops a second instance from claiming it too.
                WidgetUtils.saveHabitWidgetId(localizedContext,appWidgetId, habitId);
                localizedContext.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE).edit().remove("createForHabit").apply();
            }
            else{
                // Created externally
                android.util.Log.d("WidgetDebug","Widget created externally id: " + appWidgetId);
                }
        }

        // Get habit
        Habit habit = DatabaseHelper.getInstance(localizedContext).habitDao().getById(habitId);

        // Decide which view to display
        if(habit != null && !habit.disabled) {
            views.setViewVisibility(R.id.widget_empty_container, View.GONE);
            views.setViewVisibility(R.id.main_layout, View.VISIBLE);
            views.setViewVisibility(R.id.streak_layout, View.VISIBLE);

            // A preset id above 0 selects the blue card colors, and any other id selects the green
            // ones. Within either family, themeType -1 follows dark mode, 0 takes light, 1 takes
            // dark, 2 takes the resource resolved through NPFog.d, and any other value takes
            // light.
            int undoneDayColor = localizedContext.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("themeColorPresetId", 0) > 0 ?
                    (themeType == -1 ? (AppUtils.isDarkMode(localizedContext)
                            ? localizedContext.getColor(R.color.cardDarkBlue)
                            : localizedContext.getColor(R.color.cardLightBlue))
                            : themeType == 0
                            ? localizedContext.getColor(R.color.cardLightBlue)
                            : themeType == 1
                            ? localizedContext.getColor(R.color.cardDarkBlue)
                            : themeType == 2
                            ? localizedContext.getColor(NPFog.d(2132118881)) : localizedContext.getColor(R.color.cardLightBlue))
                    : (themeType == -1 ? (AppUtils.isDarkMode(localizedContext)
                    ? localizedContext.getColor(R.color.cardDarkGreen)
                    : localizedContext.getColor(R.color.cardLightGreen))
                    : themeType == 0
                    ? localizedContext.getColor(R.color.cardLightGreen)
                    : themeType == 1
                    ? localizedContext.getColor(R.color.cardDarkGreen)
                    : themeType == 2
                    ? localizedContext.getColor(NPFog.d(2132118876)) : localizedContext.getColor(R.color.cardLightGreen));

            ArrayList<Integer> weekViewIds = new ArrayList<>();


            // Habit
            int habitColor = habit.habitColor;
            // This contrasting color is only used for the today label when today is done.
            int textColorOnHabit = ThemeUtils.getContrastColor(habitColor);

            views.setTextViewText(R.id.habit_name_tv,habit.name);
            long streakNum = AppUtils.countStreakWithFallback(
                    localizedContext,
                    habit,
                    LocalDate.now(),
                    true);

            views.setTextViewText(R.id.streak_tv,"" + streakNum);



            // Week
            weekViewIds.add(R.id.day1_frame);
            weekViewIds.add(R.id.day2_frame);
            weekViewIds.add(R.id.day3_frame);
            weekViewIds.add(R.id.day4_frame);
            weekViewIds.add(R.id.day5_frame);
            weekViewIds.add(R.id.day6_frame);
            weekViewIds.add(R.id.day7_frame);

            // Starting six days back makes the loop cover that day through today. For example, on
            // the 10th it draws the 4th to the 10th, with day7 being today.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -6);

            for(int i = 0; i < 7; i++){
                String date = AppUtils.formatDate(calendar.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());

                int dayViewId = weekViewIds.get(i);
                // One query per day means seven lookups per redraw. An existing history row means
                // done.
                HabitHistoryEntity habitHistory = DatabaseHelper.getInstance(localizedContext).habitHistoryDao().getHabitHistory(habitId,date);
                boolean isDone = habitHistory != null;
                views.setInt(dayViewId, "setColorFilter", isDone ? habitColor : undoneDayColor);

                // Only the last slot, today, has the today label, so only its text color depends
                // on the result.
                if(i==6)views.setTextColor(R.id.today_text, isDone ?textColorOnHabit :themeBackgroundColor);
                android.util.Log.d("Habit Widget",date + " : " + isDone);

                Intent clickIntent = new Intent(localizedContext, WidgetHabitProvider.class);
                clickIntent.setAction(ACTION_CLICK_DAY);
                clickIntent.putExtra("habit_id", habitId);
                clickIntent.putExtra("clicked_date", date); // Pass the clicked date

                clickIntent.putExtra("widget_id",appWidgetId);

                // Extras do not count toward PendingIntent identity, so every day of every
                // instance needs its own request code. For example, widget 3 uses 21 to 27 and
                // widget 4 uses 28 to 34. A shared code would let FLAG_UPDATE_CURRENT overwrite
                // one day's date with another's.
                PendingIntent clickPendingIntent = PendingIntent.getBroadcast(localizedContext, appWidgetId * 7 + i, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(dayViewId, clickPendingIntent);
                calendar.add(Calendar.DAY_OF_MONTH,1);
            }

            // Open habit details page
            Intent openHabitDetailsIntent = new Intent(localizedContext, HabitDetailsActivity.class);
            openHabitDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openHabitDetailsIntent.putExtra("habitId",habitId);
            // Using the widget id as the request code keeps one details intent per instance.
            PendingIntent openHabitDetailsPendingIntent = PendingIntent.getActivity(localizedContext, appWidgetId, openHabitDetailsIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.streak_layout, openHabitDetailsPendingIntent);

        } else {
            views.setViewVisibility(R.id.widget_empty_container, View.VISIBLE);
            views.setViewVisibility(R.id.main_layout, View.GONE);
            views.setViewVisibility(R.id.streak_layout, View.GONE);


            // Open WidgetShowProjectAndHabitActivity to pick a habit
            Intent intent = new Intent(localizedContext, WidgetShowProjectAndHabitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("habitType", true);
            // The picker receives this instance's id along with the habit-only flag.
            intent.putExtra("widgetId", appWidgetId);

            PendingIntent pendingIntent = PendingIntent.getActivity(localizedContext, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widget_empty_container, pendingIntent);
        }


        // Update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
