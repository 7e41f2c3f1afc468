/*
 * WorkManager worker that reschedules one project's reminder by reading the "project_id" input,
 * loading that project and passing it to ActionHandler.scheduleProjectNotification. It returns
 * success even when the id is absent or the project no longer exists, so such runs are not
 * retried.
 */
package com.taldenex.todo.NotificationPackage;

import app.helpers.DataBundle;
import androidx.work.ListenableWorker.Result;

import app.actions.ActionHandler;

import app.check.ProjectEntity;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

public class WorkerRescheduleProject extends Worker {

    public WorkerRescheduleProject(
            Context context,
            WorkerParameters params
    ) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        DataBundle inputData = new DataBundle(getInputData());
        Object value = inputData.values.get("project_id");
        // Only a Long value counts; a missing key or a value of another type becomes -1, which
        // skips the lookup.
        long projectId = value instanceof Long ? (Long) value : -1L;

        if (projectId != -1) {
            Context context = getApplicationContext();
            // The long id is narrowed to int to match the DAO lookup.
            ProjectEntity project = DatabaseHelper.getInstance(context).projectDao().getById((int) projectId);
            if (project != null) {
                ActionHandler.getInstance(context)
                        .scheduleProjectNotification(project);
            }
        }
        return Result.success();
    }
}
