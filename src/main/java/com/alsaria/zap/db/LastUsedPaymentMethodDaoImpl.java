/*
 * Stores a payment method id and a flag for each screen in the LastUsedPaymentMethod table of a
 * Room database, matching rows by screen. The constructor builds the write adapters: they turn the
 * ScreenName into text via screenNameConverter, store paymentMethodId as text or NULL, and store
 * isSetelShare as 1 or 0. Blocking reads and writes run on the caller's thread, and each write
 * opens its own transaction. The suspend variants run through CoroutinesRoom.execute, and
 * upsertAll wraps the inherited upsert logic in a Room coroutine transaction. Reads rebuild
 * entities by converting the stored screen text back into a ScreenName.
 */
package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.LastUsedPaymentMethod;

import com.alsaria.zap.db.converter.ScreenNameConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import my.setel.client.model.payments.ScreenName;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The overrides below implement the ScreenConfigDao methods; upsertAll reuses the parent's own
 * implementation.
 */
public final class LastUsedPaymentMethodDaoImpl extends ScreenConfigDao {
    /**
     * Converts ScreenName to and from stored text for the write adapters and for reading rows;
     * findByScreen builds its query parameter with screenNameToString instead.
     */
    private final ScreenNameConverter screenNameConverter = new ScreenNameConverter();

    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE: a row that conflicts on a unique column is replaced rather than rejected.
     */
    private final EntityInsertionAdapter<LastUsedPaymentMethod> insertAdapter;

    /**
     * Matches on screen alone; paymentMethodId and isSetelShare of the passed entity are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<LastUsedPaymentMethod> deleteAdapter;

    /**
     * Binds the same four parameters as updateAbortAdapter, with OR REPLACE as the conflict rule.
     */
    private final EntityDeletionOrUpdateAdapter<LastUsedPaymentMethod> replaceAdapter;

    /**
     * Backs update and updateSuspend; a conflict aborts the statement and surfaces as an
     * exception.
     */
    private final EntityDeletionOrUpdateAdapter<LastUsedPaymentMethod> updateAbortAdapter;

    /**
     * One reusable parameterless DELETE, shared across calls through the acquire and release pair
     * in deleteAll.
     */
    private final SharedSQLiteStatement clearAdapter;

    public LastUsedPaymentMethodDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<LastUsedPaymentMethod>(__db) {

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `LastUsedPaymentMethod` (`screen`,`paymentMethodId`,`isSetelShare`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LastUsedPaymentMethod entity) {
                // The screen must convert to non-null text because bindString rejects null, so a
                // converter result of null fails the insert.
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.bindString(1, _tmp);
                // A null paymentMethodId is stored as SQL NULL, which the equality test in
                // getByPaymentMethodId never matches.
                if (entity.getPaymentMethodId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPaymentMethodId());
                }
                // Stored as 1 or 0; the readers treat any non-zero value as true.
                statement.bindLong(3, entity.isSetelShare() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LastUsedPaymentMethod>(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM `LastUsedPaymentMethod` WHERE `screen` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.bindString(1, _tmp);
            }
        };
        this.replaceAdapter = new EntityDeletionOrUpdateAdapter<LastUsedPaymentMethod>(__db) {

            @Override
            protected String createQuery() {
                // Parameter 1 sets screen and parameter 4 selects the row by it. Both are bound
                // from the same entity, so the screen value stays unchanged.
                return "UPDATE OR REPLACE `LastUsedPaymentMethod` SET `screen` = ?,`paymentMethodId` = ?,`isSetelShare` = ? WHERE `screen` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.bindString(1, _tmp);
                if (entity.getPaymentMethodId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPaymentMethodId());
                }
                statement.bindLong(3, entity.isSetelShare() ? 1L : 0L);
                final String _tmp_1 = screenNameConverter.fromScreenName(entity.getScreen());
                statement.bindString(4, _tmp_1);
            }
        };
        this.updateAbortAdapter = new EntityDeletionOrUpdateAdapter<LastUsedPaymentMethod>(__db) {

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `LastUsedPaymentMethod` SET `screen` = ?,`paymentMethodId` = ?,`isSetelShare` = ? WHERE `screen` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.bindString(1, _tmp);
                if (entity.getPaymentMethodId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPaymentMethodId());
                }
                statement.bindLong(3, entity.isSetelShare() ? 1L : 0L);
                final String _tmp_1 = screenNameConverter.fromScreenName(entity.getScreen());
                statement.bindString(4, _tmp_1);
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM LastUsedPaymentMethod";
            }
        };
    }

    /**
     * Maps each of the five listed ScreenName constants to its own name for use as a query
     * parameter. Any other constant throws IllegalArgumentException, and a null argument throws
     * NullPointerException from the switch. The result must match the text screenNameConverter
     * writes, or findByScreen finds nothing.
     */
    private String screenNameToString(ScreenName screenName) {
        switch (screenName) {
            case FUEL:
                return "FUEL";
            case PAY_TAB:
                return "PAY_TAB";
            case D2M:
                return "D2M";
            case ON_STREET_PARKING:
                return "ON_STREET_PARKING";
            case EV_CHARGE:
                return "EV_CHARGE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + screenName);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAllSuspend(final List<? extends LastUsedPaymentMethod> entities,
            Continuation<? super List<Long>> p1) {
        // Runs in Room's transaction context; the inner begin and end make the batch commit
        // together or not at all.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // One id per entity, in input order.
                    List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Forwards to the parent's upsertAll so that the override below can reach it from inside its
     * transaction lambda.
     */
    private Object replaceAllInternal(List<? extends LastUsedPaymentMethod> entities, Continuation<? super Unit> p1) {
        return super.upsertAll(entities, p1);
    }

    // Runs the inherited upsert logic inside a database transaction.
    @Override
    public Object upsertAll(List<? extends LastUsedPaymentMethod> entities, Continuation<? super Unit> $completion) {
        // withTransaction hands its own continuation ($completion1) to the lambda, so the
        // inherited logic suspends inside the transaction, and an exception from it rolls back
        // every write it made.
        return RoomDatabaseKt.withTransaction(database, $completion1 -> replaceAllInternal(entities, $completion1), $completion);
    }

    @Override
    public void deleteAll() {
        // Guard against calling this blocking method from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        // The outer finally pairs acquire with release, so the shared statement is handed back
        // even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = clearAdapter.acquire();
        try {
            database.beginTransaction();
            try {
                // Deletes every row; the count of affected rows is discarded.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearAdapter.release(_stmt);
        }
    }

    @Override
    public LastUsedPaymentMethod findByScreen(ScreenName screen) {
        // LIMIT 1 together with moveToFirst returns at most one entity; if several rows share a
        // screen, only the first one the database yields is used.
        final String _sql = "SELECT * FROM LastUsedPaymentMethod WHERE screen = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, screenNameToString(screen));
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
            final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodId");
            final int _cursorIndexOfIsSetelShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetelShare");
            final LastUsedPaymentMethod _result;
            // When no row matches, the method returns null rather than throwing, so callers must
            // handle a missing screen.
            if (_cursor.moveToFirst()) {
                final ScreenName _tmpScreen;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfScreen);
                // The stored text must convert back to a ScreenName; a null result throws
                // IllegalStateException rather than dropping the row.
                final ScreenName _tmp_1 = screenNameConverter.toScreenName(_tmp);
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.ScreenName', but it was NULL.");
                } else {
                    _tmpScreen = _tmp_1;
                }
                final String _tmpPaymentMethodId;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                    _tmpPaymentMethodId = null;
                } else {
                    _tmpPaymentMethodId = _cursor.getString(_cursorIndexOfPaymentMethodId);
                }
                final boolean _tmpIsSetelShare;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSetelShare);
                _tmpIsSetelShare = _tmp_2 != 0;
                _result = new LastUsedPaymentMethod(_tmpScreen,_tmpPaymentMethodId,_tmpIsSetelShare);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object is released together with the cursor because it is not reused after
            // this call.
            _statement.release();
        }
    }

    @Override
    public List<LastUsedPaymentMethod> getAll() {
        final String _sql = "SELECT * FROM LastUsedPaymentMethod";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
            final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodId");
            final int _cursorIndexOfIsSetelShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetelShare");
            // Pre-sized to the row count; an empty table yields an empty list.
            final List<LastUsedPaymentMethod> _result = new ArrayList<LastUsedPaymentMethod>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LastUsedPaymentMethod _item;
                final ScreenName _tmpScreen;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfScreen);
                final ScreenName _tmp_1 = screenNameConverter.toScreenName(_tmp);
                if (_tmp_1 == null) {
                    // A single row whose screen text does not convert stops the whole read with an
                    // exception.
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.ScreenName', but it was NULL.");
                } else {
                    _tmpScreen = _tmp_1;
                }
                final String _tmpPaymentMethodId;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                    _tmpPaymentMethodId = null;
                } else {
                    _tmpPaymentMethodId = _cursor.getString(_cursorIndexOfPaymentMethodId);
                }
                final boolean _tmpIsSetelShare;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSetelShare);
                _tmpIsSetelShare = _tmp_2 != 0;
                _item = new LastUsedPaymentMethod(_tmpScreen,_tmpPaymentMethodId,_tmpIsSetelShare);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LastUsedPaymentMethod> getByPaymentMethodId(String paymentMethodId) {
        // Several screens can share one payment method id, so the result is a list, possibly
        // empty.
        final String _sql = "SELECT * FROM LastUsedPaymentMethod WHERE paymentMethodId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, paymentMethodId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
            final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodId");
            final int _cursorIndexOfIsSetelShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetelShare");
            final List<LastUsedPaymentMethod> _result = new ArrayList<LastUsedPaymentMethod>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LastUsedPaymentMethod _item;
                final ScreenName _tmpScreen;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfScreen);
                final ScreenName _tmp_1 = screenNameConverter.toScreenName(_tmp);
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.ScreenName', but it was NULL.");
                } else {
                    _tmpScreen = _tmp_1;
                }
                final String _tmpPaymentMethodId;
                if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                    _tmpPaymentMethodId = null;
                } else {
                    _tmpPaymentMethodId = _cursor.getString(_cursorIndexOfPaymentMethodId);
                }
                final boolean _tmpIsSetelShare;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSetelShare);
                _tmpIsSetelShare = _tmp_2 != 0;
                _item = new LastUsedPaymentMethod(_tmpScreen,_tmpPaymentMethodId,_tmpIsSetelShare);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insert(LastUsedPaymentMethod... paymentMethod) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = insertAdapter.insertAndReturnIdsList(paymentMethod);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(LastUsedPaymentMethod paymentMethod) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // OR ABORT: a conflict throws and rolls the transaction back, while a screen with no
            // row leaves the table unchanged.
            updateAbortAdapter.handle(paymentMethod);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final LastUsedPaymentMethod entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Matches on screen only.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final LastUsedPaymentMethod entity, final Continuation<? super Unit> $completion) {
        // Same steps as update, run in Room's coroutine transaction context and completing with
        // Unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAbortAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSuspend(final LastUsedPaymentMethod entity, final Continuation<? super Unit> $completion) {
        // Suspend form of delete, matching on screen alone.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
