/*
 * Built from a DatabaseHelper, it reads, inserts and deletes habitHistoryTable rows. Inserts go
 * through the kind 8 TableInsertAdapter, and reads map each cursor row to a HabitHistoryEntity
 * through LocalDateConverter. Built other ways, the same four Object fields serve other groups of
 * methods. setMethod, addHeader, setUrl and build assemble a request; visit orders a dependency
 * graph; getAddedFragments hands out a list snapshot; get builds an s1.c_2 from the values its
 * fields return; and the Typeface constructor fills a char table from a metadata buffer.
 */
package app.check;

import D0.E_2;

import P3.m_2;
import P3.o_2;
import P3.p_2;
import P3.v_2;

import Q.A_2;

import Z.t_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n0.r_2;

/**
 * What each field holds depends on which constructor ran. Each method casts the fields to the
 * types its matching constructor stored, and the cast fails otherwise.
 */
public final class HabitHistoryDao implements f3.a_2 {
    public Object database;
    public Object fragments;
    public Object queue;
    public Object store;

    /**
     * For kind 3, database stays null, so build() throws until setUrl runs.
     */
    public HabitHistoryDao(int kind) {
        // Each kind sets the fields that a different group of methods casts. Kind 3 sets the
        // request fields used by setMethod, addHeader, setUrl and build. Kind 5 sets the ArrayList
        // that getAddedFragments copies. The default branch sets the t.j that visit reads
        // dependencies from.
        switch (kind) {
            case 3:
                store = Collections.emptyMap();
                // The method is therefore GET until setMethod replaces it.
                this.fragments = "GET";
                queue = new m_2(0);
                return;
            case 5:
                database = new ArrayList<>();
                this.fragments = new HashMap<>();
                queue = new HashMap<>();
                return;
            case 6:
                database = null;
                this.fragments = new ArrayList<>();
                queue = null;
                store = "";
                return;
            case 8:
                database = new t.f();
                this.fragments = new SparseArray<>();
                queue = new t.h_2();
                store = new t.f();
                return;
            default:
                database = new P.c_2(10);
                this.fragments = new t.j();
                queue = new ArrayList<>();
                store = new HashSet<>();
                return;
        }
    }

