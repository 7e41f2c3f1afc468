package T;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Stand-in for Core's TextViewCompat selection callback wrapper (private there) under its shrunk
 * name: a is the app's callback; the four callbacks hand on to the wrapper that
 * TextViewCompat.wrapCustomSelectionActionModeCallback makes for the view.
 */
public final class i implements ActionMode.Callback {
    public final ActionMode.Callback a;
    private final ActionMode.Callback wrapper;

    public i(ActionMode.Callback callback, TextView view) {
        this.a = callback;
        this.wrapper = TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return wrapper.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return wrapper.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrapper.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrapper.onDestroyActionMode(mode);
    }
}
