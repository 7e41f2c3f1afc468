package app.check;

import M0.q;

import android.database.Cursor;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n0.r_2;

/**
 * What each field holds depends on which constructor ran. Each method casts the fields to the
 * types its matching constructor stored, and the cast fails otherwise.
 */
public final class HabitDao {
    public Object database;
    public Object fragments;
    public Object queue;
    public Object store;

    public HabitDao(DatabaseHelper database) {
        this.database = database;
        fragments = new M0.b_2(database, 8);
        new q(database, 3);
        new q(database, 4);
        queue = new M0.h_2(database, 22);
        store = new M0.h_2(database, 23);
    }

    /**
     * Binds habitId to parameter 1 and doneDate, or NULL, to parameter 2, and deletes that day's
     * history row: the habit is no longer done on that date.
     */
    public void updateDoneDate(long habitId, String doneDate) {
        n0.q db = (n0.q) this.database;
        db.b();
        n0.t_2 query = (M0.h_2) this.store;
        s0.j statement = query.a();
        statement.l(1, habitId);
        if (doneDate == null) {
            statement.u(2);
        } else {
            statement.v(doneDate, 2);
        }
        // The outer finally hands the statement back through query.d even when db.c() or the
        // execution throws.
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

    public List getAddedFragments() {
        // An empty list returns the shared immutable empty list. Otherwise callers get a copy
        // taken under the lock, which later adds do not change.
        if (((ArrayList) database).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) database) {
            return new ArrayList((ArrayList) database);
        }
    }

    /**
     * Returns only the first matching row, or null when no row matches.
     */
    public HabitHistoryEntity getHabitHistory(long habitId, String doneDate) {
        r_2 query = r_2.b("SELECT * FROM habitHistoryTable WHERE habitId = ? AND doneDate =?", 2);
        query.l(1, habitId);
        // In SQL, a bound NULL never equals any doneDate, so a null date finds no row.
        if (doneDate == null) {
            query.u(2);
        } else {
            query.v(doneDate, 2);
        }
        n0.q db = (n0.q) this.database;
        db.b();
        String noDate = null;
        HabitHistoryEntity history = null;
        Cursor cursor = db.l(query, null);
        try {
            int idIndex = I1.a_2.m(cursor, "id");
            int habitIdIndex = I1.a_2.m(cursor, "habitId");
            int doneDateIndex = I1.a_2.m(cursor, "doneDate");
            if (cursor.moveToFirst()) {
                long storedHabitId = cursor.getLong(habitIdIndex);
                LocalDate date = LocalDateConverter.parse(!cursor.isNull(doneDateIndex) ? cursor.getString(doneDateIndex) : noDate);
                history = new HabitHistoryEntity(storedHabitId, date);
                history.id = cursor.getLong(idIndex);
            }
        } finally {
            cursor.close();
            query.m();
        }
        return history;
    }

    public ArrayList getHabitHistories(long habitId) {
        // Results come newest first by the stored doneDate. An unknown habitId gives an empty
        // list.
        r_2 query = r_2.b("SELECT * FROM habitHistoryTable WHERE habitId = ? ORDER BY doneDate DESC", 1);
        query.l(1, habitId);
        n0.q db = (n0.q) this.database;
        db.b();
        Cursor cursor = db.l(query, null);
        ArrayList list;
        try {
            int idIndex = I1.a_2.m(cursor, "id");
            int habitIdIndex = I1.a_2.m(cursor, "habitId");
            int doneDateIndex = I1.a_2.m(cursor, "doneDate");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long storedHabitId = cursor.getLong(habitIdIndex);
                LocalDate date = LocalDateConverter.parse(cursor.isNull(doneDateIndex) ? null : cursor.getString(doneDateIndex));
                HabitHistoryEntity history = new HabitHistoryEntity(storedHabitId, date);
                history.id = cursor.getLong(idIndex);
                list.add(history);
            }
        } finally {
            cursor.close();
            query.m();
        }
        return list;
    }

    public void insertHabitHistory(HabitHistoryEntity history) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        try {
            ((M0.b_2) fragments).g(history);
            db.o();
        } finally {
            db.j();
        }
    }

    public HabitDao() {
    }
}
