/*
 * WorkManager worker that reschedules one habit's reminder by reading the "habit_id" input,
 * loading that habit and handing it to ActionHandler.scheduleHabitNotification. It returns success
 * even when nothing was scheduled, so missing or bad input is not retried.
 */
package com.taldenex.todo.NotificationPackage;

import app.helpers.DataBundle;
import androidx.work.ListenableWorker.Result;

import app.actions.ActionHandler;
import app.check.Habit;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

public class WorkerRescheduleHabit extends Worker {

    public WorkerRescheduleHabit(
            Context context,
            WorkerParameters params
    ) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        DataBundle inputData = new DataBundle(getInputData());
        Object value = inputData.values.get("habit_id");
        // Only a Long value counts; a missing key or a value of another type becomes -1 and skips
        // scheduling.
        long habitId = value instanceof Long ? (Long) value : -1L;

        if (habitId != -1) {
            Context context = getApplicationContext();
            // The long id is narrowed to int to match the DAO lookup.
            Habit habit = DatabaseHelper.getInstance(context).habitDao().getById((int) habitId);
            if (habit != null) {
                ActionHandler.getInstance(context)
                        .scheduleHabitNotification(habit);
            }
        }
        return Result.success();
    }
}
