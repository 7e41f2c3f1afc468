package app.ui.listeners;

import app.check.Habit;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.TaskItem;

import java.util.function.ToIntFunction;

/**
 * Returns an int sort key per kind: 0 is TaskItem priority, 1 is TaskItem order, 2 is
 * SubCheck sortOrder, 3 is Habit goal, and any other kind is ProjectEntity order. A
 * mismatched element throws ClassCastException.
 */
public final class IntFieldExtractor implements ToIntFunction {

    public final int kind;

    public IntFieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ((TaskItem) obj).dailyOrder;
            case 1:
                return ((TaskItem) obj).projectOrder;
            case 2:
                return ((SubCheck) obj).order;
            case 3:
                return ((Habit) obj).order;
            default:
                return ((ProjectEntity) obj).order;
        }
    }
}
