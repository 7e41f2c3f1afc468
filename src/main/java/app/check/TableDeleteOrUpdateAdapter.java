/*
 * Derives everything from kind: the table comes from TableInsertAdapter's shared TABLES and
 * COLUMNS arrays, and delete or update from the kind's parity. The bound fields are chosen by the
 * entity's runtime type, not by kind, so the entity passed in must belong to the kind's table.
 */
package app.check;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's generated delete and update adapters, merged into one class. Odd kinds delete by id, even
 * kinds update every column by id: 1 and 2 checkTable, 3 and 4 habitHistoryTable, 5 and 6
 * habitTable, 7 and 8 projectTable, 9 and 10 subCheckTable.
 */
public final class TableDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public TableDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Pairs of kinds share a table: kinds 3 and 4 both give (kind - 1) / 2 = 1, which is
     * habitHistoryTable. Valid kinds run from 1 to 10.
     */
    private int tableIndex() {
        return (kind - 1) / 2;
    }

    @Override
    protected String createQuery() {
        String table = TableInsertAdapter.TABLES[tableIndex()];
        if (kind % 2 == 1) {
            return "DELETE FROM `" + table + "` WHERE `id` = ?";
        }
        StringBuilder sql = new StringBuilder("UPDATE OR ABORT `" + table + "` SET ");
        String[] columns = TableInsertAdapter.COLUMNS[tableIndex()];
        for (int i = 0; i < columns.length; i++) {
            sql.append(i == 0 ? "`" : ",`").append(columns[i]).append("` = ?");
        }
        return sql.append(" WHERE `id` = ?").toString();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind % 2 == 1) {
            statement.bindLong(1, TableInsertAdapter.id(entity));
        } else {
            TableInsertAdapter.bindColumns(statement, entity);
            // For kind 4 the SET binds id, habitId and doneDate at indexes 1 to 3, so the WHERE id
            // takes index 4, one past the column count.
            statement.bindLong(TableInsertAdapter.COLUMNS[tableIndex()].length + 1, TableInsertAdapter.id(entity));
        }
    }
}
