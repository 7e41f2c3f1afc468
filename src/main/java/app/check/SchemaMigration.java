/*
 * Runs a schema change between the start and end versions passed to o0.a_2, choosing the
 * statements by mode. A mode of 0 runs nothing, and every other value runs the same script. The
 * script adds two indexes, adds columns to checkTable and habitTable, and then rebuilds
 * projectTable by rename, create, copy and drop. The column order and names it leaves match what
 * HabitDao and ProjectDao read by name.
 */
package app.check;

public final class SchemaMigration extends o0.a_2 {
    public final int mode;

    public SchemaMigration(int startVersion, int endVersion, int mode) {
        super(startVersion, endVersion);
        this.mode = mode;
    }

    private final void checkSchema(s0.c_2 database) {}

    @Override
    public final void a(s0.c_2 database) {
        switch (mode) {
            case 0:
                break;
            default:
                // Because of IF NOT EXISTS, these two statements still succeed when the index is
                // already there. The ADD COLUMN statements below fail if their column already
                // exists.
                database.q("CREATE INDEX IF NOT EXISTS `index_subCheckTable_parentCheckId` ON `subCheckTable` (`parentCheckId`)");
                database.q("CREATE INDEX IF NOT EXISTS `index_habitHistoryTable_habitId` ON `habitHistoryTable` (`habitId`)");
                // SQLite needs a non-null default to add a NOT NULL column to a table that has
                // rows, so existing rows get 0.
                database.q("ALTER TABLE checkTable ADD COLUMN archived INTEGER NOT NULL DEFAULT 0");
                database.q("ALTER TABLE checkTable ADD COLUMN createdTime INTEGER NOT NULL DEFAULT 0");
                database.q("ALTER TABLE checkTable ADD COLUMN remindTime INTEGER NOT NULL DEFAULT 0");
                database.q("ALTER TABLE habitTable ADD COLUMN habitColor INTEGER NOT NULL DEFAULT 0");
                // No NOT NULL here, so existing rows get NULL, which HabitDao's isNull check maps
                // to a null habitEmoji.
                database.q("ALTER TABLE habitTable ADD COLUMN habitEmoji TEXT");
                // The old table is renamed first so the new one can take its name. It is dropped
                // only after the copy, so the rows still exist if the copy fails.
                database.q("ALTER TABLE projectTable RENAME TO projectTable_old;");
                database.q("CREATE TABLE projectTable (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, title TEXT, description TEXT, startDate TEXT, endDate TEXT, `order` INTEGER NOT NULL, archived INTEGER NOT NULL, deleted INTEGER NOT NULL, remind INTEGER NOT NULL, repeatDay INTEGER NOT NULL, remindTime INTEGER NOT NULL, projectColor INTEGER NOT NULL, projectEmoji TEXT);");
                // Copying id explicitly keeps existing ids. desc becomes description, imgBgIndex
                // becomes projectColor, and every projectEmoji starts as ''. The order column is
                // backtick-quoted because ORDER is an SQL keyword.
                database.q("INSERT INTO projectTable (id, title, description, startDate, endDate, `order`, archived, deleted, remind, repeatDay, remindTime, projectColor, projectEmoji) SELECT id, title, `desc`, startDate, endDate, `order`, archived, deleted, remind, repeatDay, remindTime, imgBgIndex, '' FROM projectTable_old;");
                database.q("DROP TABLE projectTable_old;");
                break;
        }
    }
}
