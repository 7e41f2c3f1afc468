package app.common;

import app.check.ProjectEntity;
import app.planner.ui.TaskListSheet;

/**
 * What the project row's label popup acts on: the project list sheet and the project.
 */
public final class PopupContext {
    public TaskListSheet fragment;
    public ProjectEntity item;
}
