/*
 * Builds the export and import settings screen: onCreate inflates the layout, looks up every
 * required view and fails with the missing view's resource name, then tints the buttons with the
 * current colour preset. It runs three count queries on checkTable through the task DAO's
 * database, and reads all of habitHistoryTable, to fill three summary labels. Clicks and check
 * changes go to ExportImportClickListener and ExportToggleListener instances, each built with this
 * activity and an integer. A StartActivityForResult launcher registered here hands results to
 * TaskCallbacks. Seven public include flags, all starting true, hold which data categories are
 * selected.
 */
package com.taldenex.todo.Activities;

import app.check.CheckDao;
import app.check.HabitHistoryDao;
import app.check.HabitHistoryEntity;
import app.check.LocalDateConverter;
import app.theme.ThemeUtils;
import app.ui.listeners.ExportImportClickListener;
import app.ui.listeners.ExportToggleListener;
import app.ui.listeners.MultiListener;
import app.ui.listeners.TaskCallbacks;
import app.ui.listeners.TransitionActivity;

import colorpicker.ThemeColors;

import I1.a_2;

import c.n_2;

import databinding.ActivityExportImportBinding;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;

import n0.q;
import n0.r_2;

import np.NPFog;

/**
 * Activity for exporting and importing application data.
 */

public class ExportImportActivity extends TransitionActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Stays null unless every view lookup in onCreate succeeds; the null check after the lookup
     * block relies on this.
     */
    public ActivityExportImportBinding binding;

    // State flags for which data categories should be included in the export.
    public boolean includeTasks = true;
    /**
     * Like includeTasks, every category flag starts true, so before any toggle fires all seven
     * categories count as selected.
     */
    public boolean includeProjects = true;
    public boolean includeHabits = true;
    public boolean includeNotes = true;
    public boolean includeCheckins = true;
    public boolean includeReminders = true;
    public boolean includeSettings = true;

    public Uri pickedUri;

    /**
     * Registered in onCreate, because AndroidX only accepts registerForActivityResult calls before
     * the activity reaches STARTED. Each result is delivered to a TaskCallbacks built with index 0
     * and this activity.
     */
    public ActivityResultLauncher<Intent> filePicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);

        // View Binding
        // Every required view is looked up; the first missing one is reported by its resource name.
        View root = getLayoutInflater().inflate(NPFog.d(2132774236), null, false);
        // Set to each view's id just before that view is looked up, so after a break it names the
        // view that was not found.
        int missingId;
        // A break out of this labelled block skips the binding constructor, leaving binding null.
        // For example, if exportButton is found but importButton is missing, the break leaves
        // missingId holding the import button's id.
        bindViews:
        {
            missingId = 2131296389;
            TextView exportButton = (TextView) a_2.k(root, 2131296389);
            if (exportButton == null) break bindViews;
            missingId = 2131296393;
            TextView importButton = (TextView) a_2.k(root, 2131296393);
            if (importButton == null) break bindViews;
            missingId = 2131296400;
            TextView selectText = (TextView) a_2.k(root, 2131296400);
            if (selectText == null) break bindViews;
            missingId = 2131296416;
            TextView exportSelectedText = (TextView) a_2.k(root, 2131296416);
            if (exportSelectedText == null) break bindViews;
            missingId = 2131296460;
            CheckBox tasksCheckBox = (CheckBox) a_2.k(root, 2131296460);
            if (tasksCheckBox == null) break bindViews;
            missingId = 2131296461;
            CheckBox habitsCheckBox = (CheckBox) a_2.k(root, 2131296461);
            if (habitsCheckBox == null) break bindViews;
            missingId = 2131296462;
            CheckBox projectsCheckBox = (CheckBox) a_2.k(root, 2131296462);
            if (projectsCheckBox == null) break bindViews;
            missingId = 2131296463;
            CheckBox notesCheckBox = (CheckBox) a_2.k(root, 2131296463);
            if (notesCheckBox == null) break bindViews;
            missingId = 2131296464;
            CheckBox checkinsCheckBox = (CheckBox) a_2.k(root, 2131296464);
            if (checkinsCheckBox == null) break bindViews;
            missingId = 2131296465;
            CheckBox remindersCheckBox = (CheckBox) a_2.k(root, 2131296465);
            if (remindersCheckBox == null) break bindViews;
            missingId = 2131296710;
            LinearLayout autoExportLayout = (LinearLayout) a_2.k(root, 2131296710);
            if (autoExportLayout == null) break bindViews;
            missingId = 2131296711;
            LinearLayout autoExportOptionsLayout = (LinearLayout) a_2.k(root, 2131296711);
            if (autoExportOptionsLayout == null) break bindViews;
            missingId = 2131296712;
            LinearLayout autoExportStatusLayout = (LinearLayout) a_2.k(root, 2131296712);
            if (autoExportStatusLayout == null) break bindViews;
            missingId = 2131296715;
            LinearLayout importLayout = (LinearLayout) a_2.k(root, 2131296715);
            if (importLayout == null) break bindViews;
            missingId = 2131297106;
            SwitchCompat autoExportSwitch = (SwitchCompat) a_2.k(root, 2131297106);
            if (autoExportSwitch == null) break bindViews;
            missingId = 2131297184;
            Toolbar toolbar = (Toolbar) a_2.k(root, 2131297184);
            if (toolbar == null) break bindViews;
            missingId = 2131297210;
            TextView tasksSummaryText = (TextView) a_2.k(root, 2131297210);
            if (tasksSummaryText == null) break bindViews;
            missingId = 2131297211;
            TextView habitsSummaryText = (TextView) a_2.k(root, 2131297211);
            if (habitsSummaryText == null) break bindViews;
            missingId = 2131297212;
            TextView projectsSummaryText = (TextView) a_2.k(root, 2131297212);
            if (projectsSummaryText == null) break bindViews;
            missingId = 2131297213;
            TextView autoExportInfoText = (TextView) a_2.k(root, 2131297213);
            if (autoExportInfoText == null) break bindViews;
            missingId = 2131297216;
            TextView lastExportText = (TextView) a_2.k(root, 2131297216);
            if (lastExportText == null) break bindViews;
            missingId = 2131297217;
            TextView exportFolderText = (TextView) a_2.k(root, 2131297217);
            if (exportFolderText == null) break bindViews;
            missingId = 2131297218;
            TextView importHintText = (TextView) a_2.k(root, 2131297218);
            if (importHintText == null) break bindViews;
            // Required to exist, but not kept in the binding.
            missingId = 2131297224;
            if ((TextView) a_2.k(root, 2131297224) == null) break bindViews;
            missingId = 2131297230;
            TextView footerText = (TextView) a_2.k(root, 2131297230);
            if (footerText == null) break bindViews;

            // The root is cast to LinearLayout here, so a different root type in the layout would
            // raise ClassCastException rather than the missing-view error.
            binding = new ActivityExportImportBinding((LinearLayout) root, exportButton, importButton,
                    selectText, exportSelectedText, tasksCheckBox, habitsCheckBox, projectsCheckBox,
                    notesCheckBox, checkinsCheckBox, remindersCheckBox, autoExportLayout,
                    autoExportOptionsLayout, autoExportStatusLayout, importLayout, autoExportSwitch,
                    toolbar, tasksSummaryText, habitsSummaryText, projectsSummaryText,
                    autoExportInfoText, lastExportText, exportFolderText, importHintText, footerText);
        }
        // getResourceName turns the id into a package:type/entry string. If the id itself cannot
        // be resolved, that call throws Resources.NotFoundException before the
        // NullPointerException is built.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // Uses the inflated root held by the binding, so the views wired below are the ones
        // actually on screen.
        setContentView(binding.rootView);

        // Window setup
        n_2.a(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new MultiListener(1));

        // Activity result launcher
        filePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallbacks(0, this));

        // Toolbar back navigation
        binding.toolbar.setNavigationOnClickListener(new ExportImportClickListener(this, 2));

        // Colour preset theming

        // Tint the buttons with the current colour preset.
        ThemeColors preset = ThemeUtils.getCurrentColorPreset(this);

        // The primary colour is the background, while onPrimary from the same preset tints the
        // icons and the text. This keeps both buttons readable under any preset.
        binding.exportButton.setBackgroundTintList(ColorStateList.valueOf(preset.primary));
        binding.importButton.setBackgroundTintList(ColorStateList.valueOf(preset.primary));

        binding.exportButton.setCompoundDrawableTintList(ColorStateList.valueOf(preset.onPrimary));
        binding.importButton.setCompoundDrawableTintList(ColorStateList.valueOf(preset.onPrimary));

        binding.exportButton.setTextColor(preset.onPrimary);
        binding.importButton.setTextColor(preset.onPrimary);

        // Category checkboxes
        binding.selectText.setOnClickListener(new ExportImportClickListener(this, 3));
        // The same listener class serves several views, created with a different integer each
        // time: 3, 4 and 5 here, and 6, 0, 1 and 2 further down.
        binding.tasksCheckBox.setOnCheckedChangeListener(new ExportToggleListener(this, 3));
        binding.habitsCheckBox.setOnCheckedChangeListener(new ExportToggleListener(this, 4));
        binding.projectsCheckBox.setOnCheckedChangeListener(new ExportToggleListener(this, 5));

        // Load data counts for summary labels
        // Task count: distinct creation dates of standalone tasks (no project, no habit)
        CheckDao checkDao = DatabaseHelper.getInstance(this).taskDao();
        // Labels are loaded once and reused: tasksText ends both the task summary and the project
        // summary.
        String doneText = getString(NPFog.d(2130808275));
        String tasksText = getString(NPFog.d(2130808212));
        String habitsText = getString(NPFog.d(2130808198));
        String projectsText = getString(NPFog.d(2130808052));
        String historyText = getString(NPFog.d(2130808058));

        StringBuilder tasksBuilder = new StringBuilder();

        // An SQL NULL in projId or habitId never equals -1, so such rows are left out. Tasks
        // sharing one creation date are counted once.
        r_2 doneQuery = r_2.b("SELECT COUNT(DISTINCT createDate) FROM checkTable WHERE projId = -1 AND habitId = -1", 0);
        q checkDatabase = (q) checkDao.database;
        checkDatabase.b();
        // The finally block closes the cursor even if reading the value throws. COUNT with no
        // GROUP BY returns exactly one row, so the 0 fallback only applies if the cursor is empty.
        Cursor doneCursor = checkDatabase.l(doneQuery, null);
        int doneCount;
        try {
            doneCount = doneCursor.moveToFirst() ? doneCursor.getInt(0) : 0;
        } finally {
            doneCursor.close();
            doneQuery.m();
        }
        // The result reads as the distinct-date count, the done label, a bullet, then the total.
        // For example, five standalone tasks created on three dates give "3 <done> • 5 <tasks>".
        tasksBuilder.append(doneCount).append(" ").append(doneText).append(" • ");
        r_2 totalQuery = r_2.b("SELECT COUNT(*) FROM checkTable WHERE projId = -1 AND habitId = -1", 0);
        checkDatabase.b();
        Cursor totalCursor = checkDatabase.l(totalQuery, null);
        int totalCount;
        try {
            totalCount = totalCursor.moveToFirst() ? totalCursor.getInt(0) : 0;
        } finally {
            totalCursor.close();
            totalQuery.m();
        }
        tasksBuilder.append(totalCount).append(" ").append(tasksText);
        binding.tasksSummaryText.setText(tasksBuilder.toString());


        StringBuilder habitsBuilder = new StringBuilder();
        // Counts habits by loading them all through the habit DAO and taking the list size.
        int habitCount = DatabaseHelper.getInstance(this).habitDao().getAll().size();
        habitsBuilder.append(habitCount).append(" ").append(habitsText).append(" • ");
        HabitHistoryDao habitDao = DatabaseHelper.getInstance(this).habitHistoryDao();
        r_2 historyQuery = r_2.b("SELECT * FROM habitHistoryTable", 0);
        q historyDatabase = (q) habitDao.database;
        historyDatabase.b();
        Cursor historyCursor = historyDatabase.l(historyQuery, null);
        ArrayList<HabitHistoryEntity> history;
        try {
            // Column positions are looked up once by name before the loop, rather than once for
            // each row.
            int idIndex = a_2.m(historyCursor, "id");
            int habitIdIndex = a_2.m(historyCursor, "habitId");
            int doneDateIndex = a_2.m(historyCursor, "doneDate");
            // getCount sizes the list up front to match the number of rows the cursor holds.
            history = new ArrayList<>(historyCursor.getCount());
            while (historyCursor.moveToNext()) {
                long habitId = historyCursor.getLong(habitIdIndex);
                // An SQL NULL doneDate is passed to the converter as null instead of being read as
                // a string.
                LocalDate doneDate = LocalDateConverter.parse(
                        historyCursor.isNull(doneDateIndex) ? null : historyCursor.getString(doneDateIndex));
                HabitHistoryEntity entry = new HabitHistoryEntity(habitId, doneDate);
                // The constructor takes only habitId and doneDate, so the row id is assigned
                // afterwards.
                entry.id = historyCursor.getLong(idIndex);
                history.add(entry);
            }
        } finally {
            historyCursor.close();
            historyQuery.m();
        }
        // Equal to the number of rows in habitHistoryTable, because every row becomes one list
        // entry.
        int historyCount = history.size();
        habitsBuilder.append(historyCount).append(" ").append(historyText);
        binding.habitsSummaryText.setText(habitsBuilder.toString());

        StringBuilder projectsBuilder = new StringBuilder();
        int projectCount = DatabaseHelper.getInstance(this).projectDao().getAll().size();
        projectsBuilder.append(projectCount).append(" ").append(projectsText).append(" • ");
        // Counts tasks that belong to a project but not to a habit. Rows with NULL projId fail the
        // != -1 test and are not counted. The query reuses the task DAO's database object from
        // above.
        r_2 projectTasksQuery = r_2.b("SELECT COUNT(*) FROM checkTable WHERE projId != -1 AND habitId = -1", 0);
        checkDatabase.b();
        Cursor projectTasksCursor = checkDatabase.l(projectTasksQuery, null);
        int projectTaskCount;
        try {
            projectTaskCount = projectTasksCursor.moveToFirst() ? projectTasksCursor.getInt(0) : 0;
        } finally {
            projectTasksCursor.close();
            projectTasksQuery.m();
        }
        // The result reads as the project count, the projects label, a bullet, then the
        // project-task count with the shared tasks label, for example "2 <projects> • 7 <tasks>".
        projectsBuilder.append(projectTaskCount).append(" ").append(tasksText);

        binding.projectsSummaryText.setText(projectsBuilder.toString());

        // Export buttons
        binding.exportButton.setOnClickListener(new ExportImportClickListener(this, 4));

        // Set the button label from the string resource.
        String exportSelectedLabel = getString(NPFog.d(2130807959));
        // Set in code, so this label always comes from the string resource, whatever text the
        // layout defines.
        binding.exportSelectedText.setText(exportSelectedLabel);

        binding.exportSelectedText.setOnClickListener(new ExportImportClickListener(this, 5));

        // Switch and remaining checkboxes
        binding.autoExportSwitch.setChecked(true);

        binding.notesCheckBox.setOnCheckedChangeListener(new ExportToggleListener(this, 6));

        binding.checkinsCheckBox.setOnCheckedChangeListener(new ExportToggleListener(this, 0));

        binding.remindersCheckBox.setOnCheckedChangeListener(new ExportToggleListener(this, 1));

        // Attached only after setChecked(true), so that initial check does not invoke this
        // listener. Later user changes do.
        binding.autoExportSwitch.setOnCheckedChangeListener(new ExportToggleListener(this, 2));

        // Import button
        binding.importButton.setOnClickListener(new ExportImportClickListener(this, 0));

        // Hidden views
        binding.fileNameText.setVisibility(View.GONE);
        // The import button gets its click listener above but is hidden here, so it is wired but
        // not visible when the screen first appears.
        binding.backupDateLabel.setVisibility(View.GONE);
        binding.dailyCountLabel.setVisibility(View.GONE);
        binding.habitCountLabel.setVisibility(View.GONE);
        binding.projectCountLabel.setVisibility(View.GONE);
        binding.importButton.setVisibility(View.GONE);
    }

}
