/*
 * Supplies the daily task widget's list rows by giving each request a new DailyTaskViewFactory
 * built on the application context.
 */
package com.taldenex.todo.WidgetPackage;

import app.widget.DailyTaskViewFactory;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetDailyTaskService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new DailyTaskViewFactory(getApplicationContext());
    }
}
