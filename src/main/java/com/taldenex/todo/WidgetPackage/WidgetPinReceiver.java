/*
 * Receives the callback sent when a widget is pinned from the app. It stores the habit or project
 * id in WidgetPrefs under "createForHabit" or "createForProject", then refreshes that widget type
 * so the new instance's update can claim the id.
 */
package com.taldenex.todo.WidgetPackage;

import app.widget.util.WidgetUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WidgetPinReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("WidgetDebug","Widget Pin Received");
        // When both extras are present, the habit wins. When neither is present, the receiver only
        // logs.
        if(intent.hasExtra("habitId")){
            // Get the habit ID
            long habitId = intent.getLongExtra("habitId", -1);
            Log.d("WidgetDebug","WidgetPinReceiver has extra Habit Id: " + habitId);
            context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE).edit().putLong("createForHabit",habitId).apply();
            WidgetUtils.refreshHabitWidgets(context);
        }
        else if(intent.hasExtra("projectId")){
            // Get the project ID
            long projectId = intent.getLongExtra("projectId", -1);
            Log.d("WidgetDebug","WidgetPinReceiver has extra Project Id: " + projectId);
            context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE).edit().putLong("createForProject",projectId).apply();
            WidgetUtils.refreshProjectWidgets(context);
        }



    }
}
