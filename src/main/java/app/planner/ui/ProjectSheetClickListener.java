/*
 * Handles taps on three views of a ProjectListSheet, with the view chosen by kind at construction.
 * Each tap acts directly on the sheet's public state: its BottomSheetBehavior, its project editor,
 * and the list whose adapter it swaps.
 */
package app.planner.ui;

import android.view.View;

import app.todo.list.ProjectAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Clicks in the project list sheet; kind selects the view. 0 the handle expands or collapses the
 * sheet, 1 the add button opens the editor for a new project, 2 the archived section switches the
 * list between the active projects and the archived ones (which can be restored or deleted).
 */
public final class ProjectSheetClickListener implements View.OnClickListener {
    public final ProjectListSheet sheet;
    public final int kind;

    public ProjectSheetClickListener(ProjectListSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ProjectListSheet sheet = this.sheet;
        switch (kind) {
            case 0: {
                // When sheetBehavior is null, the tap does nothing.
                BottomSheetBehavior behavior = sheet.sheetBehavior;
                if (behavior != null) {
                    // Any state other than expanded, such as collapsed or half-expanded, leads to
                    // expanded. Only expanded leads to collapsed.
                    behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                            ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }
            case 1:
                // Mode 2 of the handler saves the editor's project as a new one.
                sheet.projectEditor.showProjectEditor(sheet.getContext(), null, new ProjectSheetActionHandler(sheet, 2));
                break;
            default:
                // The adapter identity tells which list is on screen. If it is still
                // sheet.adapter, the active list is showing, so a new adapter over
                // archivedProjects replaces it. Any other adapter means the archived list is
                // showing, and reloadProjects brings back the active one.
                if (sheet.binding.taskList.getAdapter() == sheet.adapter) {
                    // Mode 1 of the handler restores or deletes an archived project.
                    sheet.binding.taskList.setAdapter(new ProjectAdapter(sheet.getContext(), sheet.archivedProjects,
                            new ProjectSheetActionHandler(sheet, 1)));
                } else {
                    sheet.reloadProjects();
                }
                break;
        }
    }
}
