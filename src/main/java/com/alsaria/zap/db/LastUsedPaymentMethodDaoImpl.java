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

/**
 * DAO for LastUsedPaymentMethod rows keyed by screen, which is stored as text through
 * ScreenNameConverter.
 */
public final class LastUsedPaymentMethodDaoImpl extends ScreenConfigDao {
    private final ScreenNameConverter screenNameConverter = new ScreenNameConverter();

    private final RoomDatabase database;

    private final androidx.room.j<LastUsedPaymentMethod> insertAdapter;

    private final androidx.room.i_2<LastUsedPaymentMethod> deleteAdapter;

    private final androidx.room.i_2<LastUsedPaymentMethod> replaceAdapter;

    private final androidx.room.i_2<LastUsedPaymentMethod> updateAbortAdapter;

    private final androidx.room.y_2 clearAdapter;

    public LastUsedPaymentMethodDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new androidx.room.j<LastUsedPaymentMethod>(__db) {

            @Override
            protected String e() {
                // REPLACE means inserting for a screen that already has a row overwrites it, so
                // each screen keeps one last-used method.
                return "INSERT OR REPLACE INTO `LastUsedPaymentMethod` (`screen`,`paymentMethodId`,`isSetelShare`) VALUES (?,?,?)";
            }

            @Override
            protected void i(x2.i_2 statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.A0(1, _tmp);
                // paymentMethodId is the only nullable value; screen and the share flag are always
                // bound.
                if (entity.getPaymentMethodId() == null) {
                    statement.c1(2);
                } else {
                    statement.A0(2, entity.getPaymentMethodId());
                }
                statement.L0(3, entity.isSetelShare() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new androidx.room.i_2<LastUsedPaymentMethod>(__db) {

            @Override
            protected String e() {
                return "DELETE FROM `LastUsedPaymentMethod` WHERE `screen` = ?";
            }

            @Override
            protected void i(x2.i_2 statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.A0(1, _tmp);
            }
        };
        this.replaceAdapter = new androidx.room.i_2<LastUsedPaymentMethod>(__db) {

            @Override
            protected String e() {
                return "UPDATE OR REPLACE `LastUsedPaymentMethod` SET `screen` = ?,`paymentMethodId` = ?,`isSetelShare` = ? WHERE `screen` = ?";
            }

            @Override
            protected void i(x2.i_2 statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.A0(1, _tmp);
                if (entity.getPaymentMethodId() == null) {
                    statement.c1(2);
                } else {
                    statement.A0(2, entity.getPaymentMethodId());
                }
                statement.L0(3, entity.isSetelShare() ? 1L : 0L);
                // Converts the screen again for the WHERE key, so the update targets the row of
                // the entity's own screen.
                final String _tmp_1 = screenNameConverter.fromScreenName(entity.getScreen());
                statement.A0(4, _tmp_1);
            }
        };
        this.updateAbortAdapter = new androidx.room.i_2<LastUsedPaymentMethod>(__db) {

            @Override
            protected String e() {
                return "UPDATE OR ABORT `LastUsedPaymentMethod` SET `screen` = ?,`paymentMethodId` = ?,`isSetelShare` = ? WHERE `screen` = ?";
            }

            @Override
            protected void i(x2.i_2 statement, LastUsedPaymentMethod entity) {
                final String _tmp = screenNameConverter.fromScreenName(entity.getScreen());
                statement.A0(1, _tmp);
                if (entity.getPaymentMethodId() == null) {
                    statement.c1(2);
                } else {
                    statement.A0(2, entity.getPaymentMethodId());
                }
                statement.L0(3, entity.isSetelShare() ? 1L : 0L);
                final String _tmp_1 = screenNameConverter.fromScreenName(entity.getScreen());
                statement.A0(4, _tmp_1);
            }
        };
        this.clearAdapter = new androidx.room.y_2(__db) {

            @Override
            public String e() {
                return "DELETE FROM LastUsedPaymentMethod";
            }
        };
    }

    private String screenNameToString(ScreenName screenName) {
        // This mapping must give the same strings that the converter writes, or findByScreen
        // matches no rows; a value not listed here throws.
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
        return CoroutinesRoom.c(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.e();
                try {
                    List<Long> _result = insertAdapter.m(entities);
                    database.F();
                    return _result;
                } finally {
                    database.i();
                }
            }
        }, p1);
    }

