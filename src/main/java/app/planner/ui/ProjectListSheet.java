/*
 * Bottom sheet dialog fragment that lists projects. onCreateDialog, which the dialog fragment runs
 * before onCreateView, makes the sheet full height with a peek of half the window and keeps its
 * behavior in sheetBehavior. onCreateView then checks the layout's views and builds the binding.
 * It wires the handle, add button and archived section to ProjectSheetClickListener, loads the
 * lists, and hooks FabSlideCallback to that behavior. The add button is placed once by a delayed
 * DeferredTask and then again on every slide.
 */
package app.planner.ui;

import app.todo.list.DragReorderCallback;
import app.todo.list.ProjectAdapter;

import app.ui.AppUtils;
import app.ui.listeners.IntFieldExtractor;
import app.ui.listeners.TaskCallbacks;

import app.actions.ActionHandler;
import app.databinding.TaskListSheetBinding;
import app.check.ProjectEntity;
import colorpicker.ThemeColors;
import app.dialog.ProjectEditorDialog;
import app.helpers.DeferredTask;
import app.theme.ThemeUtils;

import app.dialogs.DialogUtils;

import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;

import np.NPFog;

/**
 * Bottom sheet listing active projects, with a separate section for archived ones. Both lists are
 * reread from the database on every reloadProjects.
 */
