package app.ui.listeners;

import appcompat.CompatActivity;

public abstract class TransitionActivity extends CompatActivity {
    @Override
    public final void finish() {
        super.finish();
        // This must follow super.finish() directly so the transition applies to this finish.
        overridePendingTransition(2130772014, 2130772017);
    }
}
