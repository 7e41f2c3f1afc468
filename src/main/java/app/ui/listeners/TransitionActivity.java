package app.ui.listeners;

import com.taldenex.todo.R;

import h.i;

public abstract class TransitionActivity extends i {
    @Override
    public final void finish() {
        super.finish();
        // This must follow super.finish() directly so the transition applies to this finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
