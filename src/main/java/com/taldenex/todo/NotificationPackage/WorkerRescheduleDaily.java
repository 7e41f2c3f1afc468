/*
 * WorkManager worker that asks ActionHandler to schedule the daily notification again, passing 0L,
 * and reports success whenever that call returns, so WorkManager does not retry it.
 */
package com.taldenex.todo.NotificationPackage;

import androidx.work.ListenableWorker.Result;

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
    public final Result doWork() {
        ActionHandler.getInstance(getApplicationContext())
                .scheduleDailyNotification(0L);
        return Result.success();
    }
}
