package app.widget;

import app.check.ItemAttachment;

import java.util.function.Predicate;

/**
 * Accepts a subtask exactly when its done flag is set.
 */
public final class SubtaskFlagPredicate implements Predicate<ItemAttachment> {

    @Override
    public boolean test(ItemAttachment subtask) {
        return subtask.done;
    }
}
