package callbacks;

/**
 * Receives the text confirmed in ThemeUtils.showTextInputDialog.
 */
public interface Markdown {
    void onSaveNote(String text);
}
