/*
 * Fragment for one project's page, loaded by the id in its arguments. onCreate registers the two
 * result launchers. onCreateView builds the binding, gives each button a ProjectMenuClickListener
 * of its own kind, then loads the project and its tasks and binds them. tasks holds the full
 * sorted list. Every filter, the closing of search, and the chips build a subset and pass it to
 * setupRecyclerView, which copies the subset into visibleTasks and makes a new TaskAdapter.
 * Helpers that touch views return early once onDestroyView has cleared binding.
 */
package app.planner.ui;

import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.check.ProjectEntity;
import app.check.TaskItem;
import app.databinding.FragmentProjectDetailBinding;
import app.dialog.ProjectEditorDialog;
import app.dialogs.TaskDialog;
import app.todo.list.DragReorderCallback;
import app.todo.list.TaskAdapter;
import app.ui.AppUtils;
import app.ui.listeners.CustomizeCheckedChangeListener;
import app.ui.listeners.LongClickHandler;
import app.ui.listeners.SearchTextWatcher;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One project (argument "projId"): its cover, texts and progress, its tasks with filter chips,
 * search and drag to reorder, and the project's actions (ProjectMenuClickListener): import and
 * export, edit, archive, delete, pin a widget, add a task, sort. Task events go to a
 * TodoListPresenter, picker results to FileResultCallback.
 */
public class ProjectDetailFragment extends Fragment {
    /** Done-task counts that start the confetti. */
    public static final List<Integer> confettiMilestones = Arrays.asList(5, 10, 15, 20, 25, 50, 75, 100);
    /** When the confetti last started; it starts at most once every 10 seconds. */
    public static long lastConfettiTime = 0L;

    /**
     * Stays -1 when the fragment has no arguments or no projId key, and loadProject and loadTasks
     * query with it unchanged.
     */
    public long projId = -1L;
    /**
     * May be null, in which case bindProjectInfo shows the not-found title and bindProject skips
     * the cover.
     */
    public ProjectEntity project;
    /** The project's tasks in their saved order. */
    public ArrayList<TaskItem> tasks = new ArrayList<>();
    /** The tasks the list shows; the adapter holds this list, so it is only changed in place. */
    public final ArrayList<TaskItem> visibleTasks = new ArrayList<>();
    /**
     * Replaced on every setupRecyclerView call, and always built over visibleTasks.
     */
    public TaskAdapter taskAdapter;
    /**
     * Null before onCreateView and after onDestroyView, so the view helpers check it first.
     */
    public FragmentProjectDetailBinding binding;
    /** The import dialog (replace, merge or cancel). */
    public Dialog dialog;
    /** The project editor. */
    public ProjectEditorDialog projectEditor = new ProjectEditorDialog();
    /** The add-task sheet. */
    public TaskDialog taskDialog = new TaskDialog();
    /** Picks the editor's cover image (FileResultCallback kind 0). */
    public ActivityResultLauncher<Intent> imagePicker;
    /** Picks a project file to import (FileResultCallback kind 1). */
    public ActivityResultLauncher<Intent> pickerLauncher;
    public Uri importUri;
    /** The import mode chosen in the import dialog: true replaces the project, false merges. */
    public boolean replaceOnImport;
    /** Set while the search row is open. */
    public boolean isFiltering;
    /**
     * Read from the appTheme preferences in onCreateView; when true, loadTasks sorts done tasks
     * last.
     */
    public boolean moveCompleted = true;
    /**
     * The running confetti, kept so that onDestroyView can stop its party.
     */
    public J3.b_2 confetti;

