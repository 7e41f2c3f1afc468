/*
 * Plain holder that a preview screen fills with its views once it has found them. Every field is
 * typed Object, so readers must cast back to the view or row-holder type that was stored, and kind
 * is only recorded here, never checked.
 */
package app.ui.views;

/**
 * Views of a widget preview screen, filled in by the screen after it has found them. kind 0 is
 * WidgetPreviewActivity: its root, the preview's title, subtitle and date, the real image, the icon
 * row, the font size bar, the three included preview rows (project, plain task and task with
 * steps, each held by its own row holder), the toolbar and the size label.
 */
public final class WidgetPreviewViews {
    public final int kind;
    public Object root;
    public Object title;
    public Object subtitle;
    public Object date;
    public Object realImg;
    public Object iconSelector;
    public Object seekBar;
    public Object projectInclude;
    public Object taskInclude;
    public Object taskWithStepsInclude;
    public Object toolbar;
    public Object sizeLabel;

    public WidgetPreviewViews(int kind) {
        this.kind = kind;
    }
}
