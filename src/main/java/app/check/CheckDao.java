package app.check;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import n0.r_2;
import n0.t_2;

import np.NPFog;

/**
 * One instance plays one role at a time, set by what the caller stores in the fields. A cast in
 * any method throws ClassCastException when a field holds a type meant for another role.
 */
public final class CheckDao {
   // The fields are shared by the different roles of this class (DAO, event builder,
   // icon lookup), so each method casts them to the type it needs.
   public Object database;
   public Object __insertAdapterOfTaskItem;
   public Object __deleteAdapterOfTaskItem;
   public Object __updateAdapterOfTaskItem;
   public Object __preparedStmtOfDeleteAll;
   public Object __preparedStmtOfMarkDone;

   /**
    * DAO role: every field is set here, so the query and write methods below cast without a null
    * check.
    */
   public CheckDao(DatabaseHelper __db) {
      this.database = __db;
      this.__insertAdapterOfTaskItem = new M0.b_2(__db, 7);
      this.__deleteAdapterOfTaskItem = new M0.q(__db, 1);
      this.__updateAdapterOfTaskItem = new M0.q(__db, 2);
      this.__preparedStmtOfDeleteAll = new M0.h_2(__db, 20);
      this.__preparedStmtOfMarkDone = new M0.h_2(__db, 21);
   }

   /**
    * Leaves every field null for the builder, icon and tint roles, which fill the fields
    * themselves before use.
    */
   public CheckDao() {
   }

   /**
    * j() sits in finally, so it runs whether or not h() throws. o() is reached only after h()
    * returns. Keep that split when adding steps. The returned id is whatever h() produced.
    */
   public long insert(TaskItem task) {
      n0.q db = (n0.q) this.database;
      db.b();
      db.c();

      long id;
      try {
         id = ((M0.b_2) this.__insertAdapterOfTaskItem).h(task);
         db.o();
      } finally {
         db.j();
      }

      return id;
   }

