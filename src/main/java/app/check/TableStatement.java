/*
 * Maps a numeric kind to one fixed SQL text. The kind is set once in the constructor and
 * createQuery only reads it, so an instance always yields the same statement.
 */
package app.check;

import androidx.room.RoomDatabase;

/**
 * Room's generated shared statements of the DAOs, merged into one class; the kind picks the
 * statement, whose values the DAO binds.
 */
public final class TableStatement extends n0.t_2 {
    public final int kind;

    public TableStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind not matched below falls to the subtask delete by id, not only one specific
        // number. Each ? in a statement needs a value bound in order by the caller.
        switch (kind) {
            case 20:
                return "DELETE FROM checkTable";
            case 21:
                return "UPDATE checkTable SET done = 1 WHERE id = ?";
            case 22:
                return "DELETE FROM habitHistoryTable WHERE habitId = ?";
            case 23:
                return "DELETE FROM habitHistoryTable WHERE habitId = ? AND doneDate = ?";
            case 24:
                return "DELETE FROM habitTable";
            case 25:
                return "DELETE FROM projectTable";
            case 27:
                return "DELETE FROM checkTable WHERE projId = ?";
            default:
                return "DELETE FROM subCheckTable WHERE id = ?";
        }
    }
}
