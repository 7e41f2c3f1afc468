/*
 * Reads and writes checkTable rows as TaskItem objects. Insert, delete and update go through
 * adapters built in the DAO constructor, while markDone, deleteByProjectId and deleteAll run
 * prepared statements. The find methods bind their arguments, walk a Cursor and map each row,
 * converting the three date columns with LocalDateConverter. Every write method calls db.b() and
 * db.c(), reaches db.o() only when the work returns normally, and runs db.j() in a finally block.
 * The class also holds static color and drawable helpers and three more instance roles (an m1.h_2
 * builder, an icon lookup and a tint lookup), which reuse the same six public Object fields under
 * other types.
 */
package app.check;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import n.K0_2;
import n.P0_2;
import n.s_2;

import n0.r_2;
import n0.t_2;

import np.NPFog;

public final class CheckDao {
   // The fields are shared by the different roles of this class (DAO, event builder,
   // icon lookup, tint lookup), so each method casts them to the type it needs.
   public Object database;
   /**
    * In the DAO role this is the insert adapter, of kind 7. build() passes it on as the Integer
    * argument without counting it among the required properties. getTintListForDrawableRes reads
    * it as an int[] of resource ids.
    */
   public Object __insertAdapterOfTaskItem;
   /**
    * In the DAO role this is the delete adapter, a TableDeleteOrUpdateAdapter of kind 1. In the
    * builder role it is the m1.l_2 value that build() reports as encodedPayload when null.
    */
   public Object __deleteAdapterOfTaskItem;
   /**
    * In the DAO role this is the update adapter, the same adapter class as the delete one but of
    * kind 2. In the builder role it is the Long that build() reports as eventMillis when null.
    */
   public Object __updateAdapterOfTaskItem;
   /**
    * In the DAO role this is the kind-20 statement run by deleteAll. In the builder role it is the
    * Long reported as uptimeMillis. In the tint role it is one of the three int[] id lists.
    */
   public Object __preparedStmtOfDeleteAll;
   /**
    * Has four roles: the kind-21 statement for markDone, the autoMetadata Map used by addMetadata
    * and build(), the int[] of icon ids read by getIconDrawable, and the third int[] checked by
    * getTintListForDrawableRes.
    */
   public Object __preparedStmtOfMarkDone;
   /**
    * Only deleteByProjectId reads this field, as the kind-27 statement; no other role reinterprets
    * it.
    */
   public Object __preparedStmtOfDeleteByProjectId;

   /**
    * Hands the same DatabaseHelper to every adapter and statement, so all of them work on one
    * database. The int second argument is the only difference between the two
    * TableDeleteOrUpdateAdapter instances and among the three TableStatement instances. The helper
    * kept in database is later cast to n0.q, so a helper that is not an n0.q makes every DAO
    * method throw ClassCastException.
    */
   public CheckDao(DatabaseHelper __db) {
      this.database = __db;
      this.__insertAdapterOfTaskItem = new TableInsertAdapter(__db, 7);
      this.__deleteAdapterOfTaskItem = new TableDeleteOrUpdateAdapter(__db, 1);
      this.__updateAdapterOfTaskItem = new TableDeleteOrUpdateAdapter(__db, 2);
      this.__preparedStmtOfDeleteAll = new TableStatement(__db, 20);
      this.__preparedStmtOfMarkDone = new TableStatement(__db, 21);
      this.__preparedStmtOfDeleteByProjectId = new TableStatement(__db, 27);
   }

   /**
    * Leaves all six fields null for the builder, icon and tint roles, which read only what is
    * assigned to the public fields afterwards. A DAO method called on such an instance throws
    * NullPointerException at its first db call.
    */
   public CheckDao() {
   }

