/*
 * Function that reads one field by kind: 0 returns a TaskItem's name, and any other kind returns a
 * HabitHistoryEntity's doneDate. An element of the wrong type throws ClassCastException.
 */
package app.ui.listeners;

import app.check.HabitHistoryEntity;
import app.check.TaskItem;

import java.util.function.Function;

public final class FieldExtractor implements Function {

    public final int kind;

    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((TaskItem) obj).name;
            default:
                return ((HabitHistoryEntity) obj).doneDate;
        }
    }
}
