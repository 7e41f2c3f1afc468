package app.textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's clear-text end icon delegate of a TextInputLayout (a package-private
 * class): editText is the layout's field; onCleared does what the delegate does after clearing it,
 * through the public call (the end icon's state is refreshed).
 */
public final class ClearableInput {
    public final TextInputLayout layout;
    public final EditText editText;

    public ClearableInput(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void onCleared() {
        layout.refreshEndIconDrawableState();
    }
}
