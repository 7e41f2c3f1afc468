/*
 * Fills the same five Object fields in three ways, and each group of methods works only with the
 * matching constructor. With the DatabaseHelper constructor, the delete, insert and update methods
 * cast database to n0.q and the adapters to their table adapter types. Each of those write methods
 * wraps one adapter or statement call in the db.c(), db.o(), db.j() bracket. The three read
 * methods bind their arguments to an r_2 query and map each cursor row into a ProjectEntity. With
 * the five-argument constructor, get() treats every field as an f3.a_2, calls each one in field
 * order and passes the results to a new r1.a_2. The Drawable.Callback constructor stores a t_2,
 * two HashMaps, the string ".ttf" and possibly an AssetManager instead.
 */
package app.check;

import M0.t_2;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

import n0.r_2;

public final class ProjectDao implements f3.a_2 {
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteAdapter;
    public final Object updateAdapter;
    /**
     * Not final, unlike the other four fields, so code in this package may reassign it after
     * construction.
     */
    public Object deleteAllQuery;

    public ProjectDao(Drawable.Callback callback) {
        this.database = new t_2(4, false);
        this.insertAdapter = new HashMap();
        this.deleteAdapter = new HashMap();
        this.deleteAllQuery = ".ttf";
        // When the callback is not a View, a message goes to c1.c_2.b and updateAdapter is set to
        // null before the early return. A final field must be assigned on every path out of a
        // constructor.
        if (!(callback instanceof View)) {
            c1.c_2.b("LottieDrawable must be inside of a view for images to work.");
            this.updateAdapter = null;
            return;
        }
        // The AssetManager comes from the context of the View that was passed in as the callback.
        this.updateAdapter = ((View) callback).getContext().getAssets();
    }

    /**
     * This form stores the types that deleteAll, delete, getAll, getByArchived, getById, insert
     * and update cast to.
     */
    public ProjectDao(DatabaseHelper database) {
        this.database = database;
        this.insertAdapter = new TableInsertAdapter(database, 10);
        this.deleteAdapter = new TableDeleteOrUpdateAdapter(database, 7);
        this.updateAdapter = new TableDeleteOrUpdateAdapter(database, 8);
        this.deleteAllQuery = new TableStatement(database, 25);
    }

    /**
     * The arguments are stored as given. get() later casts each one to f3.a_2 and reads them in
     * this order, so the first must yield an Executor and the others the types cast to there.
     */
    public ProjectDao(Object executorProvider, Object secondProvider, Object thirdProvider, Object fourthProvider,
            Object fifthProvider) {
        this.database = executorProvider;
        this.insertAdapter = secondProvider;
        this.deleteAdapter = thirdProvider;
        this.updateAdapter = fourthProvider;
        this.deleteAllQuery = fifthProvider;
    }