   /**
    * Returns whatever insertAndReturnId yields for the task. If the adapter throws, db.o() is
    * skipped, db.j() still runs in the finally block, and the exception reaches the caller with no
    * id returned.
    */
   public long insert(TaskItem task) {
      n0.q db = (n0.q) this.database;
      db.b();
      // c() sits before the try, so if c() itself throws, j() is not reached.
      db.c();

      long id;
      try {
         id = ((TableInsertAdapter) this.__insertAdapterOfTaskItem).insertAndReturnId(task);
         db.o();
      } finally {
         db.j();
      }

      return id;
   }

   /**
    * Same shape as insert but uses the delete adapter and returns nothing, so this method gives no
    * sign of whether any row matched the task.
    */
   public void delete(TaskItem task) {
      n0.q db = (n0.q) this.database;
      db.b();
      db.c();

      try {
         ((TableDeleteOrUpdateAdapter) this.__deleteAdapterOfTaskItem).handle(task);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Same shape as delete but uses the update adapter. The two adapters share one class and differ
    * only by the kind passed in the constructor.
    */
   public void update(TaskItem task) {
      n0.q db = (n0.q) this.database;
      db.b();
      db.c();

      try {
         ((TableDeleteOrUpdateAdapter) this.__updateAdapterOfTaskItem).handle(task);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Takes a statement with a(), binds the id, and runs it between c() and o(). The outer finally
    * hands the statement back through d() on every path. That includes the case where c() throws,
    * and then j() is skipped because c() sits outside the inner try.
    */
   public void markDone(long id) {
      n0.q db = (n0.q) this.database;
      db.b();
      t_2 statement = (TableStatement) this.__preparedStmtOfMarkDone;
      s0.j _stmt = statement.a();
      // Parameters are numbered from 1 as in SQLite, so slot 1 is the single value bound before
      // execution.
      _stmt.l(1, id);

      try {
         db.c();

         try {
            // o() is reached only if _stmt.b() returns without throwing; j() runs either way.
            _stmt.b();
            db.o();
         } finally {
            db.j();
         }
      } finally {
         statement.d(_stmt);
      }

   }

   /**
    * Deletes every task of the project, in the same pattern as markDone: the project id is bound
    * before c(), and the statement goes back through d() on every path, after j().
    */
   public void deleteByProjectId(long projectId) {
      n0.q db = (n0.q) this.database;
      db.b();
      t_2 statement = (TableStatement) this.__preparedStmtOfDeleteByProjectId;
      s0.j _stmt = statement.a();
      _stmt.l(1, projectId);

      try {
         db.c();

         try {
            _stmt.b();
            db.o();
         } finally {
            db.j();
         }
      } finally {
         statement.d(_stmt);
      }

   }

   /**
    * Same structure as markDone and deleteByProjectId, but nothing is bound, so the kind-20
    * statement runs exactly as prepared.
    */
   public void deleteAll() {
      n0.q db = (n0.q) this.database;
      db.b();
      t_2 statement = (TableStatement) this.__preparedStmtOfDeleteAll;
      s0.j _stmt = statement.a();

      try {
         db.c();

         try {
            _stmt.b();
            db.o();
         } finally {
            db.j();
         }
      } finally {
         statement.d(_stmt);
      }

   }

   /**
    * Binds taskId into the single placeholder, runs the query through db.l with a null second
    * argument, and maps at most the first row to a TaskItem; an empty result gives null. The
    * finally block closes the cursor and then calls _statement.m(), so both happen even when a
    * date column fails to parse.
    */
   public TaskItem findById(long taskId) {
      // The count passed to r_2.b matches the number of ? in the SQL: 1 here, 2 in findByDate and
      // 3 in findOverdue.
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE id = ?", 1);
      _statement.l(1, taskId);
      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      TaskItem _result;
      try {
         // Each column index is looked up by name once, before any row is read, so the mapping
         // does not depend on the column order that SELECT * returns.
         int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
         int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
         int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
         int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
         int _cursorIndexOfDoingDate = I1.a_2.m(_cursor, "doingDate");
         int _cursorIndexOfProjId = I1.a_2.m(_cursor, "projId");
         int _cursorIndexOfHabitId = I1.a_2.m(_cursor, "habitId");
         int _cursorIndexOfPassOn = I1.a_2.m(_cursor, "passOn");
         int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
         int _cursorIndexOfDailyOrder = I1.a_2.m(_cursor, "dailyOrder");
         int _cursorIndexOfProjectOrder = I1.a_2.m(_cursor, "projectOrder");
         int _cursorIndexOfExpanded = I1.a_2.m(_cursor, "expanded");
         int _cursorIndexOfArchived = I1.a_2.m(_cursor, "archived");
         int _cursorIndexOfCreatedTime = I1.a_2.m(_cursor, "createdTime");
         int _cursorIndexOfRemindTime = I1.a_2.m(_cursor, "remindTime");
         // moveToFirst is false for an empty result, which is how an unknown id turns into a null
         // return instead of an exception.
         if (_cursor.moveToFirst()) {
            String _tmpName;
            // Only name and the three date columns get an isNull check; the numeric and flag
            // columns below are read directly with getLong or getInt.
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            LocalDate _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreateDate);
            }

            // parse passes null through and otherwise expects yyyy-MM-dd text. A stored value in
            // any other shape throws DateTimeParseException out of this method, after the finally
            // block has closed the cursor.
            _tmpCreateDate = LocalDateConverter.parse(_tmp);
            String _tmp_1;
            LocalDate _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            }

            _tmpDoneDate = LocalDateConverter.parse(_tmp_1);
            String _tmp_2;
            LocalDate _tmpDoingDate;
            if (_cursor.isNull(_cursorIndexOfDoingDate)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDoingDate);
            }

            _tmpDoingDate = LocalDateConverter.parse(_tmp_2);
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            // Flags are stored as integers and any nonzero value reads as true, so 1 and 2 both
            // give true and only 0 gives false.
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            // The TaskItem constructor takes no id, so the row id is assigned right after
            // construction. Without that step the returned item would not carry its row id.
            _result = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            _result.id = _cursor.getLong(_cursorIndexOfId);
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.m();
      }

      return _result;
   }

   /**
    * Same mapping as findById but keyed on habitId. The SQL has no ORDER BY, so if several rows
    * share a habitId, the one returned is the first the cursor yields and the rest are ignored.
    */
   public TaskItem findByHabitId(long habitId) {
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE habitId = ?", 1);
      _statement.l(1, habitId);
      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      TaskItem _result;
      try {
         int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
         int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
         int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
         int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
         int _cursorIndexOfDoingDate = I1.a_2.m(_cursor, "doingDate");
         int _cursorIndexOfProjId = I1.a_2.m(_cursor, "projId");
         int _cursorIndexOfHabitId = I1.a_2.m(_cursor, "habitId");
         int _cursorIndexOfPassOn = I1.a_2.m(_cursor, "passOn");
         int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
         int _cursorIndexOfDailyOrder = I1.a_2.m(_cursor, "dailyOrder");
         int _cursorIndexOfProjectOrder = I1.a_2.m(_cursor, "projectOrder");
         int _cursorIndexOfExpanded = I1.a_2.m(_cursor, "expanded");
         int _cursorIndexOfArchived = I1.a_2.m(_cursor, "archived");
         int _cursorIndexOfCreatedTime = I1.a_2.m(_cursor, "createdTime");
         int _cursorIndexOfRemindTime = I1.a_2.m(_cursor, "remindTime");
         if (_cursor.moveToFirst()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            LocalDate _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreateDate);
            }

            _tmpCreateDate = LocalDateConverter.parse(_tmp);
            String _tmp_1;
            LocalDate _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            }

            _tmpDoneDate = LocalDateConverter.parse(_tmp_1);
            String _tmp_2;
            LocalDate _tmpDoingDate;
            if (_cursor.isNull(_cursorIndexOfDoingDate)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDoingDate);
            }

