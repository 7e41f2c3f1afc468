/*
 * Mutable holder handed to the label popup; both fields stay null until the caller assigns them.
 */
package app.common;

import app.check.ProjectEntity;
import app.planner.ui.ProjectListSheet;

/**
 * What the project row's label popup acts on: the project list sheet and the project.
 */
public final class PopupContext {
    public ProjectListSheet fragment;
    public ProjectEntity item;
}
