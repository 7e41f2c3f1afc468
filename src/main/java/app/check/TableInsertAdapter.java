/*
 * Builds every INSERT from two parallel arrays: TABLES gives the table at kind - 7 and COLUMNS the
 * column list at the same index, and bindColumns must produce the values in exactly that order.
 * The static id and bindColumns helpers are shared with TableDeleteOrUpdateAdapter, and both pick
 * the entity's fields by its runtime type rather than by kind. Values are converted on the way in:
 * dates become text through LocalDateConverter, booleans become 0 or 1, and all other numbers
 * become longs.
 */
package app.check;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;

/**
 * Room's generated insertion adapters, merged into one class: kind 7 inserts into checkTable, 8
 * habitHistoryTable, 9 habitTable, 10 projectTable and 11 subCheckTable. An id of 0 lets the
 * database assign one. The update and delete adapters (TableDeleteOrUpdateAdapter) share the
 * tables and the binding.
 */
public final class TableInsertAdapter extends EntityInsertionAdapter<Object> {
    static final String[] TABLES = {"checkTable", "habitHistoryTable", "habitTable", "projectTable", "subCheckTable"};
    /**
     * Row i belongs to TABLES[i], and id always comes first. createQuery relies on that for its
     * nullif placeholder, and the update adapter for its trailing WHERE index. A column added here
     * must also be added at the same position in the values array of bindColumns.
     */
    static final String[][] COLUMNS = {
        {"id", "name", "createDate", "doneDate", "doingDate", "projId", "habitId", "passOn", "done", "dailyOrder", "projectOrder", "expanded", "archived", "createdTime", "remindTime"},
        {"id", "habitId", "doneDate"},
        {"id", "name", "desc", "disabled", "startDate", "repeatDay", "remind", "remindTime", "order", "habitColor", "habitEmoji"},
        {"id", "title", "description", "startDate", "endDate", "order", "archived", "deleted", "remind", "repeatDay", "remindTime", "projectColor", "projectEmoji"},
        {"id", "name", "parentCheckId", "createDate", "doneDate", "done", "order"}};

    public final int kind;

    public TableInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // kind minus 7 indexes both arrays, so only kinds 7 to 11 are valid.
        String[] columns = COLUMNS[kind - 7];
        StringBuilder names = new StringBuilder();
        // The first placeholder is for id: nullif turns a bound 0 into NULL, so the database
        // assigns a new row id. For kind 8 the result is INSERT OR ABORT INTO `habitHistoryTable`
        // (`id`,`habitId`,`doneDate`) VALUES (nullif(?, 0),?,?).
        StringBuilder values = new StringBuilder("nullif(?, 0)");
        for (int i = 0; i < columns.length; i++) {
            names.append(i == 0 ? "`" : ",`").append(columns[i]).append('`');
            if (i > 0) {
                values.append(",?");
            }
        }
        return "INSERT OR ABORT INTO `" + TABLES[kind - 7] + "` (" + names + ") VALUES (" + values + ")";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindColumns(statement, entity);
    }

    /** The entity's row id, bound last by an update and alone by a delete. */
    static long id(Object entity) {
        if (entity instanceof TaskItem) {
            return ((TaskItem) entity).id;
        } else if (entity instanceof HabitHistoryEntity) {
            return ((HabitHistoryEntity) entity).id;
        } else if (entity instanceof Habit) {
            return ((Habit) entity).id;
        } else if (entity instanceof ProjectEntity) {
            return ((ProjectEntity) entity).id;
        }
        // Any entity that is none of the four earlier types is cast to SubCheck, so an unknown
        // type throws ClassCastException here.
        return ((SubCheck) entity).id;
    }

    /** Binds every column of the entity's table, in the order of COLUMNS, from index 1. */
    static void bindColumns(SupportSQLiteStatement statement, Object entity) {
        Object[] values;
        if (entity instanceof TaskItem) {
            TaskItem task = (TaskItem) entity;
            values = new Object[]{task.id, task.name, task.createDate, task.doneDate, task.doingDate, task.projId,
                    task.habitId, task.passOn, task.done, task.dailyOrder, task.projectOrder, task.expanded,
                    task.archived, task.createdTime, task.remindTime};
        } else if (entity instanceof HabitHistoryEntity) {
            HabitHistoryEntity history = (HabitHistoryEntity) entity;
            values = new Object[]{history.id, history.habitId, history.doneDate};
        } else if (entity instanceof Habit) {
            Habit habit = (Habit) entity;
            values = new Object[]{habit.id, habit.name, habit.desc, habit.disabled, habit.startDate, habit.repeatDay,
                    habit.remind, habit.remindTime, habit.order, habit.habitColor, habit.habitEmoji};
        } else if (entity instanceof ProjectEntity) {
            ProjectEntity project = (ProjectEntity) entity;
            values = new Object[]{project.id, project.title, project.description, project.startDate, project.endDate,
                    project.order, project.archived, project.deleted, project.remind, project.repeatDay,
                    project.remindTime, project.color, project.emoji};
        } else {
            SubCheck subCheck = (SubCheck) entity;
            values = new Object[]{subCheck.id, subCheck.name, subCheck.parentCheckId, subCheck.createDate,
                    subCheck.doneDate, subCheck.done, subCheck.order};
        }
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // Dates are converted before the null check. A null LocalDate therefore skips
            // formatting and is bound as NULL, as is a null that the formatter returns.
            if (value instanceof LocalDate) {
                value = LocalDateConverter.format((LocalDate) value);
            }
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else {
                // Every remaining value must be a Number: ints and longs are widened to long, and
                // any other type fails the cast.
                statement.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }
}