    /**
     * Null dates sort after any real date, and two nulls compare equal.
     */
    public static int compareDates(LocalDate a, LocalDate b) {
        if (a == null && b == null) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return a.compareTo(b);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            projId = args.getLong("projId", -1L);
        }
        // Launchers must be registered before the fragment starts.
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileResultCallback(this, 0));
        // The kind 1 result goes to the same FileResultCallback class, which tells the two pickers
        // apart by kind.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileResultCallback(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_project_detail, null, false);
        // The arguments must follow the order of the binding constructor's parameters.
        binding = new FragmentProjectDetailBinding(view.findViewById(R.id.project_root),
                view.findViewById(R.id.project_cover), view.findViewById(R.id.project_title),
                view.findViewById(R.id.project_description), view.findViewById(R.id.project_dates),
                view.findViewById(R.id.project_progress_text), view.findViewById(R.id.project_progress),
                view.findViewById(R.id.project_header_row), view.findViewById(R.id.project_edit),
                view.findViewById(R.id.project_search), view.findViewById(R.id.project_sort),
                view.findViewById(R.id.project_expand), view.findViewById(R.id.project_details_panel),
                view.findViewById(R.id.project_import), view.findViewById(R.id.project_export),
                view.findViewById(R.id.project_folder), view.findViewById(R.id.project_pin),
                view.findViewById(R.id.project_archive), view.findViewById(R.id.project_delete),
                view.findViewById(R.id.project_search_layout), view.findViewById(R.id.project_search_input),
                view.findViewById(R.id.project_search_close), view.findViewById(R.id.project_chips),
                view.findViewById(R.id.chip_project_all), view.findViewById(R.id.chip_starred),
                view.findViewById(R.id.chip_unstarred), view.findViewById(R.id.chip_project_completed),
                view.findViewById(R.id.project_task_list), view.findViewById(R.id.project_empty),
                view.findViewById(R.id.project_add_task), view.findViewById(R.id.project_confetti));

        // Read before loadTasks below, because that sort depends on this flag; it defaults to true
        // when the key was never saved.
        moveCompleted = requireContext().getSharedPreferences("appTheme", Context.MODE_PRIVATE).getBoolean("moveCompleted", true);

        // Each ProjectMenuClickListener kind is one action. These buttons use kinds 0 to 6 and 10
        // to 14, so kinds 7 to 9 are unused here.
        binding.importButton.setOnClickListener(new ProjectMenuClickListener(this, 0));
        binding.editButton.setOnClickListener(new ProjectMenuClickListener(this, 1));
        binding.archiveButton.setOnClickListener(new ProjectMenuClickListener(this, 2));
        binding.deleteButton.setOnClickListener(new ProjectMenuClickListener(this, 3));
        binding.pinButton.setOnClickListener(new ProjectMenuClickListener(this, 4));
        binding.folderButton.setOnClickListener(new ProjectMenuClickListener(this, 5));
        binding.addButton.setOnClickListener(new ProjectMenuClickListener(this, 6));
        binding.searchCloseButton.setOnClickListener(new ProjectMenuClickListener(this, 10));
        binding.searchButton.setOnClickListener(new ProjectMenuClickListener(this, 11));
        binding.sortButton.setOnClickListener(new ProjectMenuClickListener(this, 12));
        binding.expandArrow.setOnClickListener(new ProjectMenuClickListener(this, 13));
        binding.exportButton.setOnClickListener(new ProjectMenuClickListener(this, 14));
        // A long press on the title pins a launcher shortcut to this project.
        binding.titleText.setOnLongClickListener(new LongClickHandler(3, this));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(2, this));
        binding.chipGroup.setOnCheckedChangeListener(new CustomizeCheckedChangeListener(2, this));
        binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attached once the layout manager is set. The adapter itself arrives later, in loadTasks.
        new ItemTouchHelper(new DragReorderCallback(3, this)).attachToRecyclerView(binding.taskList);

        // The order matters: the project and tasks load first, then bindProject reads project for
        // the texts and updateProgress reads tasks.
        loadProject();
        loadTasks();
        bindProject(project, null);
        // Starts with the search row hidden. toggleSearch also resets the chips to All and
        // rebuilds the list from tasks a second time.
        toggleSearch(false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Confetti still running is removed with the view.
        if (confetti != null && binding != null) {
            binding.confettiView.stop(confetti.party);
        }
        // Cleared so that later calls to the view helpers return early instead of touching the
        // destroyed views.
        binding = null;
        super.onDestroyView();
    }

    public final void loadProject() {
        project = DatabaseHelper.getInstance(getContext()).projectDao().getById(projId);
    }

    /**
     * Reads the project's tasks in their saved order; with moveCompleted, done tasks go last.
     */
    public final void loadTasks() {
        tasks = DatabaseHelper.getInstance(getContext()).taskDao().findByProjectId(projId);
        // TaskComparator kind 1 is used when done tasks go last. Otherwise projectOrder alone
        // decides, ascending, so orders 2, 0, 1 become 0, 1, 2.
        tasks.sort(moveCompleted ? new TaskComparator(1, this)
                : (a, b) -> Integer.compare(a.projectOrder, b.projectOrder));
        // The whole sorted list is shown, whatever chip or search text is still set.
        setupRecyclerView(tasks);
    }

    /**
     * Shows the given tasks, with a new adapter over visibleTasks.
     */
    public final void setupRecyclerView(List<TaskItem> list) {
        // A copy is taken first, so that passing visibleTasks itself is not emptied by the clear
        // below.
        ArrayList<TaskItem> shown = new ArrayList<>(list);
        visibleTasks.clear();
        visibleTasks.addAll(shown);
        // visibleTasks is updated even when there is no view; only the adapter and the empty text
        // need the binding.
        if (binding == null) {
            return;
        }
        taskAdapter = new TaskAdapter(getContext(), 1, null, visibleTasks, new TodoListPresenter(this));
        binding.taskList.setAdapter(taskAdapter);
        updateEmptyState();
    }

    /** Open tasks that carry the star (passOn). */
    public final void showStarredTasks() {
        ArrayList<TaskItem> list = new ArrayList<>();
        for (TaskItem task : tasks) {
            // Done tasks are left out even when starred; they appear only in showCompletedTasks.
            if (!task.done && task.passOn) list.add(task);
        }
        setupRecyclerView(list);
    }

    /** Open tasks without the star. */
    public final void showUnstarredTasks() {
        ArrayList<TaskItem> list = new ArrayList<>();
        for (TaskItem task : tasks) {
            if (!task.done && !task.passOn) list.add(task);
        }
        setupRecyclerView(list);
    }

    public final void showCompletedTasks() {
        ArrayList<TaskItem> list = new ArrayList<>();
        for (TaskItem task : tasks) {
            // Every done task is listed, whether it is starred or not.
            if (task.done) list.add(task);
        }
        setupRecyclerView(list);
    }

    /**
     * Rewrites projectOrder as 0..n-1 in the current order of tasks, one update per task.
     */
    public final void saveTaskOrder() {
        for (int i = 0; i < tasks.size(); i++) {
            TaskItem task = tasks.get(i);
            // Example: after a drag leaves the tasks in the order C, A, B, their projectOrder
            // becomes 0, 1, 2 whatever they held before.
            task.projectOrder = i;
            // The DAO is looked up on each pass, and an empty list writes nothing.
            DatabaseHelper.getInstance(getContext()).taskDao().update(task);
        }
    }

    /**
     * After a task was added on top, the list scrolls back to the top so it is in sight.
     */
    public final void scrollToTop() {
        if (binding != null) {
            binding.taskList.smoothScrollToPosition(0);
        }
    }

    public final void updateEmptyState() {
        if (binding == null) {
            return;
        }
        binding.emptyView.setVisibility(visibleTasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Done count over all tasks, as text and as the bar's progress.
     */
    public final void updateProgress() {
        if (binding == null) {
            return;
        }
        int done = 0;
        for (TaskItem task : tasks) {
            if (task.done) done++;
        }
        // The maximum is at least 1, so a project with no tasks gets max 1, progress 0, and the
        // text 0 / 0 rather than a zero maximum.
        binding.progressBar.setMax(Math.max(tasks.size(), 1));
        binding.progressBar.setProgress(done);
        // Example: 3 done out of 8 gives progress 3 of max 8 and the text 3 / 8.
        binding.progressText.setText(done + " / " + tasks.size());
    }

    /**
     * The project's title, description and dates, and the progress. Without a project (deleted
     * meanwhile) the title says so.
     */
    public final void bindProjectInfo() {
        if (binding == null) {
            return;
        }
        if (project == null) {
            binding.titleText.setText(R.string.project_not_found);
            binding.descriptionText.setVisibility(View.GONE);
            binding.datesText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(project.title);
            // An empty description counts as none, so its row is hidden rather than shown blank.
            boolean hasDescription = project.description != null && !project.description.isEmpty();
            binding.descriptionText.setText(hasDescription ? project.description : "");
            binding.descriptionText.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
            boolean hasDates = project.startDate != null || project.endDate != null;
            // A missing date formats as empty, so a project with only an end date shows text that
            // starts with " - ". The row hides only when both dates are null.
            binding.datesText.setText(formatDate(project.startDate) + " - " + formatDate(project.endDate));
            binding.datesText.setVisibility(hasDates ? View.VISIBLE : View.GONE);
        }
        // Runs in both branches, so the progress follows tasks even when there is no project.
        updateProgress();
    }

    private String formatDate(LocalDate date) {
        return date == null ? "" : AppUtils.formatShortDate(getContext(), date);
    }

    /**
     * Shows the given project (after an import or an edit) with its cover; a picked image's uri
     * wins over the stored one.
     */
    public final void bindProject(ProjectEntity project, Uri imageUri) {
        this.project = project;
        bindProjectInfo();
        if (project != null) {
            bindCover(project, imageUri);
        }
    }

    /**
     * The cover: the given image, else the project's stored image, else its colour.
     */
    public final void bindCover(ProjectEntity project, Uri imageUri) {
        if (binding == null) {
            return;
        }
        // The stored image is found by the project id as text, which is the same key deleteProject
        // passes to deleteImage.
        Uri uri = imageUri != null ? imageUri : AppUtils.getImageUri(getContext(), "" + project.id);
        if (uri != null) {
            binding.coverImage.setImageURI(uri);
        } else {
            // The previous drawable is cleared so that it does not cover the colour background.
            binding.coverImage.setImageDrawable(null);
            binding.coverImage.setBackgroundColor(project.color);
        }
    }

    /**
     * Opens the search row (hiding the header buttons) or closes it, which clears the query and
     * shows every task again.
     */
    public final void toggleSearch(boolean show) {
        if (binding == null) {
            return;
        }
        // isFiltering follows the visibility of the search row.
        isFiltering = show;
        binding.searchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.headerRow.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            binding.searchInput.requestFocus();
            AppUtils.showKeyboard(getContext(), binding.searchInput);
        } else {
            // setText fires the search watcher, but setupRecyclerView below shows all tasks in any
            // case.
            binding.searchInput.setText("");
            // Checking the All chip clears any chip filter along with the search.
            binding.chipAll.setChecked(true);
            setupRecyclerView(tasks);
            AppUtils.hideKeyboard(getContext(), binding.searchInput);
        }
    }
}
