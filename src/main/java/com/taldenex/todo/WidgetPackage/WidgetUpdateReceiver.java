/*
 * On any broadcast, moves the shared daily-widget calendar to 200 seconds from now, then refreshes
 * all widgets.
 */
package com.taldenex.todo.WidgetPackage;

import app.widget.util.WidgetUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent){
        WidgetDailyTaskProvider.calendar.setTimeInMillis(System.currentTimeMillis() + 200000);
        WidgetUtils.refreshAllWidgets(context);
    }
}
