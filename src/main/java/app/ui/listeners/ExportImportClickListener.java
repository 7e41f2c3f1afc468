/*
 * Handles the buttons of the export and import screen, with mode picking the action. Mode 0 reads
 * a JSON file from pickedUri and inserts its daily tasks, habits and projects through the DAOs
 * from DatabaseHelper. Mode 4 reads those tables back out and saves them as a timestamped JSON
 * file. Modes 1 and 3 open the documents folder, 2 closes the screen, and any other value launches
 * the system file picker. The option toggles that ExportToggleListener stores on the activity
 * decide which sections are imported or exported, and all database work runs synchronously inside
 * the click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.taldenex.todo.Activities.ExportImportActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.actions.ActionHandler;
import app.actions2.WrappedTarget;
import app.check.CheckDao;
import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitDao;
import app.check.HabitHistoryEntity;
import app.check.ProjectDao;
import app.check.ProjectEntity;
import app.check.SubCheckDao;
import app.check.TaskItem;
import app.dialogs.DialogUtils;
import app.helpers.DragHelperBase;
import app.ui.AppUtils;
import app.ui.Languages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExportImportClickListener implements View.OnClickListener {
    public final int mode;
    public final ExportImportActivity activity;

    public ExportImportClickListener(ExportImportActivity exportImportActivity, int mode) {
        this.mode = mode;
        this.activity = exportImportActivity;
    }

    @Override
    public final void onClick(View view) {
        ExportImportActivity exportImportActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Four activity toggles gate, in array order, daily tasks, habits, projects and
                // whether existing data is wiped first.
                boolean[] importFlags = {exportImportActivity.includeCheckins,
                        exportImportActivity.includeSettings, exportImportActivity.includeReminders,
                        exportImportActivity.includeNotes};
                Uri uri = exportImportActivity.pickedUri;
                boolean importDaily = importFlags[0];
                boolean importHabits = importFlags[1];
                boolean importProjects = importFlags[2];
                boolean clearExisting = importFlags[3];
                String TAG = "Import";
                // Nothing happens unless at least one section is chosen; the replace flag alone
                // never clears anything.
                if (importDaily || importHabits || importProjects) {
                    // When no file has been picked yet, the click only logs and the user sees no
                    // message.
                    if (uri == null) {
                        Log.d(TAG, "Invalid File Uri | Uri is null");
                    } else {
                        try {
                            InputStream inputStream = exportImportActivity.getContentResolver().openInputStream(uri);
                            // openInputStream may return null; then the failure is logged and
                            // nothing is imported.
                            if (inputStream == null) {
                                Log.e(TAG, "Failed to open input stream for Uri: " + uri);
                            } else {
                                StringBuilder content = new StringBuilder();
                                // Lines are concatenated without their breaks, which JSON layout
                                // does not need. Try-with-resources closes the reader and with it
                                // the stream.
                                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                                    for (String str = bufferedReader.readLine(); str != null; str = bufferedReader.readLine()) {
                                        content.append(str);
                                    }
                                }
                                // Parsed before anything is cleared, so a file that is not JSON
                                // leaves the data as it was.
                                JSONObject jSONObject = new JSONObject(content.toString());
                                CheckDao taskDao = DatabaseHelper.getInstance(exportImportActivity).taskDao();
                                SubCheckDao subtaskDao = DatabaseHelper.getInstance(exportImportActivity).subtaskDao();
                                HabitDao habitDao = DatabaseHelper.getInstance(exportImportActivity).habitDao();
                                HabitHistoryDao habitHistoryDao = DatabaseHelper.getInstance(exportImportActivity).habitHistoryDao();
                                ProjectDao projectDao = DatabaseHelper.getInstance(exportImportActivity).projectDao();
                                // replace mode: drop existing data and their notifications first
                                if (clearExisting) {
                                    taskDao.deleteAll();
                                    // Notifications are cancelled while the rows still exist,
                                    // because getAll must read each habit and project before
                                    // deleteAll removes them. Project images are deleted by the id
                                    // as a string, so id 7 gives "7".
                                    Iterator it = habitDao.getAll().iterator();
                                    while (it.hasNext()) {
                                        Habit habit = (Habit) it.next();
                                        ActionHandler.getInstance(exportImportActivity).cancelHabitNotification(habit);
                                    }
                                    // Only habit and project rows are fetched for cleanup; tasks
                                    // are deleted first with no per-row work.
                                    habitDao.deleteAll();
                                    Iterator it2 = projectDao.getAll().iterator();
                                    while (it2.hasNext()) {
                                        ProjectEntity projectEntity = (ProjectEntity) it2.next();
                                        ActionHandler.getInstance(exportImportActivity).cancelProjectNotification(projectEntity);
                                        AppUtils.deleteImage(exportImportActivity, "" + projectEntity.id);
                                    }
                                    projectDao.deleteAll();
                                }

                                // Each section needs both its flag and its key in the file; a
                                // missing key is skipped without notice.
                                if (importDaily && jSONObject.has("daily")) {

                                    JSONArray dailyArray = jSONObject.getJSONArray("daily");
                                    int i2 = 0;
                                    while (i2 < dailyArray.length()) {
                                        JSONObject taskJson = dailyArray.getJSONObject(i2);
                                        // taskFromJson is given -1L, the same value export passes
                                        // to findByProjectId for daily tasks. The new row id
                                        // returned by insert, not any id in the file, links the
                                        // sub-items below to this task.
                                        long taskId = taskDao.insert(DragHelperBase.taskFromJson(taskJson, -1L));
                                        if (taskJson.has("subCheckItemList")) {
                                            JSONArray subItems = taskJson.getJSONArray("subCheckItemList");
                                            for (int j = 0; j < subItems.length(); j++) {
                                                subtaskDao.insertSubCheck(DragHelperBase.subCheckFromJson(subItems.getJSONObject(j), taskId));
                                            }
                                        }
                                        i2++;
                                    }
                                }
                                if (importHabits && jSONObject.has("habits")) {
                                    JSONArray habitsArray = jSONObject.getJSONArray("habits");
                                    for (int i3 = 0; i3 < habitsArray.length(); i3++) {
                                        JSONObject habitJson = habitsArray.getJSONObject(i3);
                                        Habit habitFromJson = DragHelperBase.habitFromJson(habitJson);
                                        // Each habit gets a new row id. That id is used both for a
                                        // companion TaskItem that carries the habit's name and for
                                        // every history entry below.
                                        long habitId = habitDao.insert(habitFromJson);
                                        TaskItem taskItem = new TaskItem();
                                        taskItem.name = habitFromJson.name;
                                        taskItem.habitId = habitId;
                                        // The companion task has only its name and habitId set
                                        // here; other fields keep TaskItem's defaults.
                                        taskDao.insert(taskItem);
                                        if (habitJson.has("history")) {
                                            JSONArray historyArray = habitJson.getJSONArray("history");
                                            for (int i4 = 0; i4 < historyArray.length(); i4++) {
                                                JSONObject historyJson = historyArray.getJSONObject(i4);
                                                HabitHistoryEntity habitHistoryEntity = new HabitHistoryEntity();
                                                habitHistoryEntity.habitId = habitId;
                                                // A history entry without doneDate makes getString
                                                // throw JSONException, which ends the whole import
                                                // at the catch below.
                                                habitHistoryEntity.doneDate = AppUtils.parseDate(historyJson.getString("doneDate"));
                                                habitHistoryDao.insertHabitHistory(habitHistoryEntity);
                                            }
                                        }
                                    }
                                }
                                if (importProjects && jSONObject.has("projects")) {
                                    JSONArray projectsArray = jSONObject.getJSONArray("projects");
                                    for (int i5 = 0; i5 < projectsArray.length(); i5++) {
                                        JSONObject projectJson = projectsArray.getJSONObject(i5);
                                        ProjectEntity projectEntityFromJson = DragHelperBase.projectFromJson(projectJson);
                                        // The inserted row id is written onto the entity before
                                        // importProjectItems runs, so that call receives the
                                        // project with its new database id.
                                        projectEntityFromJson.id = projectDao.insert(projectEntityFromJson);
                                        DragHelperBase.importProjectItems(exportImportActivity, projectJson, projectEntityFromJson);
                                    }
                                }
                                Log.d(TAG, "Database imported successfully");
                                // The done message appears only when every chosen section was read
                                // without an exception.
                                DialogUtils.showMessage(exportImportActivity, R.string.msg_import_done);
                            }
                        } catch (IOException | JSONException e) {
                            // Read and parse errors are only logged; no message is shown to the
                            // user.
                            Log.e(TAG, "Error importing project: " + e.getMessage());
                        }
                    }
                    return;
                }
                return;
            // Modes 1 and 3 both open the documents folder.
            case 1:
                int i6 = ExportImportActivity.DEFAULT_MODE;
                DragHelperBase.openDocumentsFolder(exportImportActivity);
                return;
            case 2:
                int i7 = ExportImportActivity.DEFAULT_MODE;
                exportImportActivity.finish();
                return;
            case 3:
                int i8 = ExportImportActivity.DEFAULT_MODE;
                DragHelperBase.openDocumentsFolder(exportImportActivity);
                return;
            case 4:
                // Three activity toggles gate, in array order, the daily, habit and project
                // sections of the export.
                boolean[] exportFlags = {exportImportActivity.includeTasks, exportImportActivity.includeProjects,
                        exportImportActivity.includeHabits};
                WrappedTarget listener = new WrappedTarget(12, exportImportActivity);
                // Stays null when building the JSON throws, which skips the save below.
                JSONObject exportJson = null;
                boolean exportDaily = exportFlags[0];
                boolean exportHabits = exportFlags[1];
                boolean exportProjects = exportFlags[2];
                if (exportDaily || exportHabits || exportProjects) {
                    if (exportDaily || exportHabits || exportProjects) {
                        JSONObject root = new JSONObject();
                        try {
                            CheckDao taskDao2 = DatabaseHelper.getInstance(exportImportActivity).taskDao();
                            HabitDao habitDao2 = DatabaseHelper.getInstance(exportImportActivity).habitDao();
                            ProjectDao projectDao2 = DatabaseHelper.getInstance(exportImportActivity).projectDao();
                            DatabaseHelper.getInstance(exportImportActivity).getClass();
                            // Besides the chosen sections, the root carries dbVersion and
                            // createTime, the export moment in epoch milliseconds.
                            root.put("dbVersion",
                                    DatabaseHelper.instance.g().D().s());
                            root.put("createTime", System.currentTimeMillis());
                            if (exportDaily) {
                                JSONArray dailyArray = new JSONArray();
                                // Daily tasks are those found under -1, the value import hands to
                                // taskFromJson, so an exported file imports back into the same
                                // list.
                                Iterator it3 = taskDao2.findByProjectId(-1L).iterator();
                                while (it3.hasNext()) {
                                    dailyArray.put(DragHelperBase.taskToJson(exportImportActivity, (TaskItem) it3.next()));
                                }
                                root.put("daily", dailyArray);
                            }
                            if (exportHabits) {
                                JSONArray habitsArray = new JSONArray();
                                Iterator it4 = habitDao2.getAll().iterator();
                                while (it4.hasNext()) {
                                    habitsArray.put(DragHelperBase.habitToJson(exportImportActivity, (Habit) it4.next()));
                                }
                                root.put("habits", habitsArray);
                            }
                            if (exportProjects) {
                                JSONArray projectsArray = new JSONArray();
                                Iterator it5 = projectDao2.getAll().iterator();
                                while (it5.hasNext()) {
                                    // A project whose projectToJson yields null is left out of the
                                    // array.
                                    JSONObject jSONObjectProjectToJson = DragHelperBase.projectToJson(exportImportActivity, (ProjectEntity) it5.next());
                                    if (jSONObjectProjectToJson != null) {
                                        projectsArray.put(jSONObjectProjectToJson);
                                    }
                                }
                                root.put("projects", projectsArray);
                            }
                            exportJson = root;
                        } catch (JSONException e) {
                            Log.e("Export", "Error exporting project: " + e.getMessage());
                        }
                        if (exportJson != null) {
                            // The file name is "db_todo" followed by the export time as year,
                            // month and day, an underscore, and 24-hour hours, minutes and seconds
                            // formatted in the app's locale, then ".json".
                            long jCurrentTimeMillis = System.currentTimeMillis();
                            DateTimeFormatter dateTimeFormatter = AppUtils.DATE_FORMAT;
                            DragHelperBase.saveJsonFile(exportImportActivity, exportJson.toString(),
                                    "db_todo" + new SimpleDateFormat("yyyyMMdd_HHmmss", Languages.getAppLocale(exportImportActivity)).format(Long.valueOf(jCurrentTimeMillis)) + ".json", listener);
                        }
                    }
                    return;
                }
                return;
            default:
                int i9 = ExportImportActivity.DEFAULT_MODE;
                // Opens the system document picker limited to openable JSON files; the chosen
                // document is delivered to the activity's filePicker launcher.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/json");
                exportImportActivity.filePicker.launch(intent);
                return;
        }
    }
}