    /**
     * Reads the vector at field 6 twice: once to size the char buffer and once for the loop bound.
     */
    public HabitHistoryDao(Typeface typeface, a0.b_2 metadataList) {
        this.store = typeface;
        this.database = metadataList;
        queue = new t_2(1024);
        int listOffset = metadataList.a(6);
        int listLength;
        // An offset of 0 means the field is absent, which gives a count of 0 and an empty buffer.
        if (listOffset != 0) {
            int position = listOffset + metadataList.h;
            // The stored int is an offset relative to its own position, so adding position gives
            // the vector's start.
            int vectorStart = ((ByteBuffer) metadataList.k).getInt(position) + position;
            listLength = ((ByteBuffer) metadataList.k).getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Each entry gets two chars, so a codepoint above U+FFFF fits as a surrogate pair. A
        // codepoint in the BMP leaves the second slot as '\0'.
        this.fragments = new char[listLength * 2];
        int countOffset = metadataList.a(6);
        int count;
        if (countOffset != 0) {
            int position = countOffset + metadataList.h;
            int vectorStart = ((ByteBuffer) metadataList.k).getInt(position) + position;
            count = ((ByteBuffer) metadataList.k).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            Z.w_2 metadata = new Z.w_2(this, index);
            A_2 item = metadata.c();
            int codepointOffset = item.a(4);
            // An absent codepoint field reads as 0, which toChars writes as a single '\0'.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) item.k).getInt(codepointOffset + item.h) : 0;
            // For example, entry 3 writes at chars 6 and 7.
            int charIndex = index * 2;
            // toChars writes one char for a BMP codepoint, or two for a supplementary one,
            // starting at charIndex. It throws IllegalArgumentException for a value that is not a
            // valid codepoint.
            Character.toChars(codepoint, (char[]) this.fragments, charIndex);
            I1.a_2.d("invalid metadata codepoint length", metadata.b() > 0);
            // With a length of 0 this would be -1.
            int lastIndex = metadata.b() - 1;
            ((t_2) queue).a(metadata, 0, lastIndex);
        }
    }

    public HabitHistoryDao(DatabaseHelper database) {
        // In this form the query methods cast database to n0.q. fragments is the habitHistoryTable
        // insert adapter that insertHabitHistory uses, and store is the statement that
        // deleteHabitHistory executes.
        this.database = database;
        fragments = new TableInsertAdapter(database, 8);
        new TableDeleteOrUpdateAdapter(database, 3);
        new TableDeleteOrUpdateAdapter(database, 4);
        queue = new TableStatement(database, 22);
        store = new TableStatement(database, 23);
    }

    public v_2 build() {
        // setUrl must run before build().
        if ((p_2) database == null) {
            throw new IllegalStateException("url == null");
        }
        return new v_2(this);
    }

    /**
     * Binds habitId to parameter 1 and doneDate, or NULL, to parameter 2, and deletes that day's
     * history row: the habit is no longer done on that date.
     */
    public void deleteHabitHistory(long habitId, String doneDate) {
        n0.q db = (n0.q) this.database;
        db.b();
        n0.t_2 query = (TableStatement) this.store;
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
            // db.o() follows the execution inside the inner try, so it is reached only when
            // statement.b() returns normally, while db.j() runs either way.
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
     * Depth-first topological sort: each node is appended only after all its dependencies. If a
     * depends on b, the result is [b, a].
     */
    public void visit(Object o, ArrayList list, HashSet set) {
        // Finished nodes are skipped, so a shared dependency appears only once.
        if (list.contains(o)) {
            return;
        }
        // set holds only the nodes on the current path, so meeting one of them again means a
        // cycle.
        if (set.contains(o)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // Example with a depending on b and c, and c depending on b: visiting a adds b, finds b
        // already finished when c asks for it, adds c and then a, giving [b, c, a]. If a and b
        // depend on each other, visiting b meets a still in set, and the call throws.
        set.add(o);
        // A null here means o has no dependencies, so it is added to list straight away.
        ArrayList dependencies = (ArrayList) ((t.j) this.fragments).get(o);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), list, set);
            }
        }
        // The node is removed from the path once finished, so another path can reach it without a
        // false cycle.
        set.remove(o);
        list.add(o);
    }

    /**
     * Passes the runnable straight on. Which thread runs it depends on the N0.j held in database.
     */
    public void execute(Runnable runnable) {
        ((N0.j) database).execute(runnable);
    }

    /**
     * Every call asks all four fields again and builds a new s1.c_2, so no result is kept here.
     */
    @Override
    public Object get() {
        Context context = (Context) ((f3.a_2) database).get();
        t1.d_2 secondValue = (t1.d_2) ((f3.a_2) fragments).get();
        s1.a_2 thirdValue = (s1.a_2) ((f3.a_2) queue).get();
        v1.b_2 fourthValue = (v1.b_2) ((f3.a_2) store).get();
        return new s1.c_2(context, secondValue, thirdValue);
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
        // doneDate is matched as text, so it must be in the same form that
        // LocalDateConverter.format gives when the row is stored.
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
            // The cursor is closed in finally, so it is closed before query.m() runs even when
            // reading a row throws.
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
            // The list is sized to the row count up front, since every row becomes one entry.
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

    /**
     * The kind 8 adapter inserts the row. A history.id of 0 is bound as NULL, so the database
     * assigns the row id, and any constraint violation aborts the statement.
     */
    public void insertHabitHistory(HabitHistoryEntity history) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        // As in deleteHabitHistory, db.o() is reached only after the insert returns, and db.j()
        // runs in every case.
        try {
            ((TableInsertAdapter) fragments).insert(history);
            db.o();
        } finally {
            db.j();
        }
    }

    /**
     * Checks run in this order: null, empty, body not allowed, body required. A null body is
     * accepted for any method outside the five listed below.
     */
    public void setMethod(String method, M0.f body) {
        if (method == null) {
            throw new NullPointerException("method == null");
        }
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        // Example: setMethod("POST", null) passes the first three checks and fails the fourth with
        // "method POST must have a request body."; setMethod("DELETE", null) passes all four.
        if (body != null && !E_2.A0(method)) {
            throw new IllegalArgumentException(D0.k_2.l("method ", method, " must not have a request body."));
        }
        // These five methods reject a null body.
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                || method.equals("REPORT"))) {
            throw new IllegalArgumentException(D0.k_2.l("method ", method, " must have a request body."));
        }
        this.fragments = method;
    }

    /**
     * Works only on the kind 3 form, the one whose queue is an m_2.
     */
    public void addHeader(String s) {
        ((m_2) queue).c(s);
    }

    public void setUrl(String s) {
        if (s == null) {
            throw new NullPointerException("url == null");
        }
        if (s.regionMatches(true, 0, "ws:", 0, 3)) {
            s = "http:" + s.substring(3);
        } else if (s.regionMatches(true, 0, "wss:", 0, 4)) {
            s = "https:" + s.substring(4);
        }
        o_2 urlBuilder = new o_2();
        urlBuilder.b(null, s);
        // The parsed result replaces database, which is the field that build() checks for null.
        database = urlBuilder.a();
    }

    /**
     * Leaves all four fields null, so each method meets a null where it expects its type.
     */
    public HabitHistoryDao() {
    }
}
