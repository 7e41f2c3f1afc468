/*
 * Reads and writes habit rows through a DatabaseHelper. The constructor builds insert, update and
 * statement helpers from that helper, and each public method casts the stored Object fields back
 * to their concrete types before use. Each read builds a query with r_2.b, binds any argument and
 * hands the query to the private query method, which walks the cursor and turns each row into a
 * Habit. Each write calls its adapter between db.c() and db.j(), and reaches db.o() only when the
 * adapter returns without throwing.
 */
package app.check;

import android.database.Cursor;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.ArrayList;

import n0.r_2;

/**
 * The habitTable DAO that DatabaseHelper.habitDao() returns.
 */
public final class HabitDao {
    /**
     * The fields are typed Object and cast at each use, so each field must hold the type its
     * method casts to, as the constructor below sets up.
     */
    public final Object database;
    public final Object insertionAdapter;
    public final Object deletionAdapter;
    public final Object updateAdapter;
    public final Object deleteAllQuery;

    /**
     * Every adapter and statement is built from the same helper that is kept in database, so reads
     * and writes go through one object.
     */
    public HabitDao(DatabaseHelper database) {
        this.database = database;
        this.insertionAdapter = new TableInsertAdapter(database, 9);
        this.deletionAdapter = new TableDeleteOrUpdateAdapter(database, 5);
        this.updateAdapter = new TableDeleteOrUpdateAdapter(database, 6);
        this.deleteAllQuery = new TableStatement(database, 24);
    }

    /**
     * Every habit, paused ones included, in no set order.
     */
    public ArrayList<Habit> getAll() {
        return query(r_2.b("SELECT * FROM habitTable", 0));
    }

    /**
     * Returns the first mapped row, or null when the query yields none. The private query method
     * builds the whole list before the first element is picked.
     */
    public Habit getById(long id) {
        r_2 query = r_2.b("SELECT * FROM habitTable WHERE id = ?", 1);
        query.l(1, id);
        ArrayList<Habit> habits = query(query);
        return habits.isEmpty() ? null : habits.get(0);
    }

    /**
     * The habits that are not paused and have started on or before the date ("yyyy-MM-dd"). Which
     * of them fall on the date is left to the caller, which steps from startDate by repeatDay.
     */
    public ArrayList<Habit> getHabitsForDate(String date) {
        // startDate is compared as text. Zero-padded year-month-day strings compare character by
        // character in calendar order, so "<=" keeps every habit whose start is on or before the
        // given day.
        r_2 query = r_2.b("SELECT * FROM habitTable WHERE startDate <= ? AND disabled = 0", 1);
        // A null date goes to query.u(1) instead of v(date, 1), so v is never called with null.
        if (date == null) {
            query.u(1);
        } else {
            query.v(date, 1);
        }
        return query(query);
    }

    /**
     * Returns whatever insertAndReturnId yields. db.o() runs only if that call did not throw,
     * while db.j() runs on every path through the finally.
     */
    public long insert(Habit habit) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        long rowId;
        try {
            rowId = ((TableInsertAdapter) insertionAdapter).insertAndReturnId(habit);
            db.o();
        } finally {
            db.j();
        }
        return rowId;
    }

    /**
     * Follows the same bracket as insert, with the update adapter and no return value.
     */
    public void update(Habit habit) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        try {
            ((TableDeleteOrUpdateAdapter) updateAdapter).handle(habit);
            db.o();
        } finally {
            db.j();
        }
    }

    /**
     * The statement is taken from deleteAllQuery before either try. It is handed back through
     * query.d in the outer finally, after the inner finally has run db.j(), so it is returned
     * whether db.c(), statement.b() or db.o() throws.
     */
    public void deleteAll() {
        n0.q db = (n0.q) this.database;
        db.b();
        n0.t_2 query = (TableStatement) this.deleteAllQuery;
        s0.j statement = query.a();
        try {
            db.c();
            try {
                statement.b();
                db.o();
            } finally {
                db.j();
            }
        } finally {
            query.d(statement);
        }
    }

    /**
     * Consumes the query it is given. The finally closes the cursor and calls m() on the query
     * even when mapping throws, so none of the public callers clean up afterwards.
     */
    private ArrayList<Habit> query(r_2 query) {
        n0.q db = (n0.q) this.database;
        db.b();
        Cursor cursor = db.l(query, null);
        ArrayList<Habit> list;
        try {
            // Each column position is looked up by name once, before the loop, so the mapping does
            // not depend on the column order that SELECT * returns.
            int idIndex = I1.a_2.m(cursor, "id");
            int nameIndex = I1.a_2.m(cursor, "name");
            int descIndex = I1.a_2.m(cursor, "desc");
            int disabledIndex = I1.a_2.m(cursor, "disabled");
            int startDateIndex = I1.a_2.m(cursor, "startDate");
            int repeatDayIndex = I1.a_2.m(cursor, "repeatDay");
            int remindIndex = I1.a_2.m(cursor, "remind");
            int remindTimeIndex = I1.a_2.m(cursor, "remindTime");
            int orderIndex = I1.a_2.m(cursor, "order");
            int colorIndex = I1.a_2.m(cursor, "habitColor");
            int emojiIndex = I1.a_2.m(cursor, "habitEmoji");
            // The list is sized from the cursor's row count, so an empty result yields an empty
            // list and never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Habit habit = new Habit();
                habit.id = cursor.getLong(idIndex);
                // Text columns are checked with isNull first so that a SQL NULL stays a Java null.
                // Integer columns are read directly.
                habit.name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                habit.desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                // Any nonzero value counts as true, so a stored 2 maps to true just as 1 does.
                habit.disabled = cursor.getInt(disabledIndex) != 0;
                // A null startDate is passed on to LocalDateConverter.parse as null and is not
                // skipped.
                habit.startDate = LocalDateConverter.parse(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                habit.repeatDay = cursor.getInt(repeatDayIndex);
                habit.remind = cursor.getInt(remindIndex) != 0;
                habit.remindTime = cursor.getLong(remindTimeIndex);
                habit.order = cursor.getInt(orderIndex);
                habit.habitColor = cursor.getInt(colorIndex);
                habit.habitEmoji = cursor.isNull(emojiIndex) ? null : cursor.getString(emojiIndex);
                list.add(habit);
            }
        } finally {
            cursor.close();
            query.m();
        }
        return list;
    }
}
