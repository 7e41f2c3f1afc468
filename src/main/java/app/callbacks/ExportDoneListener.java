/*
 * One no-argument callback, so the listener learns only that writing finished.
 */
package app.callbacks;

/**
 * Told by DragHelperBase.saveJsonFile once an export file is written.
 */
public interface ExportDoneListener {
    void showExportNotice();
}
