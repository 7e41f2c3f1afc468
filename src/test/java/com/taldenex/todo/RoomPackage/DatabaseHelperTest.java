/*
 * Checks each DAO of DatabaseHelper against a real database. It also checks that a version 2 file
 * written by hand opens as version 3, with its rows kept and the new columns filled. Each test
 * starts with DatabaseHelper.instance cleared, so getInstance opens the file afresh, and tearDown
 * closes and clears it again. Queries that take a date get it as a year-month-day string, the same
 * form the migration test stores. So these tests pin both the stored date format and each query's
 * filter.
 */
package com.taldenex.todo.RoomPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.check.CheckDao;
import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitDao;
import app.check.HabitHistoryEntity;
import app.check.SubCheck;
import app.check.ProjectDao;
import app.check.ProjectEntity;
import app.check.SubCheckDao;
import app.check.TaskItem;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * A fixed day keeps the date strings passed to the queries in step with the stored dates.
     */
    private static final LocalDate DAY = LocalDate.of(2026, 3, 5);
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance open the file anew; the migration test depends
        // on this to see its hand-made file.
        DatabaseHelper.instance = null;
    }

    @After
    public void tearDown() {
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
            DatabaseHelper.instance = null;
        }
    }

    /**
     * Each task starts with null done and due dates and not done. -1 marks no project or habit, as
     * the daily task's projId reading back as -1 shows.
     */
    private static TaskItem task(String name, LocalDate date, long projId, long habitId) {
        TaskItem task = new TaskItem(name, date, null, null, projId, habitId, false, false, 0, 0, false, false, 0, 0);
        return task;
    }

    private static ArrayList<String> names(ArrayList<TaskItem> tasks) {
        ArrayList<String> names = new ArrayList<>();
        for (TaskItem task : tasks) {
            names.add(task.name);
        }
        return names;
    }

    @Test
    public void tasks() {
        CheckDao dao = DatabaseHelper.getInstance(context).taskDao();
        TaskItem daily = task("daily", DAY, -1, -1);
        // The returned row id is kept on the task, so later update, markDone and delete calls
        // reach the right row.
        daily.id = dao.insert(daily);
        TaskItem overdue = task("overdue", DAY.minusDays(2), -1, -1);
        overdue.passOn = true;
        overdue.id = dao.insert(overdue);
        TaskItem ofProject = task("project", DAY, 7, -1);
        ofProject.doingDate = DAY;
        ofProject.id = dao.insert(ofProject);
        // Each of the four tasks is meant for its own query. daily is found by date, overdue by
        // its older date and passOn, project by doing date and by project id, and habit by habit
        // id.
        dao.insert(task("habit", DAY, -1, 9));

        // Three tasks carry DAY as their date, yet only daily is found, so tasks tied to a project
        // or a habit are left out.
        assertEquals(java.util.List.of("daily"), names(dao.findByDate("2026-03-05")));
        assertEquals(java.util.List.of("overdue"), names(dao.findOverdue("2026-03-05")));
        assertEquals(java.util.List.of("project"), names(dao.findByDoingDate("2026-03-05")));
        assertEquals(java.util.List.of("project"), names(dao.findByProjectId(7)));
        assertEquals("habit", dao.findByHabitId(9).name);

        // The update must store every changed field and leave untouched ones, such as projId, as
        // they were.
        daily.name = "renamed";
        daily.doneDate = DAY;
        daily.createdTime = 1234;
        dao.update(daily);
        TaskItem read = dao.findById(daily.id);
        assertEquals("renamed", read.name);
        assertEquals(DAY, read.doneDate);
        assertEquals(1234, read.createdTime);
        assertEquals(-1, read.projId);

        // Once done, the task drops out of findOverdue, so that query also requires the task not
        // to be done.
        dao.markDone(overdue.id);
        assertTrue(dao.findById(overdue.id).done);
        assertTrue(dao.findOverdue("2026-03-05").isEmpty());

        dao.delete(read);
        assertNull(dao.findById(daily.id));
        // deleteAll empties the table, which is why even the habit task is no longer found.
        dao.deleteAll();
        assertNull(dao.findByHabitId(9));
    }

    @Test
    public void subtasksOfATask() {
        SubCheckDao dao = DatabaseHelper.getInstance(context).subtaskDao();
        // Two subtasks sit under parent 4, one of them done, and one under parent 5, so both the
        // parent filter and the done filter are exercised.
        SubCheck first = new SubCheck("first", 4, DAY, null, false, 0);
        first.id = dao.insertSubCheck(first);
        dao.insertSubCheck(new SubCheck("second", 4, DAY, DAY, true, 1));
        dao.insertSubCheck(new SubCheck("elsewhere", 5, DAY, null, false, 0));

        assertEquals(2, dao.getSubChecksByParentId(4).size());
        ArrayList<SubCheck> done = dao.getDoneSubChecksByParentId(4);
        assertEquals(1, done.size());
        assertEquals("second", done.get(0).name);

        // Marking first done moves it into the done list, which then holds two.
        first.done = true;
        first.doneDate = DAY;
        dao.updateSubCheck(first);
        assertTrue(dao.getSubCheck(first.id).done);
        assertEquals(2, dao.getDoneSubChecksByParentId(4).size());
        dao.deleteById(first.id);
        assertNull(dao.getSubCheck(first.id));
    }

    @Test
    public void projects() {
        ProjectDao dao = DatabaseHelper.getInstance(context).projectDao();
        // Its colour 5, emoji and end date are read back below to check the round trip.
        ProjectEntity live = new ProjectEntity("live", 5, "about", DAY, DAY.plusDays(9), 0, false, false, true, 2, 900, "*");
        live.id = dao.insert(live);
        ProjectEntity archived = new ProjectEntity("old", 1, null, DAY, null, 1, true, false, false, 0, 0, null);
        archived.id = dao.insert(archived);
        // gone is archived like old but also sets the flag after archived. getByArchived(true)
        // still returns only old, so that flag excludes it, while getAll counts all three.
        ProjectEntity deleted = new ProjectEntity("gone", 1, null, DAY, null, 2, true, true, false, 0, 0, null);
        dao.insert(deleted);

        assertEquals(3, dao.getAll().size());
        ArrayList<ProjectEntity> archivedOnes = dao.getByArchived(true);
        assertEquals(1, archivedOnes.size());
        assertEquals("old", archivedOnes.get(0).title);
        ProjectEntity read = dao.getById(live.id);
        assertEquals(5, read.color);
        assertEquals("*", read.emoji);
        assertEquals(DAY.plusDays(9), read.endDate);

        // Archiving live through update brings the archived count to two.
        read.archived = true;
        read.title = "done";
        dao.update(read);
        assertEquals(2, dao.getByArchived(true).size());
        assertEquals("done", dao.getById(live.id).title);
        dao.delete(read);
        assertNull(dao.getById(live.id));
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void habitHistory() {
        HabitHistoryDao dao = DatabaseHelper.getInstance(context).habitHistoryDao();
        // Habit 3 is done on DAY and the day after; habit 4 only on DAY.
        dao.insertHabitHistory(new HabitHistoryEntity(3, DAY));
        dao.insertHabitHistory(new HabitHistoryEntity(3, DAY.plusDays(1)));
        dao.insertHabitHistory(new HabitHistoryEntity(4, DAY));

        assertEquals(DAY, dao.getHabitHistory(3, "2026-03-05").doneDate);
        assertNull(dao.getHabitHistory(3, "2026-03-04"));
        ArrayList<HabitHistoryEntity> history = dao.getHabitHistories(3);
        // getHabitHistories lists the newest first: the day after DAY comes before DAY.
        assertEquals(DAY.plusDays(1), history.get(0).doneDate);
        assertEquals(DAY, history.get(1).doneDate);

        // Deleting by habit id and date removes only that row, leaving habit 3's other day and
        // habit 4's row in place.
        dao.deleteHabitHistory(3, "2026-03-05");
        assertNull(dao.getHabitHistory(3, "2026-03-05"));
        assertEquals(1, dao.getHabitHistories(3).size());
        assertEquals(1, dao.getHabitHistories(4).size());
    }

    @Test
    public void habits() {
        HabitDao dao = DatabaseHelper.getInstance(context).habitDao();
        // started begins on DAY with repeatDay 2, later starts three days after DAY, and paused
        // begins on DAY but is disabled.
        Habit started = new Habit();
        started.name = "run";
        started.startDate = DAY;
        started.repeatDay = 2;
        started.habitColor = 7;
        started.id = dao.insert(started);
        Habit later = new Habit();
        later.name = "later";
        later.startDate = DAY.plusDays(3);
        dao.insert(later);
        Habit paused = new Habit();
        paused.name = "paused";
        paused.startDate = DAY;
        paused.disabled = true;
        dao.insert(paused);

        assertEquals(3, dao.getAll().size());
        // Only started is due on DAY, because later has not begun and paused is disabled; both
        // exclusions are checked at once.
        ArrayList<Habit> due = dao.getHabitsForDate("2026-03-05");
        assertEquals(1, due.size());
        assertEquals("run", due.get(0).name);

        Habit read = dao.getById(started.id);
        assertEquals(7, read.habitColor);
        assertEquals(2, read.repeatDay);
        read.remind = true;
        read.remindTime = 3600000;
        dao.update(read);
        assertTrue(dao.getById(started.id).remind);
        // An id with no row yields null rather than an exception.
        assertNull(dao.getById(started.id + 100));
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void versionTwoDatabaseOpensAsThreeWithItsRows() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("todoDb"), null);
        old.execSQL("CREATE TABLE checkTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, createDate TEXT, doneDate TEXT, doingDate TEXT, projId INTEGER NOT NULL, habitId INTEGER NOT NULL, passOn INTEGER NOT NULL, done INTEGER NOT NULL, dailyOrder INTEGER NOT NULL, projectOrder INTEGER NOT NULL, expanded INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE subCheckTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, parentCheckId INTEGER NOT NULL, createDate TEXT, doneDate TEXT, done INTEGER NOT NULL, `order` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE projectTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, `desc` TEXT, startDate TEXT, endDate TEXT, `order` INTEGER NOT NULL, archived INTEGER NOT NULL, deleted INTEGER NOT NULL, remind INTEGER NOT NULL, repeatDay INTEGER NOT NULL, remindTime INTEGER NOT NULL, imgBgIndex INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE habitTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, `desc` TEXT, disabled INTEGER NOT NULL, startDate TEXT, repeatDay INTEGER NOT NULL, remind INTEGER NOT NULL, remindTime INTEGER NOT NULL, `order` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE habitHistoryTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, habitId INTEGER NOT NULL, doneDate TEXT)");
        old.execSQL("INSERT INTO checkTable VALUES (1, 'kept', '2026-03-05', NULL, NULL, -1, -1, 1, 0, 2, 0, 1)");
        old.execSQL("INSERT INTO subCheckTable VALUES (1, 'step', 1, '2026-03-05', NULL, 0, 0)");
        old.execSQL("INSERT INTO projectTable VALUES (4, 'plan', 'about it', '2026-03-01', '2026-03-30', 0, 0, 0, 1, 3, 600, 2)");
        old.execSQL("INSERT INTO habitTable VALUES (6, 'read', 'pages', 0, '2026-03-01', 1, 0, 0, 0)");
        old.execSQL("INSERT INTO habitHistoryTable VALUES (1, 6, '2026-03-04')");
        // setVersion stores SQLite's user version, so the open below finds 2 and has to migrate to
        // 3.
        old.setVersion(2);
        old.close();

        DatabaseHelper db = DatabaseHelper.getInstance(context);
        // After opening, the database reports version 3.
        assertEquals(3, db.g().D().s());
        TaskItem task = db.taskDao().findById(1);
        assertEquals("kept", task.name);
        // Task columns that version 2 lacks come back as false for archived and 0 for remindTime.
        assertTrue(task.passOn);
        assertFalse(task.archived);
        assertEquals(0, task.remindTime);
        assertEquals("step", db.subtaskDao().getSubCheck(1).name);
        ProjectEntity project = db.projectDao().getById(4);
        // The old desc column reads back as description, and imgBgIndex 2 reads back as colour 2.
        // The project's emoji, absent in version 2, comes back empty.
        assertEquals("about it", project.description);
        assertEquals(2, project.color);
        assertEquals("", project.emoji);
        assertEquals(600, project.remindTime);
        Habit habit = db.habitDao().getById(6);
        assertEquals("pages", habit.desc);
        assertEquals(0, habit.habitColor);
        // Unlike the project's emoji, the habit's emoji comes back null, while its colour comes
        // back as 0.
        assertNull(habit.habitEmoji);
        assertEquals(LocalDate.of(2026, 3, 4), db.habitHistoryDao().getHabitHistory(6, "2026-03-04").doneDate);
    }
}
