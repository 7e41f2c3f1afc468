/*
 * The dialog's owner implements this single method to receive the confirmed text.
 */
package callbacks;

/**
 * Receives the text confirmed in ThemeUtils.showTextInputDialog.
 */
public interface TextInputCallback {
    void onSaveNote(String text);
}
