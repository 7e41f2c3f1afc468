package com.taldenex.todo.NotificationPackage;

import helpers.TaskDetailFragment;

import app.actions.ActionHandler;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class WorkerRescheduleDaily extends Worker {

    public WorkerRescheduleDaily(
            Context context,
            WorkerParameters params
    ) {
        super(context, params);
    }

    @Override
    public final TaskDetailFragment doWork() {
        // Re-arms the daily notification through ActionHandler using the application context.
        ActionHandler.getInstance(mAppContext)
                .scheduleDailyNotification(0L);
        return new TaskDetailFragment();
    }
}
