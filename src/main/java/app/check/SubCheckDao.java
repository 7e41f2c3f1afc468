/*
 * Data access for rows of subCheckTable, plus two other jobs, all sharing the same five Object
 * fields. Each constructor fills those fields with different objects, and each method casts them
 * back, so a method only works on an instance built by its matching constructor; otherwise the
 * cast throws ClassCastException. The DatabaseHelper constructor serves deleteById, getSubCheck,
 * the two list queries, insertSubCheck and updateSubCheck. The four-argument delivery constructor
 * serves sendTransport, and the ConfigProvider constructor serves get(). Every database method
 * asserts it is off the main thread before touching the database.
 */
package app.check;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.play_billing.j2_2;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.clocks.ClockProvider;
import app.conversion.PayloadTransformer;
import app.dao.ContextBuilder;
import app.events.Encoding;
import app.events.Event;
import app.events.Priority;
import app.factories.StaticProvider;
import app.inject.ValueProvider;
import app.modules.ConfigProvider;
import app.scheduling.DefaultScheduler;
import app.store.EventStore;
import app.store.SchemaManager;
import app.store.StoreConfig;
import app.store.StoreConfigModule;
import app.tasks.TaskRunnable;
import app.time.Clock;
import app.time.TimeModule;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;
import app.transport.DeliveryRuntime;
import app.transport.EncodedPayload;
import app.ui.listeners.MultiListener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import n0.r_2;

/**
 * Implements ValueProvider so that an instance built from a ConfigProvider can hand out a new
 * EventStore on each get() call.
 */
public final class SubCheckDao implements ValueProvider {
    /**
     * The field names fit their use only in the DatabaseHelper constructor; the other constructors
     * store a delivery context, views, or clock and config providers in the same slots.
     */
    public final Object database;
    public final Object insertHelper;
    public final Object encoding;
    public final Object transformer;
    public final Object factory;

    public SubCheckDao(ViewGroup viewGroup, View insetsUpdater, View bottomSpaceUpdater, View divider, View textAreaParent) {
        this.database = viewGroup;
        this.insertHelper = insetsUpdater;
        this.encoding = bottomSpaceUpdater;
        this.transformer = divider;
        this.factory = textAreaParent;
    }

    /**
     * Builds the adapters that the write methods cast back: insertHelper is used by
     * insertSubCheck, transformer by updateSubCheck, and factory by deleteById, all bound to the
     * same _db.
     */
    public SubCheckDao(DatabaseHelper _db) {
        this.database = _db;
        this.insertHelper = new TableInsertAdapter(_db, 11);
        this.encoding = new TableDeleteOrUpdateAdapter(_db, 9);
        this.transformer = new TableDeleteOrUpdateAdapter(_db, 10);
        this.factory = new TableStatement(_db, 26);
    }

    /**
     * insertHelper gets a fixed string, which sendTransport reads back as the transport name of
     * every event it sends.
     */
    public SubCheckDao(DeliveryContext context, Encoding encoding, PayloadTransformer transformer, DeliveryRuntime runtime) {
        this.database = context;
        this.insertHelper = "PLAY_BILLING_LIBRARY";
        this.encoding = encoding;
        this.transformer = transformer;
        this.factory = runtime;
    }

    /**
     * Takes the event clock, uptime clock and store config from static modules, so get() can pass
     * them, together with the two arguments, in the order EventStore takes them.
     */
    public SubCheckDao(ConfigProvider configProvider, ValueProvider provider) {
        ClockProvider eventClock = TimeModule.eventClock;
        StaticProvider uptimeClock = TimeModule.uptimeClock;
        StaticProvider storeConfig = StoreConfigModule.configProvider;
        this.database = eventClock;
        this.insertHelper = uptimeClock;
        this.encoding = storeConfig;
        this.transformer = configProvider;
        this.factory = provider;
    }

    /**
     * Binds rowId to the first parameter of the shared statement and runs it inside a transaction.
     * If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * change back. The outer finally releases the statement to its holder in every case, so later
     * calls can acquire it again.
     */
    public void deleteById(long rowId) {
        n0.q roomDatabase = (n0.q) this.database;
        roomDatabase.assertNotMainThread();
        n0.t_2 holder = (TableStatement) this.factory;
        SupportSQLiteStatement stmt = holder.acquire();
        stmt.bindLong(1, rowId);
        try {
            roomDatabase.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            holder.release(stmt);
        }
    }

