/*
 * Lists the tasks stored with projId -1 and habitId -1. onCreate loads them with a direct query on
 * checkTable and maps each row, column by column, into a TaskItem. The result is sorted with
 * TaskHistoryComparator, kept in historyTasks and copied into allTasks, and allTasks is the list
 * handed to the TaskAdapter. setSearchMode swaps the search panel and the search label, resetting
 * the text and filter when search is left. Typing goes to a SearchTextWatcher and clicks go to
 * TaskHistoryClickListener. refreshList pushes a list to the adapter and scrolls to the top, and
 * updateEmptyState shows the empty text when historyTasks has nothing in it.
 */
package com.taldenex.todo.Activities;

import app.todo.list.TaskAdapter;

import bindings.ActivityTaskHistoryBinding;

import app.check.CheckDao;
import app.check.LocalDateConverter;
import app.check.TaskItem;

import app.ui.listeners.BackPressHandler;
import app.ui.listeners.MultiListener;
import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.TaskHistoryCallbacks;
import app.ui.listeners.TaskHistoryClickListener;
import app.ui.listeners.TaskHistoryComparator;
import app.ui.listeners.TransitionActivity;

import app.theme.ThemeUtils;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.n_2;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import n0.q;
import n0.r_2;

import np.NPFog;

public class TaskHistoryActivity extends TransitionActivity {

    /** The filter the screen opens on: 0, All. */
    public static final int defaultFilter = 0;

    public ActivityTaskHistoryBinding binding;
    /**
     * Opened in onCreate on the appTheme file, the same name RemindersActivity uses.
     */
    public SharedPreferences prefs;

    // data
    public final ArrayList allTasks = new ArrayList();
    /**
     * onCreate replaces this instance with the query result, so other code must read the field
     * rather than keep an earlier reference.
     */
    public ArrayList historyTasks = new ArrayList();

    // ui
    public TaskAdapter adapter;

    // states
    public boolean searchVisible = true;

    /**
     * Orders nulls last: two nulls compare equal, a null first argument returns 1 so it sorts
     * after any date, and a null second argument returns -1. Otherwise LocalDate.compareTo
     * decides, so an earlier date against a later one gives a negative number.
     */
    public static int compareDates(LocalDate date1, LocalDate date2) {
        if (date1 == null && date2 == null) {
            return 0;
        }
        if (date1 == null) {
            return 1;
        }
        if (date2 == null) {
            return -1;
        }
        return date1.compareTo(date2);
    }

    /**
     * Null and empty both count as empty. The check reads historyTasks, not the adapter's items,
     * so callers must run it after changing historyTasks.
     */
    public final void updateEmptyState() {
        if (historyTasks == null || historyTasks.isEmpty()) {
            binding.emptyState.setVisibility(View.VISIBLE);
        } else {
            binding.emptyState.setVisibility(View.GONE);
        }
    }

    /**
     * The panel and the label are always shown opposite each other. true shows the panel,
     * refreshes with historyTasks, then focuses the input and opens the keyboard. false clears the
     * input, checks the All filter, refreshes with historyTasks and hides the keyboard.
     */
    public final void setSearchMode(boolean enabled) {
        binding.searchPanel.setVisibility(
                enabled ? View.VISIBLE : View.GONE
        );
        binding.searchLabel.setVisibility(
                enabled ? View.GONE : View.VISIBLE
        );

        if (enabled) {
            refreshList(historyTasks);
            ((EditText) binding.searchInput).requestFocus();
            AppUtils.showKeyboard(this, (EditText) binding.searchInput);
        }

        if (!enabled) {
            ((EditText) binding.searchInput).setText("");
            ((RadioButton) binding.filterAll).setChecked(true);
            refreshList(historyTasks);
            AppUtils.hideKeyboard(this, (EditText) binding.searchInput);
        }
    }

