/*
 * Lets a subtask list be filtered or counted by completion; a null subtask throws when its field
 * is read.
 */
package app.widget;

import app.check.SubCheck;

import java.util.function.Predicate;

/**
 * Accepts a subtask exactly when its done flag is set.
 */
public final class SubtaskDonePredicate implements Predicate<SubCheck> {

    @Override
    public boolean test(SubCheck subtask) {
        return subtask.done;
    }
}
