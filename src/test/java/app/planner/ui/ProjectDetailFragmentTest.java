/*
 * Builds a Robolectric host activity and a fresh database holding one project with one task. It
 * then attaches a ProjectDetailFragment held at CREATED and loads the project by hand. The import
 * test follows the user's path: ProjectMenuClickListener with a chosen button, then
 * FileResultCallback with a file written by the project export converters. The shortcut test puts
 * an image that cannot be read where the project's picture is looked up, and checks that the pin
 * still happens.
 */
package app.planner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.check.ProjectEntity;
import app.check.TaskItem;
import app.helpers.DragHelperBase;
import app.ui.listeners.LongClickHandler;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * The project screen's own actions. Its view stops at the hidden preset colours, so the fragment
 * is only created in its host: every path here runs without the view.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailFragmentTest {
    private static final LocalDate DAY = LocalDate.of(2026, 5, 4);
    private Context context;
    private DatabaseHelper db;
    private ProjectDetailFragment fragment;

    @Before
    public void setUp() {
        DatabaseHelper.instance = null;
        // setup() takes the host through its start-up, so a fragment can be committed to it
        // straight away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        context = host;
        db = DatabaseHelper.getInstance(context);
        ProjectEntity project = new ProjectEntity();
        project.title = "Garden";
        project.startDate = DAY;
        project.endDate = DAY.plusDays(30);
        project.id = db.projectDao().insert(project);
        db.taskDao().insert(new TaskItem("dig", DAY, null, null, project.id, -1, true, false, 0, 0, false, false, 0, 0));

        fragment = new ProjectDetailFragment();
        Bundle args = new Bundle();
        args.putLong("projId", project.id);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(fragment, "project")
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        // loadProject is called directly so the project is loaded without moving the fragment
        // further through its lifecycle.
        fragment.loadProject();
    }

    @After
    public void tearDown() {
        db.close();
        DatabaseHelper.instance = null;
    }

    /** A project file as the project export writes it, with one task. */
    private Uri projectFile() throws Exception {
        ProjectEntity other = new ProjectEntity();
        other.title = "Orchard";
        other.startDate = DAY;
        other.endDate = DAY.plusDays(10);
        // The -5 only exists inside the file; the asserts show the imported tasks end up under the
        // fragment's own projId.
        other.id = -5;
        JSONObject json = DragHelperBase.projectToJson(context, other);
        // The task list is put under checkItemList by hand, with the prune task tied to the same
        // -5.
        json.put("checkItemList", new JSONArray().put(DragHelperBase.taskToJson(context,
                new TaskItem("prune", DAY, null, null, -5, -1, true, false, 0, 0, false, false, 0, 0))));
        File file = new File(context.getCacheDir(), "project.json");
        try (FileWriter writer = new FileWriter(file)) {
            // The project sits inside a projects array, the shape the project import reads.
            writer.write(new JSONObject().put("projects", new JSONArray().put(json)).toString());
        }
        return Uri.fromFile(file);
    }

    /** Taps the import dialog's button, then the picker hands back the project file. */
    private void importWith(int button) throws Exception {
        // fragment.dialog is filled before the click, since no real import dialog was opened here.
        fragment.dialog = new Dialog(context);
        // The button number chooses the import mode; the test below shows 8 replaces the project
        // and 9 adds to it.
        new ProjectMenuClickListener(fragment, button).onClick(null);
        Intent picked = new Intent().setData(projectFile());
        // RESULT_OK with the file's Uri under request code 1 is what runs the import itself.
        new FileResultCallback(fragment, 1).onActivityResult(new ActivityResult(Activity.RESULT_OK, picked));
    }

    private List<String> taskNames() {
        // Sorting makes the comparison independent of the order the DAO returns rows in.
        return db.taskDao().findByProjectId(fragment.projId).stream().map(t -> t.name).sorted().collect(Collectors.toList());
    }

    @Test
    public void replaceButtonReplacesTheProjectAndMergeButtonAddsToIt() throws Exception {
        // After replacing, the project has the file's title and its own task dig is gone, leaving
        // only prune.
        importWith(8);
        assertEquals("Orchard", db.projectDao().getById(fragment.projId).title);
        assertEquals(List.of("prune"), taskNames());

        // Merging keeps that title and adds the file's task again, so prune appears twice.
        importWith(9);
        assertEquals("Orchard", db.projectDao().getById(fragment.projId).title);
        assertEquals(List.of("prune", "prune"), taskNames());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes for real, so a file that is no image gives no bitmap
    public void pinningWithAnImageThatCannotBeDecodedStillPinsTheShortcut() throws Exception {
        File images = new File(context.getFilesDir(), "projectImages");
        images.mkdirs();
        // Named after projId so that this file is the one taken as this project's picture.
        try (FileWriter writer = new FileWriter(new File(images, fragment.projId + ".jpg"))) {
            writer.write("not an image");
        }

        // LongClickHandler kind 3 pins the shortcut; it must still report the long click as
        // handled when the picture gives no bitmap.
        assertTrue(new LongClickHandler(3, fragment).onLongClick(null));

        List<String> pinned = context.getSystemService(ShortcutManager.class).getPinnedShortcuts()
                .stream().map(info -> info.getId()).collect(Collectors.toList());
        // The shortcut id is the project id turned into a string.
        assertEquals(List.of("" + fragment.projId), pinned);
    }
}