    /**
     * The adapter gets the list first. The scroll back to position 0 is skipped while binding is
     * null or allTasks is empty.
     */
    public final void refreshList(List list) {
        adapter.updateItems(list);
        if (binding == null || allTasks.isEmpty()) {
            return;
        }

        ((RecyclerView) binding.recyclerView).scrollToPosition(0);
    }

    /**
     * Same required-view lookup as in the other activities: a null result throws
     * NullPointerException with the resource name, and the cast type comes from the caller.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        View child = I1.a_2.k(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);

        View view = getLayoutInflater().inflate(NPFog.d(2132774243), null, false);
        ImageView searchToggle = findRequiredView(view, 2131296375);
        RadioButton filterAll = findRequiredView(view, 2131296379);
        RadioButton filterDone = findRequiredView(view, 2131296380);
        ImageView searchClose = findRequiredView(view, 2131296388);
        ImageView filterButton = findRequiredView(view, 2131296415);
        ImageView clearButton = findRequiredView(view, 2131296418);
        EditText searchInput = findRequiredView(view, 2131296550);
        RecyclerView recyclerView = findRequiredView(view, 2131296687);
        LinearLayout searchLabel = findRequiredView(view, 2131296692);
        // The filter scroll row only has to be present
        findRequiredView(view, 2131296719);
        LinearLayout searchPanel = findRequiredView(view, 2131296721);
        LinearLayout root = (LinearLayout) view;
        // The filter radio group only has to be present
        findRequiredView(view, 2131296981);
        Toolbar toolbar = findRequiredView(view, 2131297184);
        TextView emptyState = findRequiredView(view, 2131297209);
        binding = new ActivityTaskHistoryBinding(root, searchToggle, filterAll, filterDone, searchClose, filterButton,
                clearButton, searchInput, recyclerView, searchLabel, searchPanel, toolbar, emptyState);
        setContentView(root);
        n_2.a(this);

        // Makes sure the view helper's static state is set up first
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.root,
                new MultiListener(6)
        );

        // Kinds passed to TaskHistoryClickListener in this method: 0 navigation, 1 search toggle,
        // 2 search close, 3 filter button, 4 clear button.
        binding.toolbar.setNavigationOnClickListener(new TaskHistoryClickListener(
                this,
                0
        ));

        prefs = getSharedPreferences("appTheme", MODE_PRIVATE);

        // Each radio button gets its own drawable, because a single Drawable instance holds one
        // state and one callback and cannot show two buttons' checked states at once.
        final StateListDrawable allFilterBackground = ThemeUtils.createToggleDrawable(this);
        final StateListDrawable doneFilterBackground = ThemeUtils.createToggleDrawable(this);

        ((RadioButton) binding.filterAll).setBackground(allFilterBackground);
        ((RadioButton) binding.filterDone).setBackground(doneFilterBackground);

        // Registered with this activity as lifecycle owner, so the dispatcher removes the handler
        // when the activity is destroyed.
        BackPressHandler pressHandler = new BackPressHandler(this, 1);
        getOnBackPressedDispatcher().addCallback(this, pressHandler);

        if (historyTasks == null) {
            historyTasks = new ArrayList();
        } else {
            historyTasks.clear();
        }

        // Loads the tasks that belong to neither a project nor a habit
        CheckDao dao = DatabaseHelper.getInstance(this).taskDao();
        r_2 query = r_2.b("SELECT * FROM checkTable WHERE projId = -1 AND habitId = -1", 0);
        q database = (q) dao.database;
        database.b();
        Cursor cursor = database.l(query, null);
        ArrayList list;
        try {
            // Column indexes are resolved by name once, before the loop, and every row is then
            // read by index.
            int idIndex = I1.a_2.m(cursor, "id");
            int nameIndex = I1.a_2.m(cursor, "name");
            int createDateIndex = I1.a_2.m(cursor, "createDate");
            int doneDateIndex = I1.a_2.m(cursor, "doneDate");
            int doingDateIndex = I1.a_2.m(cursor, "doingDate");
            int projIdIndex = I1.a_2.m(cursor, "projId");
            int habitIdIndex = I1.a_2.m(cursor, "habitId");
            int passOnIndex = I1.a_2.m(cursor, "passOn");
            int doneIndex = I1.a_2.m(cursor, "done");
            int dailyOrderIndex = I1.a_2.m(cursor, "dailyOrder");
            int projectOrderIndex = I1.a_2.m(cursor, "projectOrder");
            int expandedIndex = I1.a_2.m(cursor, "expanded");
            int archivedIndex = I1.a_2.m(cursor, "archived");
            int createdTimeIndex = I1.a_2.m(cursor, "createdTime");
            int remindTimeIndex = I1.a_2.m(cursor, "remindTime");

            // Presized to the cursor's row count.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only name and the three date columns are checked for NULL, and a NULL date
                // reaches LocalDateConverter.parse as null. The other columns are read directly.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                LocalDate createDate = LocalDateConverter.parse(
                        cursor.isNull(createDateIndex) ? null : cursor.getString(createDateIndex));
                LocalDate doneDate = LocalDateConverter.parse(
                        cursor.isNull(doneDateIndex) ? null : cursor.getString(doneDateIndex));
                LocalDate doingDate = LocalDateConverter.parse(
                        cursor.isNull(doingDateIndex) ? null : cursor.getString(doingDateIndex));
                long projId = cursor.getLong(projIdIndex);
                long habitId = cursor.getLong(habitIdIndex);
                // Booleans are stored as integers, and any non-zero value reads as true.
                boolean passOn = cursor.getInt(passOnIndex) != 0;
                boolean done = cursor.getInt(doneIndex) != 0;
                int dailyOrder = cursor.getInt(dailyOrderIndex);
                int projectOrder = cursor.getInt(projectOrderIndex);
                boolean expanded = cursor.getInt(expandedIndex) != 0;
                boolean archived = cursor.getInt(archivedIndex) != 0;
                long createdTime = cursor.getLong(createdTimeIndex);
                long remindTime = cursor.getLong(remindTimeIndex);

                TaskItem task = new TaskItem(name, createDate, doneDate, doingDate, projId, habitId, passOn,
                        done, dailyOrder, projectOrder, expanded, archived, createdTime, remindTime);
                // The id is assigned after construction because the TaskItem constructor shown
                // here takes no id.
                task.id = cursor.getLong(idIndex);
                list.add(task);
            }
        } finally {
            cursor.close();
            query.m();
        }

        historyTasks = list;
        // Sorting happens before the copy into allTasks, so the adapter receives the sorted order.
        // The comparator is built with this activity and kind 2.
        historyTasks.sort(new TaskHistoryComparator(this, 2));
        updateEmptyState();

        allTasks.clear();
        // allTasks is final and refilled in place, so the adapter built next keeps a reference to
        // the same list object.
        allTasks.addAll(historyTasks);

        TaskHistoryCallbacks callbacks = new TaskHistoryCallbacks(this);
        // TaskAdapter receives kind 2, null for its third argument, allTasks as its items and
        // callbacks built on this activity.
        adapter = new TaskAdapter(
                this,
                2,
                null,
                allTasks,
                callbacks
        );

        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        binding.searchToggle.setOnClickListener(new TaskHistoryClickListener(
                this,
                1
        ));
        // Called before the SearchTextWatcher is attached, so clearing the input here triggers no
        // watcher. It also shows the label, hides the panel and checks All.
        setSearchMode(false);
        ((ImageView) binding.searchClose).setOnClickListener(new TaskHistoryClickListener(
                this,
                2
        ));

        binding.filterButton.setOnClickListener(new TaskHistoryClickListener(
                this,
                3
        ));

        ((EditText) binding.searchInput).addTextChangedListener(new SearchTextWatcher(
                0,
                this
        ));

        ((ImageView) binding.clearButton).setOnClickListener(new TaskHistoryClickListener(
                this,
                4
        ));

        // Default: Filter all tasks as default behavior
        ((RadioButton) binding.filterAll).setChecked(true);
    }
}