    /**
     * Calls the inherited upsert directly, so the override below can wrap it without recursing
     * into itself.
     */
    private Object replaceAllInternal(List<? extends LastUsedPaymentMethod> entities, Continuation<? super Unit> p1) {
        return super.upsertAll(entities, p1);
    }

    // Runs the inherited upsert logic inside a database transaction.
    @Override
    public Object upsertAll(List<? extends LastUsedPaymentMethod> entities, Continuation<? super Unit> $completion) {
        // The whole inherited upsert runs in one transaction, so a failure partway leaves no
        // partial change.
        return androidx.room.u_2.d(database, $completion1 -> replaceAllInternal(entities, $completion1), $completion);
    }

    @Override
    public void deleteAll() {
        database.d();
        // The compiled statement is borrowed from the adapter and must be handed back in the outer
        // finally, even if the delete fails.
        final x2.i_2 _stmt = clearAdapter.b();
        try {
            database.e();
            try {
                _stmt.x();
                database.F();
            } finally {
                database.i();
            }
        } finally {
            clearAdapter.h(_stmt);
        }
    }

    @Override
    public LastUsedPaymentMethod findByScreen(ScreenName screen) {
        // LIMIT 1 reflects the screen key; at most one row can match.
        final String _sql = "SELECT * FROM LastUsedPaymentMethod WHERE screen = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, 1);
        // Binds the switch's string, not the converter's, so both mappings must stay in step.
        _statement.A0(1, screenNameToString(screen));
        database.d();
        final Cursor _cursor = w2.b_2.c(database, _statement, false, null);
        try {
            final int _cursorIndexOfScreen = w2.a_2.e(_cursor, "screen");
            final int _cursorIndexOfPaymentMethodId = w2.a_2.e(_cursor, "paymentMethodId");
            final int _cursorIndexOfIsSetelShare = w2.a_2.e(_cursor, "isSetelShare");
            final LastUsedPaymentMethod _result;
            // An empty result returns null rather than throwing.
            if (_cursor.moveToFirst()) {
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
                _result = new LastUsedPaymentMethod(_tmpScreen,_tmpPaymentMethodId,_tmpIsSetelShare);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after each one-shot query, unlike the reused query in a
            // Flow.
            _statement.release();
        }
    }

    @Override
    public List<LastUsedPaymentMethod> getAll() {
        final String _sql = "SELECT * FROM LastUsedPaymentMethod";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, 0);
        database.d();
        final Cursor _cursor = w2.b_2.c(database, _statement, false, null);
        try {
            final int _cursorIndexOfScreen = w2.a_2.e(_cursor, "screen");
            final int _cursorIndexOfPaymentMethodId = w2.a_2.e(_cursor, "paymentMethodId");
            final int _cursorIndexOfIsSetelShare = w2.a_2.e(_cursor, "isSetelShare");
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
    public List<LastUsedPaymentMethod> getByPaymentMethodId(String paymentMethodId) {
        final String _sql = "SELECT * FROM LastUsedPaymentMethod WHERE paymentMethodId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, 1);
        // paymentMethodId is bound without a null check, and SQL `= NULL` never matches, so a null
        // id cannot find rows stored with a NULL id.
        _statement.A0(1, paymentMethodId);
        database.d();
        final Cursor _cursor = w2.b_2.c(database, _statement, false, null);
        try {
            final int _cursorIndexOfScreen = w2.a_2.e(_cursor, "screen");
            final int _cursorIndexOfPaymentMethodId = w2.a_2.e(_cursor, "paymentMethodId");
            final int _cursorIndexOfIsSetelShare = w2.a_2.e(_cursor, "isSetelShare");
            // May return several rows, since one payment method can be last-used on several
            // screens.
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
    public List<Long> insertAndReturnIdsArray(LastUsedPaymentMethod... paymentMethod) {
        database.d();
        database.e();
        try {
            List<Long> _result = insertAdapter.n(paymentMethod);
            database.F();
            return _result;
        } finally {
            database.i();
        }
    }

    @Override
    public void updatePaymentMethod(LastUsedPaymentMethod paymentMethod) {
        database.d();
        database.e();
        try {
            // ABORT makes a conflict fail and roll back; a screen with no row is left unchanged.
            updateAbortAdapter.j(paymentMethod);
            database.F();
        } finally {
            database.i();
        }
    }
}
