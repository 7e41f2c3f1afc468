/*
 * Handles a tap on one option of a project row's popup, picked by the action number fixed at
 * construction. The project and the ProjectListSheet showing it both come from the PopupContext.
 * Editing hands the project to the sheet's project editor. Archiving writes the row straight to
 * the database and then refreshes the reminder, widgets and list that depend on it. Deleting goes
 * through a confirmation dialog first.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.actions.ActionHandler;
import app.common.PopupContext;
import app.helpers.DragHelperBase;
import app.planner.ui.ProjectSheetActionHandler;
import app.planner.ui.ProjectListSheet;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

/**
 * The options of a project row's label popup; action 0 edits the project, 1 archives it, 2 asks
 * before deleting it. The popup closes first.
 */
public final class ProjectOptionClickListener implements View.OnClickListener {
    /**
     * Supplies both the sheet (fragment) and the project (item) that every action works on.
     */
    public final PopupContext context;
    /**
     * Any value other than 0 or 1 falls through to the delete confirmation.
     */
    public final int action;

    public ProjectOptionClickListener(PopupContext context, int action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The popup sits in a static field that can be null; in that case the dismiss is skipped
        // and the action still runs.
        if (DragHelperBase.labelPopup != null) {
            DragHelperBase.labelPopup.dismiss();
        }
        ProjectListSheet sheet = context.fragment;
        switch (action) {
            case 0:
                // Mode 1 of the handler saves the editor's changes to this project.
                sheet.projectEditor.showProjectEditor(sheet.getContext(), context.item, new ProjectSheetActionHandler(sheet, 1));
                break;
            case 1:
                // The flag is set on the shared item before the update, so the stored row and the
                // in-memory project agree. After that the reminder is cancelled, the widgets are
                // redrawn and the sheet reloads its projects.
                context.item.archived = true;
                DatabaseHelper.getInstance(sheet.getContext()).projectDao().update(context.item);
                ActionHandler.getInstance(sheet.getContext()).cancelProjectNotification(context.item);
                WidgetUtils.refreshProjectWidgets(sheet.getContext());
                sheet.reloadProjects();
                break;
            default: {
                e1.o_2 builder = new e1.o_2(sheet.getContext());
                builder.i(R.string.delete_title);
                h.b_2 params = (h.b_2) builder.i;
                params.f = params.a.getText(R.string.delete_project_message);
                // The lambda paired with the delete label is the only path that calls
                // deleteProject; the one paired with cancel only dismisses the dialog.
                builder.h(R.string.delete, (DialogInterface dialog, int which) -> ProjectListSheet.deleteProject(sheet, context.item));
                builder.g(R.string.cancel, (DialogInterface dialog, int which) -> dialog.dismiss());
                builder.j();
                break;
            }
        }
    }
}
