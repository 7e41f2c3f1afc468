/*
 * RoomOpenHelper calls these hooks while opening the database file: createAllTables for a new
 * file, dropAllTables when the schema is rebuilt destructively, onOpen once the file is ready, and
 * onValidateSchema to compare the live tables with the expected shape. The compact column strings
 * in onValidateSchema must stay in step with the CREATE statements; a column or index present in
 * one but not the other makes validation report a mismatch.
 */
package com.taldenex.todo.RoomPackage;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's generated open-helper delegate for DatabaseHelper, version 3: creates the five tables and
 * their indices, and checks after a migration that each table is as the DAOs read it.
 */
public final class DatabaseHelperOpenDelegate extends RoomOpenHelper.Delegate {
  private final DatabaseHelper_Impl database;

  public DatabaseHelperOpenDelegate(DatabaseHelper_Impl database) {
    // 3 is the schema version passed to RoomOpenHelper, which compares it with the file's version
    // to decide whether a migration is needed.
    super(3);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves tables that are already present untouched. DEFAULT 0 gives archived,
    // createdTime and remindTime a value when an insert leaves them out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `checkTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `createDate` TEXT, `doneDate` TEXT, `doingDate` TEXT, `projId` INTEGER NOT NULL, `habitId` INTEGER NOT NULL, `passOn` INTEGER NOT NULL, `done` INTEGER NOT NULL, `dailyOrder` INTEGER NOT NULL, `projectOrder` INTEGER NOT NULL, `expanded` INTEGER NOT NULL, `archived` INTEGER NOT NULL DEFAULT 0, `createdTime` INTEGER NOT NULL DEFAULT 0, `remindTime` INTEGER NOT NULL DEFAULT 0)");
    // order is an SQL keyword, so at least that identifier needs its backticks.
    db.execSQL("CREATE TABLE IF NOT EXISTS `subCheckTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `parentCheckId` INTEGER NOT NULL, `createDate` TEXT, `doneDate` TEXT, `done` INTEGER NOT NULL, `order` INTEGER NOT NULL)");
    // Indexes parentCheckId for lookups by parent task; onValidateSchema expects the same index
    // name and column.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_subCheckTable_parentCheckId` ON `subCheckTable` (`parentCheckId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `projectTable` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `title` TEXT, `description` TEXT, `startDate` TEXT, `endDate` TEXT, `order` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `remind` INTEGER NOT NULL, `repeatDay` INTEGER NOT NULL, `remindTime` INTEGER NOT NULL, `projectColor` INTEGER NOT NULL, `projectEmoji` TEXT)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `habitTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `desc` TEXT, `disabled` INTEGER NOT NULL, `startDate` TEXT, `repeatDay` INTEGER NOT NULL, `remind` INTEGER NOT NULL, `remindTime` INTEGER NOT NULL, `order` INTEGER NOT NULL, `habitColor` INTEGER NOT NULL DEFAULT 0, `habitEmoji` TEXT)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `habitHistoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `doneDate` TEXT)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_habitHistoryTable_habitId` ON `habitHistoryTable` (`habitId`)");
    // room_master_table holds the schema identity hash that Room checks on later opens; INSERT OR
    // REPLACE keeps exactly one row, with id 42.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eca6ff996931601ef05557c2d922f67d')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // Only the five data tables are dropped; room_master_table stays, and SQLite drops each index
    // together with its table.
    db.execSQL("DROP TABLE IF EXISTS `checkTable`");
    db.execSQL("DROP TABLE IF EXISTS `subCheckTable`");
    db.execSQL("DROP TABLE IF EXISTS `projectTable`");
    db.execSQL("DROP TABLE IF EXISTS `habitTable`");
    db.execSQL("DROP TABLE IF EXISTS `habitHistoryTable`");
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    // DatabaseHelper registers no RoomDatabase callbacks, so a new file needs nothing beyond
    // createAllTables.
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    database.onOpened(db);
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Each row is a table name followed by column specs "name TYPE", where an optional third token
    // marks the column's primary key position.
    final String[][] tables = {
        {"checkTable", "id INTEGER 1", "name TEXT", "createDate TEXT", "doneDate TEXT", "doingDate TEXT", "projId INTEGER", "habitId INTEGER", "passOn INTEGER", "done INTEGER", "dailyOrder INTEGER", "projectOrder INTEGER", "expanded INTEGER", "archived INTEGER", "createdTime INTEGER", "remindTime INTEGER"},
        {"subCheckTable", "id INTEGER 1", "name TEXT", "parentCheckId INTEGER", "createDate TEXT", "doneDate TEXT", "done INTEGER", "order INTEGER"},
        {"projectTable", "id INTEGER 1", "title TEXT", "description TEXT", "startDate TEXT", "endDate TEXT", "order INTEGER", "archived INTEGER", "deleted INTEGER", "remind INTEGER", "repeatDay INTEGER", "remindTime INTEGER", "projectColor INTEGER", "projectEmoji TEXT"},
        {"habitTable", "id INTEGER 1", "name TEXT", "desc TEXT", "disabled INTEGER", "startDate TEXT", "repeatDay INTEGER", "remind INTEGER", "remindTime INTEGER", "order INTEGER", "habitColor INTEGER", "habitEmoji TEXT"},
        {"habitHistoryTable", "id INTEGER 1", "habitId INTEGER", "doneDate TEXT"}};
    for (String[] table : tables) {
      // Numeric columns are NOT NULL and text columns nullable, as the DAOs read them.
      final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(table.length - 1);
      for (int i = 1; i < table.length; i++) {
        // Splitting on single spaces works because no name or type here contains a space.
        final String[] _column = table[i].split(" ");
        // For example, "id INTEGER 1" gives a NOT NULL INTEGER column at primary key position 1,
        // while "name TEXT" gives a nullable TEXT column at position 0. No default values are
        // expected.
        _columns.put(_column[0], new TableInfo.Column(_column[0], _column[1], _column[1].equals("INTEGER"), _column.length > 2 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
      }
      // Only subCheckTable and habitHistoryTable get an index, each on one column in ascending
      // order, as createAllTables creates them; the other tables get an empty set.
      final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(1);
      if (table[0].equals("subCheckTable")) {
        _indices.add(new TableInfo.Index("index_subCheckTable_parentCheckId", false, Arrays.asList("parentCheckId"), Arrays.asList("ASC")));
      } else if (table[0].equals("habitHistoryTable")) {
        _indices.add(new TableInfo.Index("index_habitHistoryTable_habitId", false, Arrays.asList("habitId"), Arrays.asList("ASC")));
      }
      // No foreign keys are expected on any table.
      final TableInfo _info = new TableInfo(table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
      // Reads the live table's columns, keys and indices from the open database.
      final TableInfo _existing = TableInfo.read(db, table[0]);
      // The first table that differs ends validation with a message naming it and showing the
      // expected and found shapes; later tables are not checked.
      if (!_info.equals(_existing)) {
        return new RoomOpenHelper.ValidationResult(false, table[0] + "(app.check).\n"
                + " Expected:\n" + _info + "\n"
                + " Found:\n" + _existing);
      }
    }
    // Reached only when all five tables match.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