    /**
     * The statement is taken before either try and is returned through query.d in the outer
     * finally, so it goes back even if db.c() or statement.b() throws.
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
     * db.o() is reached only when the delete adapter returns normally, and db.j() always runs.
     */
    public void delete(ProjectEntity project) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        try {
            ((TableDeleteOrUpdateAdapter) deleteAdapter).handle(project);
            db.o();
        } finally {
            db.j();
        }
    }

    /**
     * There is no WHERE clause, so archived and deleted projects are both returned.
     */
    public ArrayList getAll() {
        r_2 query = r_2.b("SELECT * FROM projectTable", 0);
        n0.q db = (n0.q) this.database;
        db.b();
        Cursor cursor = db.l(query, null);
        ArrayList list;
        try {
            // Column positions are looked up by name once before the loop. The same mapping is
            // repeated in getByArchived and getById, so a schema change must be made in all three
            // copies.
            int idIndex = I1.a_2.m(cursor, "id");
            int titleIndex = I1.a_2.m(cursor, "title");
            int startDateIndex = I1.a_2.m(cursor, "startDate");
            int endDateIndex = I1.a_2.m(cursor, "endDate");
            int orderIndex = I1.a_2.m(cursor, "order");
            int archivedIndex = I1.a_2.m(cursor, "archived");
            int deletedIndex = I1.a_2.m(cursor, "deleted");
            int remindIndex = I1.a_2.m(cursor, "remind");
            int repeatDayIndex = I1.a_2.m(cursor, "repeatDay");
            int remindTimeIndex = I1.a_2.m(cursor, "remindTime");
            int descriptionIndex = I1.a_2.m(cursor, "description");
            int colorIndex = I1.a_2.m(cursor, "projectColor");
            int emojiIndex = I1.a_2.m(cursor, "projectEmoji");
            // The list is sized from the cursor's row count, so an empty table gives an empty
            // list.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                LocalDate startDate = LocalDateConverter.parse(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                LocalDate endDate = LocalDateConverter.parse(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                int order = cursor.getInt(orderIndex);
                boolean isArchived = cursor.getInt(archivedIndex) != 0;
                boolean isDeleted = cursor.getInt(deletedIndex) != 0;
                // Each flag maps any nonzero value to true.
                boolean hasRemind = cursor.getInt(remindIndex) != 0;
                int repeatDay = cursor.getInt(repeatDayIndex);
                long remindTime = cursor.getLong(remindTimeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int color = cursor.getInt(colorIndex);
                String emoji = cursor.isNull(emojiIndex) ? null : cursor.getString(emojiIndex);
                // The constructor takes color second, not in column order, and takes no id, so the
                // id is read and set after construction.
                ProjectEntity project = new ProjectEntity(title, color, description, startDate, endDate, order, isArchived, isDeleted, hasRemind, repeatDay, remindTime, emoji);
                project.id = cursor.getLong(idIndex);
                list.add(project);
            }
        } finally {
            cursor.close();
            query.m();
        }
        return list;
    }

    /**
     * Deleted rows are always left out, whatever the argument. For example, getByArchived(true)
     * binds 1 and matches rows with archived = 1 AND deleted = 0.
     */
    public ArrayList getByArchived(boolean archived) {
        r_2 query = r_2.b("SELECT * FROM projectTable WHERE archived = ? AND deleted = 0", 1);
        // The ternary yields an int, which is widened to long to match the long that getById also
        // passes to l.
        query.l(1, (long) (archived ? 1 : 0));
        n0.q db = (n0.q) this.database;
        db.b();
        Cursor cursor = db.l(query, null);
        ArrayList list;
        try {
            int idIndex = I1.a_2.m(cursor, "id");
            int titleIndex = I1.a_2.m(cursor, "title");
            int startDateIndex = I1.a_2.m(cursor, "startDate");
            int endDateIndex = I1.a_2.m(cursor, "endDate");
            int orderIndex = I1.a_2.m(cursor, "order");
            int archivedIndex = I1.a_2.m(cursor, "archived");
            int deletedIndex = I1.a_2.m(cursor, "deleted");
            int remindIndex = I1.a_2.m(cursor, "remind");
            int repeatDayIndex = I1.a_2.m(cursor, "repeatDay");
            int remindTimeIndex = I1.a_2.m(cursor, "remindTime");
            int descriptionIndex = I1.a_2.m(cursor, "description");
            int colorIndex = I1.a_2.m(cursor, "projectColor");
            int emojiIndex = I1.a_2.m(cursor, "projectEmoji");
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                LocalDate startDate = LocalDateConverter.parse(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                LocalDate endDate = LocalDateConverter.parse(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                int order = cursor.getInt(orderIndex);
                boolean isArchived = cursor.getInt(archivedIndex) != 0;
                boolean isDeleted = cursor.getInt(deletedIndex) != 0;
                boolean hasRemind = cursor.getInt(remindIndex) != 0;
                int repeatDay = cursor.getInt(repeatDayIndex);
                long remindTime = cursor.getLong(remindTimeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int color = cursor.getInt(colorIndex);
                String emoji = cursor.isNull(emojiIndex) ? null : cursor.getString(emojiIndex);
                ProjectEntity project = new ProjectEntity(title, color, description, startDate, endDate, order, isArchived, isDeleted, hasRemind, repeatDay, remindTime, emoji);
                project.id = cursor.getLong(idIndex);
                list.add(project);
            }
        } finally {
            cursor.close();
            query.m();
        }
        return list;
    }

    /**
     * Only the first row is read through moveToFirst. An empty result leaves project as null,
     * which is returned after the finally has closed the cursor.
     */
    public ProjectEntity getById(long id) {
        r_2 query = r_2.b("SELECT * FROM projectTable WHERE id = ?", 1);
        query.l(1, id);
        n0.q db = (n0.q) this.database;
        db.b();
        Cursor cursor = db.l(query, null);
        ProjectEntity project;
        try {
            int idIndex = I1.a_2.m(cursor, "id");
            int titleIndex = I1.a_2.m(cursor, "title");
            int startDateIndex = I1.a_2.m(cursor, "startDate");
            int endDateIndex = I1.a_2.m(cursor, "endDate");
            int orderIndex = I1.a_2.m(cursor, "order");
            int archivedIndex = I1.a_2.m(cursor, "archived");
            int deletedIndex = I1.a_2.m(cursor, "deleted");
            int remindIndex = I1.a_2.m(cursor, "remind");
            int repeatDayIndex = I1.a_2.m(cursor, "repeatDay");
            int remindTimeIndex = I1.a_2.m(cursor, "remindTime");
            int descriptionIndex = I1.a_2.m(cursor, "description");
            int colorIndex = I1.a_2.m(cursor, "projectColor");
            int emojiIndex = I1.a_2.m(cursor, "projectEmoji");
            if (cursor.moveToFirst()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                LocalDate startDate = LocalDateConverter.parse(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                LocalDate endDate = LocalDateConverter.parse(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                int order = cursor.getInt(orderIndex);
                boolean isArchived = cursor.getInt(archivedIndex) != 0;
                boolean isDeleted = cursor.getInt(deletedIndex) != 0;
                boolean hasRemind = cursor.getInt(remindIndex) != 0;
                int repeatDay = cursor.getInt(repeatDayIndex);
                long remindTime = cursor.getLong(remindTimeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int color = cursor.getInt(colorIndex);
                String emoji = cursor.isNull(emojiIndex) ? null : cursor.getString(emojiIndex);
                project = new ProjectEntity(title, color, description, startDate, endDate, order, isArchived, isDeleted, hasRemind, repeatDay, remindTime, emoji);
                project.id = cursor.getLong(idIndex);
            } else {
                project = null;
            }
        } finally {
            cursor.close();
            query.m();
        }
        return project;
    }

    /**
     * Returns the value from insertAndReturnId. db.o() runs only if that call did not throw, while
     * db.j() runs on every path.
     */
    public long insert(ProjectEntity project) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        long rowId;
        try {
            rowId = ((TableInsertAdapter) insertAdapter).insertAndReturnId(project);
            db.o();
        } finally {
            db.j();
        }
        return rowId;
    }

    /**
     * Follows the same bracket as insert and returns nothing.
     */
    public void update(ProjectEntity project) {
        n0.q db = (n0.q) this.database;
        db.b();
        db.c();
        try {
            ((TableDeleteOrUpdateAdapter) updateAdapter).handle(project);
            db.o();
        } finally {
            db.j();
        }
    }

    /**
     * Each field is cast to f3.a_2 and read in field order, and each result is cast to the type
     * the r1.a_2 constructor takes. A field holding anything else, as with the other two
     * constructors, ends in a ClassCastException.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((f3.a_2) database).get();
        n1.f secondValue = (n1.f) ((f3.a_2) insertAdapter).get();
        s1.c_2 thirdValue = (s1.c_2) ((f3.a_2) deleteAdapter).get();
        t1.d_2 fourthValue = (t1.d_2) ((f3.a_2) updateAdapter).get();
        u1.c_2 fifthValue = (u1.c_2) ((f3.a_2) deleteAllQuery).get();
        return new r1.a_2(executor, secondValue, thirdValue, fourthValue, fifthValue);
    }
}
