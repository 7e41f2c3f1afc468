/*
 * Supplies list rows for project widgets: it reads the widget id from the adapter intent built by
 * WidgetProjectProvider and creates a row factory for that widget.
 */
package com.taldenex.todo.WidgetPackage;

import app.widget.ProjectTaskViewFactory;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetProjectService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        int widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        return new ProjectTaskViewFactory(getApplicationContext(), widgetId);
    }
}