            _tmpDoingDate = LocalDateConverter.parse(_tmp_2);
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            _result = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            _result.id = _cursor.getLong(_cursorIndexOfId);
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.m();
      }

      return _result;
   }

   /**
    * Returns tasks whose createDate equals date and whose projId and habitId both hold -1. To
    * match rows written with LocalDateConverter.format, date must use the same yyyy-MM-dd form,
    * because the bound string is compared as given and is not parsed.
    */
   public ArrayList<TaskItem> findByDate(String date) {
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE createDate = ? AND projId =? AND habitId = -1", 2);
      if (date == null) {
         _statement.u(1);
      } else {
         _statement.v(date, 1);
      }

      // The -1 for projId goes in as a bound long in slot 2, while the -1 for habitId is written
      // into the SQL text. The effect is the same for both: only rows where both columns hold -1
      // are kept.
      _statement.l(2, -1L);
      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      ArrayList<TaskItem> _result;
      try {
         int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
         int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
         int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
         int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
         int _cursorIndexOfDoingDate = I1.a_2.m(_cursor, "doingDate");
         int _cursorIndexOfProjId = I1.a_2.m(_cursor, "projId");
         int _cursorIndexOfHabitId = I1.a_2.m(_cursor, "habitId");
         int _cursorIndexOfPassOn = I1.a_2.m(_cursor, "passOn");
         int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
         int _cursorIndexOfDailyOrder = I1.a_2.m(_cursor, "dailyOrder");
         int _cursorIndexOfProjectOrder = I1.a_2.m(_cursor, "projectOrder");
         int _cursorIndexOfExpanded = I1.a_2.m(_cursor, "expanded");
         int _cursorIndexOfArchived = I1.a_2.m(_cursor, "archived");
         int _cursorIndexOfCreatedTime = I1.a_2.m(_cursor, "createdTime");
         int _cursorIndexOfRemindTime = I1.a_2.m(_cursor, "remindTime");
         // Presizing to getCount() avoids regrowth; an empty result yields an empty list, not
         // null.
         _result = new ArrayList<>(_cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits every row beginning with
         // the first.
         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            LocalDate _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreateDate);
            }

            _tmpCreateDate = LocalDateConverter.parse(_tmp);
            String _tmp_1;
            LocalDate _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            }

            _tmpDoneDate = LocalDateConverter.parse(_tmp_1);
            String _tmp_2;
            LocalDate _tmpDoingDate;
            if (_cursor.isNull(_cursorIndexOfDoingDate)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDoingDate);
            }

            _tmpDoingDate = LocalDateConverter.parse(_tmp_2);
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            TaskItem _item = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.m();
      }

      return _result;
   }

   /**
    * Unlike findByDate, no projId or habitId filter is applied, so rows of any project or habit
    * with a matching doingDate are returned as well.
    */
   public ArrayList<TaskItem> findByDoingDate(String doingDate) {
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE doingDate = ?", 1);
      if (doingDate == null) {
         _statement.u(1);
      } else {
         _statement.v(doingDate, 1);
      }

      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      ArrayList<TaskItem> _result;
      try {
         int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
         int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
         int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
         int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
         int _cursorIndexOfDoingDate = I1.a_2.m(_cursor, "doingDate");
         int _cursorIndexOfProjId = I1.a_2.m(_cursor, "projId");
         int _cursorIndexOfHabitId = I1.a_2.m(_cursor, "habitId");
         int _cursorIndexOfPassOn = I1.a_2.m(_cursor, "passOn");
         int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
         int _cursorIndexOfDailyOrder = I1.a_2.m(_cursor, "dailyOrder");
         int _cursorIndexOfProjectOrder = I1.a_2.m(_cursor, "projectOrder");
         int _cursorIndexOfExpanded = I1.a_2.m(_cursor, "expanded");
         int _cursorIndexOfArchived = I1.a_2.m(_cursor, "archived");
         int _cursorIndexOfCreatedTime = I1.a_2.m(_cursor, "createdTime");
         int _cursorIndexOfRemindTime = I1.a_2.m(_cursor, "remindTime");
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            LocalDate _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreateDate);
            }

            _tmpCreateDate = LocalDateConverter.parse(_tmp);
            String _tmp_1;
            LocalDate _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            }

            _tmpDoneDate = LocalDateConverter.parse(_tmp_1);
            String _tmp_2;
            LocalDate _tmpDoingDate;
            if (_cursor.isNull(_cursorIndexOfDoingDate)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDoingDate);
            }

            _tmpDoingDate = LocalDateConverter.parse(_tmp_2);
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            TaskItem _item = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.m();
      }

      return _result;
   }

   /**
    * Selects rows with passOn 1, done 0 and createDate before today. If createDate holds text from
    * LocalDateConverter.format and today is formatted the same way, string order matches date
    * order because yyyy-MM-dd is fixed-width and zero-padded. For example, month 09 sorts before
    * 10 because '0' is below '1' at the month's first digit.
    */
   public ArrayList<TaskItem> findOverdue(String today) {
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE passOn = ? AND done = ? AND createDate < ?", 3);
      // The flags are bound as 1 and 0, matching how the reader below turns them back into
      // booleans with nonzero meaning true.
      _statement.l(1, 1);
      _statement.l(2, 0);
      if (today == null) {
         _statement.u(3);
      } else {
         _statement.v(today, 3);
      }

      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      ArrayList<TaskItem> _result;
      try {
         int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
         int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
         int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
         int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
         int _cursorIndexOfDoingDate = I1.a_2.m(_cursor, "doingDate");
         int _cursorIndexOfProjId = I1.a_2.m(_cursor, "projId");
         int _cursorIndexOfHabitId = I1.a_2.m(_cursor, "habitId");
         int _cursorIndexOfPassOn = I1.a_2.m(_cursor, "passOn");
         int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
         int _cursorIndexOfDailyOrder = I1.a_2.m(_cursor, "dailyOrder");
         int _cursorIndexOfProjectOrder = I1.a_2.m(_cursor, "projectOrder");
         int _cursorIndexOfExpanded = I1.a_2.m(_cursor, "expanded");
         int _cursorIndexOfArchived = I1.a_2.m(_cursor, "archived");
         int _cursorIndexOfCreatedTime = I1.a_2.m(_cursor, "createdTime");
         int _cursorIndexOfRemindTime = I1.a_2.m(_cursor, "remindTime");
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            LocalDate _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreateDate);
            }

            _tmpCreateDate = LocalDateConverter.parse(_tmp);
            String _tmp_1;
            LocalDate _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            }

            _tmpDoneDate = LocalDateConverter.parse(_tmp_1);
            String _tmp_2;
            LocalDate _tmpDoingDate;
            if (_cursor.isNull(_cursorIndexOfDoingDate)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDoingDate);
            }

            _tmpDoingDate = LocalDateConverter.parse(_tmp_2);
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            TaskItem _item = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.m();
      }

      return _result;
   }

   /**
    * Returns the tasks of one project, keeping only rows whose habitId is -1. The result is an
    * empty list when the project has no such rows.
    */
   public ArrayList<TaskItem> findByProjectId(long projectId) {
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE projId = ? AND habitId = -1", 1);
      _statement.l(1, projectId);
      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      ArrayList<TaskItem> _result;
      try {
         int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
         int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
         int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
         int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
         int _cursorIndexOfDoingDate = I1.a_2.m(_cursor, "doingDate");
         int _cursorIndexOfProjId = I1.a_2.m(_cursor, "projId");
         int _cursorIndexOfHabitId = I1.a_2.m(_cursor, "habitId");
         int _cursorIndexOfPassOn = I1.a_2.m(_cursor, "passOn");
         int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
         int _cursorIndexOfDailyOrder = I1.a_2.m(_cursor, "dailyOrder");
         int _cursorIndexOfProjectOrder = I1.a_2.m(_cursor, "projectOrder");
         int _cursorIndexOfExpanded = I1.a_2.m(_cursor, "expanded");
         int _cursorIndexOfArchived = I1.a_2.m(_cursor, "archived");
         int _cursorIndexOfCreatedTime = I1.a_2.m(_cursor, "createdTime");
         int _cursorIndexOfRemindTime = I1.a_2.m(_cursor, "remindTime");
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            String _tmp;
            LocalDate _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCreateDate);
            }

            _tmpCreateDate = LocalDateConverter.parse(_tmp);
            String _tmp_1;
            LocalDate _tmpDoneDate;
            if (_cursor.isNull(_cursorIndexOfDoneDate)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            }

            _tmpDoneDate = LocalDateConverter.parse(_tmp_1);
            String _tmp_2;
            LocalDate _tmpDoingDate;
            if (_cursor.isNull(_cursorIndexOfDoingDate)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfDoingDate);
            }

            _tmpDoingDate = LocalDateConverter.parse(_tmp_2);
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            TaskItem _item = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.m();
      }

      return _result;
   }

   /**
    * Linear scan that stops at the first match. An empty array gives false, and a null array
    * throws NullPointerException from the for-each, so getTintListForDrawableRes needs all three
    * of its int[] fields set.
    */
   public static boolean arrayContains(int[] array, int value) {
      for (int item : array) {
         if (item == value) {
            return true;
         }
      }
      return false;
   }

   /**
    * Pairs states[i] with colors[i]. ColorStateList answers with the first state set that matches,
    * so entry order decides priority, and the pair P0_2.f with baseColor is checked last. The tint
    * lookup passes 0 as baseColor for one id, which makes that last color fully transparent.
    */
   public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
      int[] colors = new int[4];
      int overlayColor = P0_2.c(context, 2130968839);
      colors[0] = P0_2.b(context, 2130968836);
      int[][] states = new int[4][];
      states[0] = P0_2.b;
      states[1] = P0_2.d;
      int compositeColor1 = I.b_2.b(overlayColor, baseColor);
      states[2] = P0_2.c;
      int compositeColor2 = I.b_2.b(overlayColor, baseColor);
      states[3] = P0_2.f;
      // compositeColor1 and compositeColor2 come from I.b_2.b called with the same two arguments;
      // they fill the second and third entries.
      colors[1] = compositeColor1;
      colors[2] = compositeColor2;
      colors[3] = baseColor;
      return new ColorStateList(states, colors);
   }

   /**
    * Builds a three-layer rating-bar drawable from two drawables at one square size. Each drawable
    * is reused when it is already a BitmapDrawable of exactly size by size pixels, and is
    * otherwise drawn into a new ARGB_8888 bitmap of that size. For example, with a 48-pixel
    * dimension a 48 by 48 bitmap is reused as it is, while a 24 by 24 one is redrawn at 48 by 48.
    */
   public static LayerDrawable createRatingBarLayerDrawable(K0_2 resourceManager, Context context, int sizeRes) {
      int size = context.getResources().getDimensionPixelSize(sizeRes);
      Drawable baseDrawable = resourceManager.e(context, 2131230872);
      Drawable secondaryDrawable = resourceManager.e(context, 2131230873);
      BitmapDrawable backgroundLayer;
      BitmapDrawable progressLayer;
      if (baseDrawable instanceof BitmapDrawable && baseDrawable.getIntrinsicWidth() == size
            && baseDrawable.getIntrinsicHeight() == size) {
         backgroundLayer = (BitmapDrawable) baseDrawable;
         // The progress layer wraps the same Bitmap in a separate BitmapDrawable, in both
         // branches. This way the tile mode set below changes only the progress layer and leaves
         // the background drawable as it is.
         progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
      } else {
         // Render the drawable into a square bitmap of the requested size
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         // setBounds must come before draw, because a Drawable paints into its bounds; without it
         // the drawable would paint into whatever bounds it already had.
         baseDrawable.setBounds(0, 0, size, size);
         baseDrawable.draw(canvas);
         backgroundLayer = new BitmapDrawable(bitmap);
         progressLayer = new BitmapDrawable(bitmap);
      }
      // Tiling along X only makes the square image repeat across the width of the progress layer,
      // one copy every size pixels, while the height stays one image.
      progressLayer.setTileModeX(Shader.TileMode.REPEAT);
      BitmapDrawable secondaryLayer;
      if (secondaryDrawable instanceof BitmapDrawable && secondaryDrawable.getIntrinsicWidth() == size
            && secondaryDrawable.getIntrinsicHeight() == size) {
         secondaryLayer = (BitmapDrawable) secondaryDrawable;
      } else {
         // Same rasterizing as for the base drawable; the secondary layer gets no tiled copy.
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         secondaryDrawable.setBounds(0, 0, size, size);
         secondaryDrawable.draw(canvas);
         secondaryLayer = new BitmapDrawable(bitmap);
      }
      // The array order puts the background at the bottom and the progress layer on top.
      // ProgressBar finds each layer by the ids set below, so those ids must stay as they are.
      LayerDrawable layers = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      return layers;
   }

   /**
    * mutate() first gives this drawable its own state, so the color filter does not also tint
    * other drawables from the same resource that share its constant state.
    */
   public static void setPorterDuffColorFilter(Drawable drawable, int color) {
      PorterDuff.Mode mode = s_2.b;
      drawable.mutate().setColorFilter(s_2.c(color, mode));
   }

   /**
    * In the builder role __preparedStmtOfMarkDone is the autoMetadata map. Calling this before a
    * map is assigned throws IllegalStateException, and a repeated key replaces the earlier value,
    * as Map.put does.
    */
   public void addMetadata(String key, String value) {
      Map autoMetadata = (Map) this.__preparedStmtOfMarkDone;
      if (autoMetadata == null) {
         throw new IllegalStateException("Property \"autoMetadata\" has not been set");
      }
      autoMetadata.put(key, value);
   }

   /**
    * Collects the name of every missing required property, each with a leading space, and throws
    * once with the whole list. For example, with only database null the message is "Missing
    * required properties: transportName". Five of the six fields are checked; the Integer field is
    * passed on even when null.
    */
   public m1.h_2 build() {
      String missing;
      // Casting a null field succeeds, so a null is reported as missing, while a field holding the
      // wrong type throws ClassCastException instead.
      if ((String) this.database == null) {
         missing = " transportName";
      } else {
         missing = "";
      }
      if ((m1.l_2) this.__deleteAdapterOfTaskItem == null) {
         missing = missing.concat(" encodedPayload");
      }
      if ((Long) this.__updateAdapterOfTaskItem == null) {
         missing = D0.k_2.k(missing, " eventMillis");
      }
      if ((Long) this.__preparedStmtOfDeleteAll == null) {
         missing = D0.k_2.k(missing, " uptimeMillis");
      }
      if ((Map) this.__preparedStmtOfMarkDone == null) {
         missing = D0.k_2.k(missing, " autoMetadata");
      }
      // An empty string means all five checked fields are non-null.
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      return new m1.h_2((String) this.database, (Integer) this.__insertAdapterOfTaskItem,
            (m1.l_2) this.__deleteAdapterOfTaskItem, (Long) this.__updateAdapterOfTaskItem,
            (Long) this.__preparedStmtOfDeleteAll, (Map) this.__preparedStmtOfMarkDone);
   }

   /**
    * In the icon role __preparedStmtOfMarkDone holds drawable ids and database holds the Activity.
    * With three ids, index 2 loads the last one, while 3 or -1 falls through to the fallback. A
    * NotFoundException from the fallback call is not caught here and propagates to the caller.
    */
   public Drawable getIconDrawable(int index) {
      int[] iconIds = (int[]) this.__preparedStmtOfMarkDone;
      Context context = (Activity) this.database;
      if (iconIds != null && index >= 0 && index < iconIds.length) {
         try {
            return context.getDrawable(iconIds[index]);
         } catch (Resources.NotFoundException e) {
            // For a missing resource, the error is printed, a short toast is shown and null is
            // returned, so callers must accept a null drawable. The toast needs a thread with a
            // Looper, such as the main thread.
            e.printStackTrace();
            Toast.makeText(context, "Error loading icon drawable", Toast.LENGTH_SHORT).show();
            return null;
         }
      }
      // Fallback icon when the index is out of range or no icons are set
      return context.getDrawable(NPFog.d(2132577601));
   }

   /**
    * Maps a drawable resource id to its tint by testing explicit ids first and then membership in
    * three int[] fields, in a fixed order. An id listed both explicitly and in an array gets the
    * explicit result, and an id that matches nothing yields null.
    */
   public ColorStateList getTintListForDrawableRes(Context context, int resId) {
      if (resId == 2131230829) {
         return ContextCompat.getColorStateList(context, 2131099706);
      }
      if (resId == 2131230875) {
         return ContextCompat.getColorStateList(context, 2131099709);
      }
      if (resId == 2131230874) {
         // Builds a three-entry list whose middle color comes from attribute 2130968838 in both
         // branches. The first and last colors come from the theme's color list when that list is
         // stateful, and otherwise from P0_2.b and P0_2.c on the same attribute.
         int[][] states = new int[3][];
         int[] colors = new int[3];
         ColorStateList themeColors = P0_2.d(context, 2130968890);
         // A null or non-stateful list takes the else branch, so getColorForState is asked only of
         // a list that varies by state; 0 is its answer when no state matches.
         if (themeColors != null && themeColors.isStateful()) {
            states[0] = P0_2.b;
            colors[0] = themeColors.getColorForState(states[0], 0);
            states[1] = P0_2.e;
            colors[1] = P0_2.c(context, 2130968838);
            states[2] = P0_2.f;
            colors[2] = themeColors.getDefaultColor();
         } else {
            states[0] = P0_2.b;
            colors[0] = P0_2.b(context, 2130968890);
            states[1] = P0_2.e;
            colors[1] = P0_2.c(context, 2130968838);
            states[2] = P0_2.f;
            colors[2] = P0_2.c(context, 2130968890);
         }
         return new ColorStateList(states, colors);
      }
      if (resId == 2131230817) {
         return createButtonColorStateList(context, P0_2.c(context, 2130968836));
      }
      if (resId == 2131230811) {
         return createButtonColorStateList(context, 0);
      }
      if (resId == 2131230816) {
         return createButtonColorStateList(context, P0_2.c(context, 2130968834));
      }
      // This negated test is how ids 2131230870 and 2131230871 reach the final return. Every other
      // id goes through the array checks and may end in null.
      if (resId != 2131230870 && resId != 2131230871) {
         if (arrayContains((int[]) this.__insertAdapterOfTaskItem, resId)) {
            return P0_2.d(context, 2130968840);
         }
         if (arrayContains((int[]) this.__preparedStmtOfDeleteAll, resId)) {
            return ContextCompat.getColorStateList(context, 2131099705);
         }
         if (arrayContains((int[]) this.__preparedStmtOfMarkDone, resId)) {
            return ContextCompat.getColorStateList(context, 2131099704);
         }
         // This id is tested after the three arrays, so if it also appears in one of them, that
         // array's color list is returned instead.
         if (resId == 2131230867) {
            return ContextCompat.getColorStateList(context, 2131099707);
         }
         return null;
      }
      return ContextCompat.getColorStateList(context, 2131099708);
   }
}