   /**
    * Same call order as insert: o() only after f() returns, j() on every path.
    */
   public void delete(TaskItem task) {
      n0.q db = (n0.q) this.database;
      db.b();
      db.c();

      try {
         ((M0.q) this.__deleteAdapterOfTaskItem).f(task);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * Same call order as insert and delete, through the update adapter.
    */
   public void update(TaskItem task) {
      n0.q db = (n0.q) this.database;
      db.b();
      db.c();

      try {
         ((M0.q) this.__updateAdapterOfTaskItem).f(task);
         db.o();
      } finally {
         db.j();
      }

   }

   /**
    * The statement is taken from the shared holder and bound before c(). The outer finally hands
    * it back through d() even when the inner block throws. The inner finally runs j() before that
    * hand-back.
    */
   public void markDone(long id) {
      n0.q db = (n0.q) this.database;
      db.b();
      t_2 statement = (M0.h_2) this.__preparedStmtOfMarkDone;
      s0.j _stmt = statement.a();
      _stmt.l(1, id);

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
    * Same pattern as markDone but with nothing bound. The statement goes back through d() on every
    * path, after j().
    */
   public void deleteAll() {
      n0.q db = (n0.q) this.database;
      db.b();
      t_2 statement = (M0.h_2) this.__preparedStmtOfDeleteAll;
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
    * Returns the row whose id matches, or null when none does. Cursor and statement cleanup sit in
    * finally, so they also run when a column read or a date parse throws.
    */
   public TaskItem findById(long taskId) {
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE id = ?", 1);
      _statement.l(1, taskId);
      n0.q db = (n0.q) this.database;
      db.b();
      Cursor _cursor = db.l(_statement, null);

      TaskItem _result;
      try {
         // Positions are looked up once, before any row is read, and reused for every read below.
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
         // moveToFirst is false on an empty result, which is the only way to reach the null
         // result.
         if (_cursor.moveToFirst()) {
            String _tmpName;
            // Nullable text columns are tested with isNull, so SQL NULL stays null rather than
            // being read as a string.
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

            // parse maps null to null, so a NULL date column gives a null LocalDate. Any other
            // text must be in yyyy-MM-dd form, or parse throws and the finally below still closes
            // the cursor.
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
            // Numeric columns get no null check, and Cursor reads NULL in them as 0. For the
            // flags, 0 reads as false.
            long _tmpProjId = _cursor.getLong(_cursorIndexOfProjId);
            long _tmpHabitId = _cursor.getLong(_cursorIndexOfHabitId);
            // Flags are stored as integers, and any non-zero value reads as true; for example, a
            // stored 2 gives true.
            boolean _tmpPassOn = _cursor.getInt(_cursorIndexOfPassOn) != 0;
            boolean _tmpDone = _cursor.getInt(_cursorIndexOfDone) != 0;
            int _tmpDailyOrder = _cursor.getInt(_cursorIndexOfDailyOrder);
            int _tmpProjectOrder = _cursor.getInt(_cursorIndexOfProjectOrder);
            boolean _tmpExpanded = _cursor.getInt(_cursorIndexOfExpanded) != 0;
            boolean _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
            long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            long _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            _result = new TaskItem(_tmpName, _tmpCreateDate, _tmpDoneDate, _tmpDoingDate, _tmpProjId, _tmpHabitId, _tmpPassOn, _tmpDone, _tmpDailyOrder, _tmpProjectOrder, _tmpExpanded, _tmpArchived, _tmpCreatedTime, _tmpRemindTime);
            // id is assigned after construction because the constructor takes no id.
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
    * There is no ORDER BY, so the database picks which row comes first. When several tasks share
    * one habitId, only that first row is returned.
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
         // Only the first row is mapped; any further matches are ignored.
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

   public ArrayList<TaskItem> findByDate(String date) {
      // Only rows whose projId and habitId are both -1 match. -1 is bound for projId and written
      // into the SQL for habitId.
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE createDate = ? AND projId =? AND habitId = -1", 2);
      if (date == null) {
         _statement.u(1);
      } else {
         _statement.v(date, 1);
      }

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
         // The list is sized from the row count and is never null; no matching rows give an empty
         // list.
         _result = new ArrayList<>(_cursor.getCount());

         // The cursor starts before the first row, so this loop reads every row, the first
         // included.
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
    * Matches doingDate exactly as text, so the argument has to be in the same yyyy-MM-dd form the
    * converter writes.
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

   public ArrayList<TaskItem> findOverdue(String today) {
      // createDate < ? compares text. yyyy-MM-dd pads every field to a fixed width, so text order
      // equals date order. Month "02" sorts before "10", whereas an unpadded "2" would sort after
      // "10".
      r_2 _statement = r_2.b("SELECT * FROM checkTable WHERE passOn = ? AND done = ? AND createDate < ?", 3);
      // passOn and done are bound as 1 and 0, the same encoding the reader decodes with != 0. Here
      // only a stored 1 matches passOn.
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

   public ArrayList<TaskItem> findByProjectId(long projectId) {
      // habitId = -1 keeps habit rows out of the project list.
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
    * Linear scan. An empty array gives false, and a null array throws NullPointerException.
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
    * Builder role: __preparedStmtOfMarkDone holds the metadata Map, which has to be stored before
    * entries are added.
    */
   public void addMetadata(String key, String value) {
      Map autoMetadata = (Map) this.__preparedStmtOfMarkDone;
      if (autoMetadata == null) {
         throw new IllegalStateException("Property \"autoMetadata\" has not been set");
      }
      autoMetadata.put(key, value);
   }

   /**
    * Icon role: database holds the Activity and __preparedStmtOfMarkDone the id array. A null
    * array or an index outside 0..length-1 gives the fallback icon. An id that fails to load gives
    * null after a short toast.
    */
   public Drawable getIconDrawable(int index) {
      int[] iconIds = (int[]) this.__preparedStmtOfMarkDone;
      Context context = (Activity) this.database;
      if (iconIds != null && index >= 0 && index < iconIds.length) {
         try {
            return context.getDrawable(iconIds[index]);
         } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "Error loading icon drawable", 0).show();
            return null;
         }
      }
      // Fallback icon when the index is out of range or no icons are set
      return context.getDrawable(NPFog.d(2132577601));
   }
}
