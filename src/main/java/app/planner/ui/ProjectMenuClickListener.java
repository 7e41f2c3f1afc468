/*
 * One listener class serves the buttons of the project detail screen, with the action number
 * choosing what a click does. Action 0 opens a bottom import dialog whose three buttons get
 * listeners of this same class (7 cancel, 8 replace, 9 merge); 8 and 9 set the fragment's
 * replaceOnImport flag and launch the JSON document picker, whose result FileResultCallback
 * handles. Other actions open the editor, archive the project, show a confirmation dialog, pin a
 * widget, open the documents folder, add a task, toggle search, sort, or expand details, and the
 * default exports the project to a JSON file.
 */
package app.planner.ui;

import app.helpers.DragHelperBase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.actions.ActionHandler;
import app.check.ProjectEntity;
import app.ui.AppUtils;
import app.ui.Languages;
import app.ui.listeners.ActionDialogListener;
import app.ui.listeners.DialogShowListener;
import app.ui.listeners.DismissDialogListener;
import app.theme.ThemeUtils;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.R;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.time.LocalDate;

import app.dialogs.DialogUtils;

import app.databinding.FragmentProjectDetailBinding;

import np.NPFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProjectMenuClickListener implements View.OnClickListener {
    public final ProjectDetailFragment fragment;
    /**
     * Selects the branch in onClick; several buttons share this class and differ only in this
     * number.
     */
    public final int action;

    public ProjectMenuClickListener(ProjectDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                // A dialog already on screen is not opened again; fragment.dialog holds the
                // current one, which cases 7 to 9 later dismiss.
                if (fragment.dialog == null || !fragment.dialog.isShowing()) {
                    if (fragment.getContext() == null) return;
                    View v = View.inflate(fragment.getContext(), R.layout.alert_import, null);
                    fragment.dialog = new Dialog(fragment.getContext());
                    fragment.dialog.setContentView(v);
                    // The window is anchored to the bottom and stretched to the full screen width.
                    if (fragment.dialog.getWindow() != null) {
                        fragment.dialog.getWindow().setBackgroundDrawableResource(2131100504);
                        WindowManager.LayoutParams params = fragment.dialog.getWindow().getAttributes();
                        params.gravity = Gravity.BOTTOM;
                        fragment.dialog.getWindow().setAttributes(params);
                        int screenWidth = fragment.getResources().getDisplayMetrics().widthPixels;
                        fragment.dialog.getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    fragment.dialog.setOnShowListener(new DialogShowListener(v, 10));
                    // The content starts invisible; DialogShowListener mode 10 receives it when
                    // the dialog shows.
                    v.setVisibility(View.INVISIBLE);
                    fragment.dialog.show();
                    View cancel = v.findViewById(NPFog.d(2132447004));
                    View replace = v.findViewById(NPFog.d(2132447005));
                    View merge = v.findViewById(NPFog.d(2132447007));
                    cancel.setOnClickListener(new ProjectMenuClickListener(fragment, 7));
                    replace.setOnClickListener(new ProjectMenuClickListener(fragment, 8));
                    merge.setOnClickListener(new ProjectMenuClickListener(fragment, 9));
                }
            }
            case 1 -> fragment.projectEditor.showProjectEditor(fragment.getContext(), fragment.project, new TodoListPresenter(fragment));
            // Archiving marks and saves the project, cancels its notification, refreshes project
            // widgets and, when the host activity exists, switches it to today's daily view.
            case 2 -> {
                DialogUtils.showMessage(fragment.getContext(), 2131886614);
                fragment.project.archived = true;
                DatabaseHelper.getInstance(fragment.getContext()).projectDao().update(fragment.project);
                ActionHandler.getInstance(fragment.getContext()).cancelProjectNotification(fragment.project);
                WidgetUtils.refreshProjectWidgets(fragment.getContext());
                MainActivity activity = (MainActivity) fragment.getActivity();
                if (activity != null) {
                    activity.selectedDate = LocalDate.now();
                    activity.showDailyFragment();
                }
            }
            case 3 -> {
                // The dialog's positive button goes to ActionDialogListener mode 2 with the
                // fragment and its negative button to DismissDialogListener mode 7.
                e1.o_2 builder = new e1.o_2(fragment.getContext());
                builder.i(2131886233);
                h.b_2 params = (h.b_2) builder.i;
                params.f = params.a.getText(2131886232);
                builder.h(2131886230, new ActionDialogListener(2, fragment));
                builder.g(2131886154, new DismissDialogListener(7));
                builder.j();
            }
            case 4 -> WidgetUtils.requestPinProjectWidget(fragment.getContext(), fragment.project.id, fragment.requireActivity());
            case 5 -> DragHelperBase.openDocumentsFolder(fragment.getContext());
            case 6 -> fragment.taskDialog.show(fragment.getContext(), null, null,
                    new TodoListPresenter(fragment));
            case 7 -> fragment.dialog.dismiss();
            // The flag is set before the picker opens because FileResultCallback reads it only
            // when the result comes back.
            case 8 -> {
                fragment.dialog.dismiss();
                fragment.replaceOnImport = true;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/json");
                fragment.pickerLauncher.launch(intent);
            }
            case 9 -> {
                fragment.dialog.dismiss();
                // Button 9 (merge) sets the same flag to false before the picker opens.
                fragment.replaceOnImport = false;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/json");
                fragment.pickerLauncher.launch(intent);
            }
            case 10 -> fragment.toggleSearch(false);
            case 11 -> fragment.toggleSearch(true);
            case 12 -> {
                ThemeUtils.bounceView(view);
                DragHelperBase.showSortPopup(fragment.getContext(), fragment.binding.sortButton, new TodoListPresenter(fragment));
            }
            case 13 -> {
                FragmentProjectDetailBinding binding = fragment.binding;
                ThemeUtils.toggleExpand(binding.detailsPanel, binding.expandArrow);
            }
            default -> {
                // Export builds an object with dbVersion, createTime and a projects array holding
                // this project, the shape FileResultCallback reads back, and hands its text to
                // saveJsonFile with the presenter.
                Context context = fragment.getContext();
                ProjectEntity project = fragment.project;
                TodoListPresenter presenter = new TodoListPresenter(fragment);
                if (project != null) {
                    // file name: sanitized project name, id and a timestamp
                    String name = project.title.replaceAll("[^a-zA-Z0-9\\s]", "").replaceAll("\\s+", "_");
                    long projectId = project.id;
                    long currentTimeMillis = System.currentTimeMillis();
                    String fileName = name + "_Project_" + projectId + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                            Languages.getAppLocale(context)).format(Long.valueOf(currentTimeMillis)) + ".json";
                    try {
                        JSONObject root = new JSONObject();
                        DatabaseHelper.getInstance(context);
                        root.put("dbVersion", DatabaseHelper.instance.g().D().s());
                        root.put("createTime", System.currentTimeMillis());
                        JSONArray projects = new JSONArray();
                        JSONObject projectJson = DragHelperBase.projectToJson(context, project);
                        // A null project JSON leaves the projects array empty, which the import
                        // side rejects as out of bounds.
                        if (projectJson != null) {
                            projects.put(projectJson);
                        }
                        root.put("projects", projects);
                        DragHelperBase.saveJsonFile(context, root.toString(), fileName, presenter);
                    } catch (JSONException e) {
                        Log.e("Export", "Error exporting project: " + e.getMessage());
                    }
                }
            }
        }
    }
}