    /**
     * Returns the row with this id, or null when no row matches; only the first row of the cursor
     * is read. Column indexes are looked up by name once before reading, and the cursor is closed
     * in finally even if mapping throws.
     */
    public SubCheck getSubCheck(long id) {
        r_2 _statement = r_2.b("SELECT * FROM subCheckTable WHERE id = ?", 1);
        _statement.l(1, id);
        n0.q roomDatabase = (n0.q) this.database;
        roomDatabase.assertNotMainThread();
        SubCheck _result = null;
        Cursor _cursor = roomDatabase.l(_statement, null);
        try {
            int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
            int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
            int _cursorIndexOfParentCheckId = I1.a_2.m(_cursor, "parentCheckId");
            int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
            int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
            int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
            int _cursorIndexOfOrder = I1.a_2.m(_cursor, "order");
            if (_cursor.moveToFirst()) {
                String _tmpName;
                // A SQL NULL name stays null instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                long _tmpParentCheckId = _cursor.getLong(_cursorIndexOfParentCheckId);
                String _tmp = null;
                String _tmp_1;
                // A NULL createDate or doneDate passes null to LocalDateConverter.parse instead of
                // a stored string.
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCreateDate);
                }
                LocalDate _tmpCreateDate = LocalDateConverter.parse(_tmp_1);
                if (!_cursor.isNull(_cursorIndexOfDoneDate)) {
                    _tmp = _cursor.getString(_cursorIndexOfDoneDate);
                }
                LocalDate _tmpDoneDate = LocalDateConverter.parse(_tmp);
                boolean _tmpDone;
                // done is stored as an integer, so 0 reads as false and any other value, for
                // example 1 or 2, reads as true.
                if (_cursor.getInt(_cursorIndexOfDone) == 0) {
                    _tmpDone = false;
                } else {
                    _tmpDone = true;
                }
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _result = new SubCheck(_tmpName, _tmpParentCheckId, _tmpCreateDate, _tmpDoneDate, _tmpDone, _tmpOrder);
                // The id is assigned after construction because the SubCheck constructor takes no
                // id.
                _result.id = _cursor.getLong(_cursorIndexOfId);
            }
        } finally {
            _cursor.close();
            _statement.m();
        }
        return _result;
    }

    /**
     * Returns every row whose parentCheckId equals id, in the order the cursor yields them, since
     * the query has no ORDER BY. It returns an empty list, not null, when no row matches. The
     * mapping is the same as in getSubCheck.
     */
    public ArrayList getSubChecksByParentId(long id) {
        String tmp;
        r_2 _statement = r_2.b("SELECT * FROM subCheckTable WHERE parentCheckId = ?", 1);
        _statement.l(1, id);
        n0.q roomDatabase = (n0.q) this.database;
        roomDatabase.assertNotMainThread();
        Cursor _cursor = roomDatabase.l(_statement, null);
        try {
            int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
            int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
            int _cursorIndexOfParentCheckId = I1.a_2.m(_cursor, "parentCheckId");
            int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
            int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
            int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
            int _cursorIndexOfOrder = I1.a_2.m(_cursor, "order");
            // Presized to the cursor's row count, so adding every row never grows the list.
            ArrayList<SubCheck> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean _tmp;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    tmp = null;
                } else {
                    tmp = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpName = tmp;
                long _tmpParentCheckId = _cursor.getLong(_cursorIndexOfParentCheckId);
                String _tmp2 = null;
                String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCreateDate);
                }
                LocalDate _tmpCreateDate = LocalDateConverter.parse(_tmp_1);
                if (!_cursor.isNull(_cursorIndexOfDoneDate)) {
                    _tmp2 = _cursor.getString(_cursorIndexOfDoneDate);
                }
                LocalDate _tmpDoneDate = LocalDateConverter.parse(_tmp2);
                if (_cursor.getInt(_cursorIndexOfDone) != 0) {
                    _tmp = true;
                } else {
                    _tmp = false;
                }
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                SubCheck item = new SubCheck(_tmpName, _tmpParentCheckId, _tmpCreateDate, _tmpDoneDate, _tmp, _tmpOrder);
                item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.m();
        }
    }

    /**
     * Same mapping as getSubChecksByParentId, but the second parameter is bound to the constant 1,
     * so only rows with done = 1 come back. A row with done = 2 is excluded here, even though the
     * mapping would read it as true.
     */
    public ArrayList getDoneSubChecksByParentId(long id) {
        String tmp;
        r_2 _statement = r_2.b("SELECT * FROM subCheckTable WHERE parentCheckId = ? AND done = ?", 2);
        _statement.l(1, id);
        _statement.l(2, 1);
        n0.q roomDatabase = (n0.q) this.database;
        roomDatabase.assertNotMainThread();
        Cursor _cursor = roomDatabase.l(_statement, null);
        try {
            int _cursorIndexOfId = I1.a_2.m(_cursor, "id");
            int _cursorIndexOfName = I1.a_2.m(_cursor, "name");
            int _cursorIndexOfParentCheckId = I1.a_2.m(_cursor, "parentCheckId");
            int _cursorIndexOfCreateDate = I1.a_2.m(_cursor, "createDate");
            int _cursorIndexOfDoneDate = I1.a_2.m(_cursor, "doneDate");
            int _cursorIndexOfDone = I1.a_2.m(_cursor, "done");
            int _cursorIndexOfOrder = I1.a_2.m(_cursor, "order");
            ArrayList<SubCheck> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean _tmp;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    tmp = null;
                } else {
                    tmp = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpName = tmp;
                long _tmpParentCheckId = _cursor.getLong(_cursorIndexOfParentCheckId);
                String _tmp2 = null;
                String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCreateDate);
                }
                LocalDate _tmpCreateDate = LocalDateConverter.parse(_tmp_1);
                if (!_cursor.isNull(_cursorIndexOfDoneDate)) {
                    _tmp2 = _cursor.getString(_cursorIndexOfDoneDate);
                }
                LocalDate _tmpDoneDate = LocalDateConverter.parse(_tmp2);
                if (_cursor.getInt(_cursorIndexOfDone) != 0) {
                    _tmp = true;
                } else {
                    _tmp = false;
                }
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                SubCheck item = new SubCheck(_tmpName, _tmpParentCheckId, _tmpCreateDate, _tmpDoneDate, _tmp, _tmpOrder);
                item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.m();
        }
    }

    /**
     * Inserts within a transaction and returns the id that the insert adapter reports. If the
     * insert throws, the transaction is not marked successful, and the exception propagates after
     * endTransaction.
     */
    public long insertSubCheck(SubCheck subCheck) {
        n0.q roomDatabase = (n0.q) this.database;
        roomDatabase.assertNotMainThread();
        long insertedId;
        roomDatabase.beginTransaction();
        try {
            insertedId = ((TableInsertAdapter) this.insertHelper).insertAndReturnId(subCheck);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return insertedId;
    }

    /**
     * Checks the context, transport name, transformer and encoding in that order, and throws a
     * NullPointerException naming the first one that is null. It then builds a delivery event and
     * queues it on the runtime scheduler's executor. The copied context keeps the backend name and
     * extras but always gets DEFAULT priority.
     */
    public void sendTransport(Event event) {
        MultiListener multiListener = new MultiListener(8);
        DeliveryContext context = (DeliveryContext) this.database;
        if (context != null) {
            String transportName = (String) this.insertHelper;
            if (transportName != null) {
                if ((PayloadTransformer) this.transformer != null) {
                    Encoding encodingValue = (Encoding) this.encoding;
                    if (encodingValue != null) {
                        DeliveryRuntime runtime = (DeliveryRuntime) this.factory;
                        // getClass throws NullPointerException here if runtime is null, before any
                        // builder work is done.
                        runtime.getClass();
                        Priority priority = Priority.DEFAULT;
                        ContextBuilder builder = DeliveryContext.builder();
                        builder.setBackendName(context.backendName);
                        builder.priority = priority;
                        builder.extras = context.extras;
                        DeliveryContext newContext = builder.build();
                        // A CheckDao instance serves as the event builder: its fields receive an
                        // empty map, the event-clock time, the uptime-clock time, the transport
                        // name, the encoded payload and null, and build() turns them into the
                        // DeliveryEvent.
                        CheckDao eventBuilder = new CheckDao();
                        eventBuilder.__preparedStmtOfMarkDone = new HashMap();
                        eventBuilder.__updateAdapterOfTaskItem = runtime.eventClock.getTime();
                        eventBuilder.__preparedStmtOfDeleteAll = runtime.uptimeClock.getTime();
                        eventBuilder.database = transportName;
                        // event.payload must be a j2_2; any other payload type makes this cast
                        // throw ClassCastException.
                        eventBuilder.__deleteAdapterOfTaskItem = new EncodedPayload(encodingValue, ((j2_2) event.payload).b());
                        eventBuilder.__insertAdapterOfTaskItem = null;
                        DeliveryEvent deliveryEvent = eventBuilder.build();
                        DefaultScheduler scheduler = (DefaultScheduler) runtime.scheduler;
                        // As with runtime, getClass throws NullPointerException here if the
                        // scheduler is null, before anything is queued.
                        scheduler.getClass();
                        // Only queues the task and returns at once; the delivery runs whenever the
                        // executor picks it up, with the MultiListener passed along to the task.
                        scheduler.executor.execute(new TaskRunnable(scheduler, newContext, multiListener, deliveryEvent, 1));
                        return;
                    }
                    throw new NullPointerException("Null encoding");
                }
                throw new NullPointerException("Null transformer");
            }
            throw new NullPointerException("Null transportName");
        }
        throw new NullPointerException("Null transportContext");
    }

    public void updateSubCheck(SubCheck todo) {
        n0.q roomDatabase = (n0.q) this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            ((TableDeleteOrUpdateAdapter) this.transformer).handle(todo);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
	public Object get() {
		// Asks each of the first four slots for its current value and casts the results to two
		// Clocks, a StoreConfig and a SchemaManager. The fifth slot is passed as the provider
		// itself, unresolved. A new EventStore is built on every call.
		return new EventStore(
            (Clock) ((ValueProvider) this.database).get(),
            (Clock) ((ValueProvider) this.insertHelper).get(),
            (StoreConfig) ((ValueProvider) this.encoding).get(),
            (SchemaManager) ((ValueProvider) this.transformer).get(),
            (ValueProvider) this.factory);
	}
}
