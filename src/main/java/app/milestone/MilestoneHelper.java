/*
 * Static helper that shows a one-line message for a completed-task milestone; it has a private
 * constructor, so it is never instantiated.
 */
package app.milestone;

import android.content.Context;

import app.dialogs.DialogUtils;

import com.taldenex.todo.R;

/**
 * Tells the user that a completed-task milestone (5, 10, 15 ... 100 done) was reached, just before
 * the confetti starts.
 */
public final class MilestoneHelper {
    private MilestoneHelper() {
    }

    /**
     * Shows a short message with the count. Without a context nothing is shown.
     */
    public static void onMilestoneReached(Context context, int completedCount) {
        if (context == null) {
            return;
        }
        // completedCount is passed twice: the first use picks the plural form and the second is
        // the number placed in the text.
        DialogUtils.showMessageText(context,
                context.getResources().getQuantityString(R.plurals.milestone_reached, completedCount, completedCount));
    }
}
