/*
 * Each test starts from a fresh database holding one task named old on DAY. It writes a file into
 * the cache directory, points the activity's pickedUri at it and clicks ExportImportClickListener
 * kind 0. The asserts run right after the click, so they expect the import to be finished by then.
 * Even with clearing on, a file that is not JSON leaves the old task in place, so a parse failure
 * has to happen before anything is deleted.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import app.check.TaskItem;
import app.helpers.DragHelperBase;
import app.ui.AppUtils;

import com.taldenex.todo.Activities.ExportImportActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.io.File;
import java.io.FileWriter;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The backup import of the export and import screen, with "clear existing data" on. */
@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    private static final LocalDate DAY = LocalDate.of(2026, 7, 1);
    private ExportImportActivity activity;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        // get() without setup() gives the activity object without running its lifecycle, so no
        // layout is inflated.
        activity = Robolectric.buildActivity(ExportImportActivity.class).get();
        db = DatabaseHelper.getInstance(activity);
        db.taskDao().insert(task("old"));
    }

    @After
    public void tearDown() {
        db.close();
        DatabaseHelper.instance = null;
    }

    private static TaskItem task(String name) {
        // An undone task on DAY in no project (-1); old and new share this shape, so only the name
        // tells them apart.
        return new TaskItem(name, DAY, null, null, -1, -1, true, false, 0, 0, false, false, 0, 0);
    }

    private void importFile(String content) throws Exception {
        File file = new File(activity.getCacheDir(), "backup.json");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        // Setting pickedUri directly means no system file picker is needed.
        activity.pickedUri = Uri.fromFile(file);
        new ExportImportClickListener(activity, 0).onClick(null);
    }

    private List<String> tasksOfTheDay() {
        // Tasks are looked up by DAY's formatted date, so both the old and the imported task must
        // carry DAY.
        return db.taskDao().findByDate(AppUtils.formatDate(DAY)).stream().map(t -> t.name).collect(Collectors.toList());
    }

    @Test
    public void importReplacesTheDataWithTheBackup() throws Exception {
        // A backup with only a daily array is enough; the sections that are missing do not stop
        // the import, and old is cleared.
        JSONObject backup = new JSONObject().put("daily", new JSONArray().put(DragHelperBase.taskToJson(activity, task("new"))));
        importFile(backup.toString());
        assertEquals(List.of("new"), tasksOfTheDay());
    }

    @Test
    public void fileThatIsNotJsonLeavesTheDataAsItWas() throws Exception {
        importFile("this is not a backup");
        assertEquals(List.of("old"), tasksOfTheDay());
    }
}