public class ProjectListSheet extends BottomSheetDialogFragment
         {
    public ProjectAdapter adapter;
    public TaskListSheetBinding binding;
    /**
     * The non-archived projects. The list is replaced on every reload and handed to the adapter as
     * is.
     */
    public ArrayList activeProjects;
    /**
     * Archived projects; here they only decide whether the completed section and the empty text
     * are shown.
     */
    public ArrayList archivedProjects;
    /**
     * Registered in onCreateView, and its results go to TaskCallbacks kind 4.
     */
    public ActivityResultLauncher<Intent> imagePicker;
    /**
     * Set in onCreateDialog, and stays null when the sheet view was not found there.
     */
    public BottomSheetBehavior sheetBehavior;
    public ProjectEditorDialog projectEditor;

    /**
     * Acts only when hosted by MainActivity. The selected date is set to today before the daily
     * view is shown, so that view opens on the current day.
     */
    public static void refreshToday(ProjectListSheet taskListSheet) {
        if (taskListSheet.requireActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) taskListSheet.requireActivity();
            mainActivity.selectedDate = LocalDate.now();
            mainActivity.showDailyFragment();
        }
    }

    /**
     * Reminder, shortcut and image are cleared while the entity is still at hand. Child tasks are
     * deleted before the project row, so no task outlives its project.
     */
    public static void deleteProject(ProjectListSheet taskListSheet, ProjectEntity projectEntity) {
        // The message is shown first, before the deletions it reports.
        DialogUtils.showMessage(taskListSheet.getContext(), R.string.task_deleted);
        ActionHandler.getInstance(taskListSheet.getContext()).cancelProjectNotification(projectEntity);
        AppUtils.removeShortcut(taskListSheet.getContext(), projectEntity);
        AppUtils.deleteImage(taskListSheet.getContext(), "" + projectEntity.id);
        DatabaseHelper.getInstance(taskListSheet.getContext()).taskDao().deleteByProjectId(projectEntity.id);
        DatabaseHelper.getInstance(taskListSheet.getContext()).projectDao().delete(projectEntity);
        // The reload rebuilds both lists and the adapter, so the deleted project's row disappears.
        taskListSheet.reloadProjects();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The super call creates the BottomSheetDialog. Its content is set here so that the sheet
        // view can be looked up on the dialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.setContentView(View.inflate(getContext(), R.layout.task_list_sheet, null));
        View bottomSheet = dialog.findViewById(NPFog.d(2132446281));
        // When the lookup fails, the behavior stays null and the dialog is returned with its
        // default sheet settings.
        if (bottomSheet != null) {
            // The behavior comes from the same sheet view that onCreateView later gives
            // FabSlideCallback through sheetBehavior.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior = behavior;
            // Peek height is half the activity's decor view height, e.g. 1920 px gives 960.
            // Setting the sheet height to -1 (match parent) lets it expand to the full height.
            int height = (int) (requireActivity().getWindow().getDecorView().getHeight() * 0.5d);
            behavior.setPeekHeight(height);
            bottomSheet.getLayoutParams().height = -1;
            // Setting the params again makes the new height take effect.
            bottomSheet.setLayoutParams(bottomSheet.getLayoutParams());
        }
        return dialog;
    }

    public final void reloadProjects() {
        this.archivedProjects = new ArrayList<>();
        this.archivedProjects = DatabaseHelper.getInstance(getContext()).projectDao().getByArchived(true);
        // Archived projects fill the completed section, which is hidden when there are none.
        if (this.archivedProjects.isEmpty()) {
            ((LinearLayout) binding.completedSection).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.completedSection).setVisibility(View.VISIBLE);
        }
        this.activeProjects = new ArrayList<>();
        this.activeProjects = DatabaseHelper.getInstance(getContext()).projectDao().getByArchived(false);
        ArrayList arrayList3 = this.activeProjects;
        // Active projects are sorted ascending by the int key that IntFieldExtractor(4) extracts.
        Comparator comparingInt = Comparator.comparingInt(new IntFieldExtractor(4));
        arrayList3.sort(comparingInt);
        Context context = getContext();
        // A new adapter is built on every reload. Its mode 0 handler routes row taps to the popup
        // menu and to opening the project.
        this.adapter = new ProjectAdapter(context, this.activeProjects, new ProjectSheetActionHandler(this, 0));
        // This list shows only the active projects; archived ones are not added to it.
        RecyclerView taskList = (RecyclerView) binding.taskList;
        getContext();
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) binding.taskList).setAdapter(this.adapter);
        // The empty text shows only when both lists are null or empty.
        if ((this.activeProjects != null && !this.activeProjects.isEmpty()) || ((this.archivedProjects != null && !this.archivedProjects.isEmpty()))) {
            ((TextView) binding.emptyText).setVisibility(View.GONE);
        } else {
            ((TextView) binding.emptyText).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with a null parent; the views for the binding are looked up on this view.
        View viewInflate = getLayoutInflater().inflate(R.layout.task_list_sheet, null, false);
        // i always holds the id of the view being looked up. If a lookup returns null, the
        // exception names that resource.
        int i = 2131296888;
        ImageView imageView = (ImageView) I1.a_2.k(viewInflate, R.id.fab);
        if (imageView != null) {
            i = 2131296889;
            LinearLayout linearLayout = (LinearLayout) I1.a_2.k(viewInflate, R.id.fab_label);
            if (linearLayout != null) {
                i = 2131296890;
                ImageView imageView2 = (ImageView) I1.a_2.k(viewInflate, R.id.handle);
                if (imageView2 != null) {
                    i = 2131296891;
                    RelativeLayout relativeLayout = (RelativeLayout) I1.a_2.k(viewInflate, R.id.header);
                    if (relativeLayout != null) {
                        i = 2131296892;
                        RecyclerView recyclerView = (RecyclerView) I1.a_2.k(viewInflate, R.id.taskList);
                        if (recyclerView != null) {
                            i = 2131296893;
                            // This lookup uses a raw id rather than an R constant. Its view must
                            // exist but is not passed to the binding.
                            TextView textView = (TextView) I1.a_2.k(viewInflate, 2131296893);
                            if (textView != null) {
                                i = 2131297209;
                                TextView textView2 = (TextView) I1.a_2.k(viewInflate, R.id.tab_label);
                                if (textView2 != null) {
                                    // The header and the TextView found by the raw id are
                                    // required, but neither is kept in the binding.
                                    this.binding = new TaskListSheetBinding((CoordinatorLayout) viewInflate, imageView, linearLayout, imageView2, recyclerView, textView2);
                                    this.projectEditor = new ProjectEditorDialog();
                                    // The handle, add button and archived section share one
                                    // listener class and are told apart by kinds 0, 1 and 2.
                                    imageView2.setOnClickListener(new ProjectSheetClickListener(this, 0));
                                    ((ImageView) this.binding.addButton).setOnClickListener(new ProjectSheetClickListener(this, 1));
                                    ((LinearLayout) this.binding.completedSection).setOnClickListener(new ProjectSheetClickListener(this, 2));
                                    ThemeColors currentColorPreset = ThemeUtils.getCurrentColorPreset(getContext());
                                    ((ImageView) this.binding.addButton).setBackgroundTintList(ColorStateList.valueOf(currentColorPreset.primary));
                                    ((ImageView) this.binding.addButton).setColorFilter(currentColorPreset.onPrimary);
                                    // Registered while the view is created, which is before the
                                    // fragment starts, as the result API requires.
                                    this.imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallbacks(4, this));
                                    new ItemTouchHelper(new DragReorderCallback(4, this)).attachToRecyclerView((RecyclerView) binding.taskList);
                                    // The lists are loaded before the slide callback is added, so
                                    // they are in place when the first placement runs.
                                    reloadProjects();
                                    // sheetBehavior is assigned in S. It must be set before this
                                    // point, or reading its callback list fails.
                                    BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
                                    FabSlideCallback fabSlideCallback = new FabSlideCallback(0, this);
                                    // The slide callback is added only when no equal one is
                                    // already registered.
                                    bottomSheetBehavior.addBottomSheetCallback(fabSlideCallback);
                                    // Runs 100 ms later, after the current layout pass has had
                                    // time to finish.
                                    new Handler().postDelayed(new DeferredTask(8, this), 100L);
                                    return (CoordinatorLayout) binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
