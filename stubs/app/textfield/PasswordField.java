package app.textfield;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's password-toggle end icon delegate of a TextInputLayout (a
 * package-private class): textView is the layout's field; refresh updates the toggle icon's state
 * after the text was shown or masked, through the public call.
 */
public final class PasswordField {
    public final TextInputLayout layout;
    public final android.widget.EditText textView;

    public PasswordField(TextInputLayout layout) {
        this.layout = layout;
        this.textView = layout.getEditText();
    }

    public void refresh() {
        layout.refreshEndIconDrawableState();
    }
}
