/*
 * Builds the task list for one date or one project when started with widget extras, then opens a
 * TaskDialog. The extras selectedDate, projectId and widgetId are read first, and a projectId
 * other than -1 switches to project mode, which loads that project's tasks. Otherwise the list
 * combines tasks found by date, overdue tasks, planned tasks whose project is usable, and one task
 * per habit that falls on the date, with done taken from its history. The list is then sorted. The
 * dialog is shown for the parsed selectedDate with a WrappedTarget of kind 13 on this activity.
 */
package com.taldenex.todo.Activities;

import app.actions2.WrappedTarget;

import app.billing.ProPurchaseManager;

import app.check.Habit;
import app.check.LocalDateConverter;
import app.check.ProjectEntity;
import app.check.TaskItem;

import app.dialogs.TaskDialog;

import app.ui.listeners.IntFieldExtractor;

import app.ui.AppUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class WidgetAddTaskActivity extends AppCompatActivity {

    /**
     * The date string from the intent, passed as-is to the DAO date queries and parsed with
     * LocalDateConverter for the habit arithmetic.
     */
    public String selectedDate;
    public long projectId;
    public int widgetId;

    public ArrayList tasks = new ArrayList();

    public ProjectEntity project;
    public boolean isProjectTask;
    public TaskDialog dateSheet;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        selectedDate = intent.getStringExtra("selectedDate");
        // -1 is the default when the extra is missing, and it means no project.
        projectId = intent.getLongExtra("projectId", -1);
        widgetId = intent.getIntExtra("widgetId", -1);
        isProjectTask = projectId != -1;

        if (isProjectTask) {
            if (tasks == null) {
                tasks = new ArrayList();
            }

            project = DatabaseHelper.getInstance(this).projectDao().getById(projectId);
            if (project != null) {
                tasks.clear();
                tasks = DatabaseHelper.getInstance(this).taskDao().findByProjectId(project.id);
                // Project tasks are sorted by IntFieldExtractor kind 1, while date mode uses kind
                // 0.
                tasks.sort(Comparator.comparingInt(new IntFieldExtractor(1)));
            }
        } else {
            if (tasks == null) {
                tasks = new ArrayList();
            }

            tasks.clear();
            tasks = DatabaseHelper.getInstance(this).taskDao().findByDate(selectedDate);

            ArrayList movedList = DatabaseHelper.getInstance(this).taskDao().findOverdue(selectedDate);
            tasks.addAll(movedList);

            ArrayList plannedTasks = DatabaseHelper.getInstance(this).taskDao().findByDoingDate(selectedDate);
            Iterator iterator = plannedTasks.iterator();
            while (iterator.hasNext()) {
                TaskItem task = (TaskItem) iterator.next();
                ProjectEntity entity = DatabaseHelper.getInstance(this).projectDao().getById(task.projId);
                // A planned task is kept only when its project exists and is neither archived nor
                // deleted.
                if (entity == null || entity.archived || entity.deleted) {
                    continue;
                }
                tasks.add(task);
            }

            // The cutoff for repeats is the selected date, not the system date.
            LocalDate today = LocalDateConverter.parse(selectedDate);
            ArrayList habitList = DatabaseHelper.getInstance(this).habitDao().getHabitsForDate(selectedDate);
            Iterator repeatIterator = habitList.iterator();
            while (repeatIterator.hasNext()) {
                Habit habit = (Habit) repeatIterator.next();

                TaskItem fakeTask = DatabaseHelper.getInstance(this).taskDao().findByHabitId(habit.id);
                List actualRepeats = new ArrayList();
                LocalDate start = habit.startDate;

                // Collects every repeat date from startDate up to and including the selected date,
                // in steps of repeatDay. Example: starting on day 1 with repeatDay 3, a selection
                // of day 7 collects days 1, 4 and 7 and matches, while day 8 collects the same
                // three and does not.
                while (start.isBefore(today) || start.isEqual(today)) {
                    actualRepeats.add(LocalDateConverter.format(start));
                    start = start.plusDays(habit.repeatDay);
                }

                // The match compares strings, so selectedDate must have the exact format that
                // LocalDateConverter.format produces.
                if (actualRepeats.contains(selectedDate)) {
                    // done is true exactly when a history row exists for this habit and the
                    // selected date.
                    fakeTask.done = DatabaseHelper.getInstance(this).habitHistoryDao().getHabitHistory(habit.id, selectedDate) != null;
                    tasks.add(fakeTask);
                }
            }

            tasks.sort(Comparator.comparingInt(new IntFieldExtractor(0)));
        }

        dateSheet = new TaskDialog();

        // The ProPurchaseManager instance is requested before the dialog opens, and its return
        // value is not kept.
        ProPurchaseManager.getInstance(this);
        dateSheet.show(
                this,
                AppUtils.parseDate(selectedDate),
                null,
                new WrappedTarget(13, this)
        );
    }
}
