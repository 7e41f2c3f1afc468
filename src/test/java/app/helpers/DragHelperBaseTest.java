/*
 * Each test saves entities through the Room DAOs, converts them to JSON with DragHelperBase, reads
 * them back and compares each field. The toJson methods take a Context and look up an entity's
 * children in the database (a task's subtasks, a project's tasks, a habit's history), so the
 * children must be inserted before converting. The fromJson methods return only the parent entity,
 * so nested children are checked on the JSON side.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.check.Habit;
import app.check.HabitHistoryEntity;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.TaskItem;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The converters of the full and the project export and import. */
@RunWith(RobolectricTestRunner.class)
public class DragHelperBaseTest {
    private static final LocalDate DAY = LocalDate.of(2026, 3, 5);
    private Context context;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static singleton before getInstance makes a new database for this test
        // instead of reusing the one from the previous test.
        DatabaseHelper.instance = null;
        db = DatabaseHelper.getInstance(context);
    }

    @After
    public void tearDown() {
        db.close();
        // Cleared after closing, so a later getInstance never returns the closed helper.
        DatabaseHelper.instance = null;
    }

    private TaskItem savedTaskWithSubtask(long projId) {
        // Almost every field gets a non-default value so the asserts below can tell it was carried
        // over; the -1 after projId is the one that is not checked.
        TaskItem task = new TaskItem("write", DAY, null, DAY.plusDays(1), projId, -1, true, false, 2, 3, true, true, 1200, 3400);
        // The generated id is written back so the subtask below can point at this task and be
        // found again when the task is exported.
        task.id = db.taskDao().insert(task);
        db.subtaskDao().insertSubCheck(new SubCheck("outline", task.id, DAY, DAY, true, 1));
        return task;
    }

    @Test
    public void taskWithItsSubtasksComesBack() throws Exception {
        JSONObject json = DragHelperBase.taskToJson(context, savedTaskWithSubtask(-1));

        // The project id comes from the second argument, not from the JSON: 9 replaces the -1 that
        // was written, as the projId assert shows.
        TaskItem task = DragHelperBase.taskFromJson(json, 9);
        assertEquals("write", task.name);
        assertEquals(DAY, task.createDate);
        assertNull(task.doneDate);
        assertEquals(DAY.plusDays(1), task.doingDate);
        assertEquals(9, task.projId);
        assertTrue(task.passOn);
        assertFalse(task.done);
        assertEquals(2, task.dailyOrder);
        assertEquals(3, task.projectOrder);
        assertTrue(task.expanded);
        assertTrue(task.archived);
        assertEquals(1200, task.createdTime);
        assertEquals(3400, task.remindTime);

        JSONArray subtasks = json.getJSONArray("subCheckItemList");
        assertEquals(1, subtasks.length());
        // In the same way the parent id is the 12 passed in, not the id of the saved task.
        SubCheck subtask = DragHelperBase.subCheckFromJson(subtasks.getJSONObject(0), 12);
        assertEquals("outline", subtask.name);
        assertEquals(12, subtask.parentCheckId);
        assertEquals(DAY, subtask.createDate);
        assertEquals(DAY, subtask.doneDate);
        assertTrue(subtask.done);
        assertEquals(1, subtask.order);
    }

    @Test
    public void projectComesBackWithItsTasks() throws Exception {
        ProjectEntity project = new ProjectEntity("plan", 5, "about", DAY, DAY.plusDays(9), 2, true, false, true, 3, 900, "*");
        project.id = db.projectDao().insert(project);
        savedTaskWithSubtask(project.id);

        // The task saved under project.id is found and nested under checkItemList, each task with
        // its own subCheckItemList, so the export is two levels deep.
        JSONObject json = DragHelperBase.projectToJson(context, project);
        ProjectEntity read = DragHelperBase.projectFromJson(json);
        assertEquals("plan", read.title);
        assertEquals(5, read.color);
        assertEquals("about", read.description);
        assertEquals(DAY, read.startDate);
        assertEquals(DAY.plusDays(9), read.endDate);
        assertEquals(2, read.order);
        assertTrue(read.archived);
        assertFalse(read.deleted);
        assertTrue(read.remind);
        assertEquals(3, read.repeatDay);
        assertEquals(900, read.remindTime);
        assertEquals("*", read.emoji);
        JSONArray tasks = json.getJSONArray("checkItemList");
        assertEquals(1, tasks.length());
        assertEquals("outline", tasks.getJSONObject(0).getJSONArray("subCheckItemList").getJSONObject(0).getString("name"));
    }

    @Test
    public void projectFromAnOlderFileReadsItsOldKeys() throws Exception {
        // The null description, endDate and emoji are written as they are, to see how nulls come
        // back.
        JSONObject json = DragHelperBase.projectToJson(context, new ProjectEntity("plan", 0, null, DAY, null, 0, false, false, false, 0, 0, null));
        // Removing the current colour key and adding desc and imgBgIndex gives a project in the
        // older layout; projectFromJson falls back to those keys, so 4 ends up in color and
        // "about" in description.
        json.remove("projectColor");
        json.put("desc", "about").put("imgBgIndex", 4);
        ProjectEntity read = DragHelperBase.projectFromJson(json);
        assertEquals("about", read.description);
        assertEquals(4, read.color);
        // Nulls written for endDate and emoji come back as null, not as empty values.
        assertNull(read.endDate);
        assertNull(read.emoji);
    }

    @Test
    public void habitComesBackAndItsHistoryIsWritten() throws Exception {
        Habit habit = new Habit();
        habit.name = "read";
        habit.desc = "pages";
        habit.startDate = DAY;
        habit.repeatDay = 2;
        habit.remind = true;
        habit.remindTime = 3600000;
        habit.order = 4;
        habit.habitColor = 7;
        habit.habitEmoji = "+";
        habit.id = db.habitDao().insert(habit);
        // One history row on DAY, which habitToJson writes into the history array.
        db.habitHistoryDao().insertHabitHistory(new HabitHistoryEntity(habit.id, DAY));

        JSONObject json = DragHelperBase.habitToJson(context, habit);
        Habit read = DragHelperBase.habitFromJson(json);
        assertEquals("read", read.name);
        assertEquals("pages", read.desc);
        // disabled was never set, so this checks that its default survives the round trip.
        assertFalse(read.disabled);
        assertEquals(DAY, read.startDate);
        assertEquals(2, read.repeatDay);
        assertTrue(read.remind);
        assertEquals(3600000, read.remindTime);
        assertEquals(4, read.order);
        assertEquals(7, read.habitColor);
        assertEquals("+", read.habitEmoji);
        // History dates are written as year-month-day strings, so DAY appears as 2026-03-05.
        assertEquals("2026-03-05", json.getJSONArray("history").getJSONObject(0).getString("doneDate"));
    }
}
