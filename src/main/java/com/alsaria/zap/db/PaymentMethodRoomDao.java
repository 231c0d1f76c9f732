package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alsaria.zap.db.model.PaymentMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the PaymentMethod table. Every write statement and every row read uses the same
 * fourteen-column order, from id to isValidationRequired. That order must match the table schema
 * and the PaymentMethod constructor. Nullable columns are bound with c1 when the value is null,
 * and with A0 or L0 otherwise. The two boolean columns are stored as 1 or 0.
 */
public final class PaymentMethodRoomDao extends PaymentMethodDao {
    private final RoomDatabase database;
    private final androidx.room.j<PaymentMethod> insertAdapter;
    private final androidx.room.i_2<PaymentMethod> deleteAdapter;
    private final androidx.room.i_2<PaymentMethod> updateAdapter;
    private final androidx.room.i_2<PaymentMethod> updateOrAbortAdapter;
    private final androidx.room.y_2 deleteAllStatement;
    private final androidx.room.y_2 deleteByIdStatement;
    private final androidx.room.y_2 clearDefaultStatement;

    public PaymentMethodRoomDao(RoomDatabase database) {
        super();
        this.database = database;
        // A row with an existing id is replaced, not rejected. So re-inserting a card overwrites
        // all of its columns.
        insertAdapter = new androidx.room.j<PaymentMethod>(database) {
            @Override
            protected String e() {
                return "INSERT OR REPLACE INTO `PaymentMethod` (`id`,`token`,`isDefault`,`scheme`,`holderName`,`cardLastFour`,`firstEightDigits`,`firstSixDigits`,`expiryDate`,`expiryMonth`,`expiryYear`,`issuingBank`,`paymentType`,`isValidationRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(x2.i_2 statement,
                    PaymentMethod entity) {
                // id has no null branch; the entity is expected to always carry a non-null id.
                statement.A0(1, entity.getId());
                if (entity.getToken() == null) {
                    statement.c1(2);
                } else {
                    statement.A0(2, entity.getToken());
                }
                // true is stored as 1 and false as 0. The readers below treat any non-zero value
                // as true.
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.L0(3, _tmp);
                if (entity.getScheme() == null) {
                    statement.c1(4);
                } else {
                    statement.A0(4, entity.getScheme());
                }
                if (entity.getHolderName() == null) {
                    statement.c1(5);
                } else {
                    statement.A0(5, entity.getHolderName());
                }
                if (entity.getCardLastFour() == null) {
                    statement.c1(6);
                } else {
                    statement.A0(6, entity.getCardLastFour());
                }
                if (entity.getFirstEightDigits() == null) {
                    statement.c1(7);
                } else {
                    statement.A0(7, entity.getFirstEightDigits());
                }
                if (entity.getFirstSixDigits() == null) {
                    statement.c1(8);
                } else {
                    statement.A0(8, entity.getFirstSixDigits());
                }
                if (entity.getExpiryDate() == null) {
                    statement.c1(9);
                } else {
                    statement.A0(9, entity.getExpiryDate());
                }
                // expiryMonth and expiryYear are Integer. They go through L0 as numbers, not as
                // text.
                if (entity.getExpiryMonth() == null) {
                    statement.c1(10);
                } else {
                    statement.L0(10, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.c1(11);
                } else {
                    statement.L0(11, entity.getExpiryYear());
                }
                if (entity.getIssuingBank() == null) {
                    statement.c1(12);
                } else {
                    statement.A0(12, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.c1(13);
                } else {
                    statement.A0(13, entity.getPaymentType());
                }
                final int _tmp_1 = entity.isValidationRequired() ? 1 : 0;
                statement.L0(14, _tmp_1);
            }
        };
        // Deletes match by primary key only; the other fields of the passed entity are ignored.
        deleteAdapter = new androidx.room.i_2<PaymentMethod>(database) {
            @Override
            protected String e() {
                return "DELETE FROM `PaymentMethod` WHERE `id` = ?";
            }

            @Override
            protected void i(x2.i_2 statement,
                    PaymentMethod entity) {
                statement.A0(1, entity.getId());
            }
        };
        // Parameter 15 is the WHERE id. It is bound from the same getId() as parameter 1, so the
        // row keeps its key.
        updateAdapter = new androidx.room.i_2<PaymentMethod>(database) {
            @Override
            protected String e() {
                // OR REPLACE: if the new values clash with a constraint on another row, that row
                // is removed instead of the update failing.
                return "UPDATE OR REPLACE `PaymentMethod` SET `id` = ?,`token` = ?,`isDefault` = ?,`scheme` = ?,`holderName` = ?,`cardLastFour` = ?,`firstEightDigits` = ?,`firstSixDigits` = ?,`expiryDate` = ?,`expiryMonth` = ?,`expiryYear` = ?,`issuingBank` = ?,`paymentType` = ?,`isValidationRequired` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(x2.i_2 statement,
                    PaymentMethod entity) {
                statement.A0(1, entity.getId());
                if (entity.getToken() == null) {
                    statement.c1(2);
                } else {
                    statement.A0(2, entity.getToken());
                }
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.L0(3, _tmp);
                if (entity.getScheme() == null) {
                    statement.c1(4);
                } else {
                    statement.A0(4, entity.getScheme());
                }
                if (entity.getHolderName() == null) {
                    statement.c1(5);
                } else {
                    statement.A0(5, entity.getHolderName());
                }
                if (entity.getCardLastFour() == null) {
                    statement.c1(6);
                } else {
                    statement.A0(6, entity.getCardLastFour());
                }
                if (entity.getFirstEightDigits() == null) {
                    statement.c1(7);
                } else {
                    statement.A0(7, entity.getFirstEightDigits());
                }
                if (entity.getFirstSixDigits() == null) {
                    statement.c1(8);
                } else {
                    statement.A0(8, entity.getFirstSixDigits());
                }
                if (entity.getExpiryDate() == null) {
                    statement.c1(9);
                } else {
                    statement.A0(9, entity.getExpiryDate());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.c1(10);
                } else {
                    statement.L0(10, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.c1(11);
                } else {
                    statement.L0(11, entity.getExpiryYear());
                }
                if (entity.getIssuingBank() == null) {
                    statement.c1(12);
                } else {
                    statement.A0(12, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.c1(13);
                } else {
                    statement.A0(13, entity.getPaymentType());
                }
                final int _tmp_1 = entity.isValidationRequired() ? 1 : 0;
                statement.L0(14, _tmp_1);
                // WHERE binding, the 15th placeholder.
                statement.A0(15, entity.getId());
            }
        };
        // Same binding as the update above, but OR ABORT makes a constraint clash fail the
        // statement instead of replacing.
        updateOrAbortAdapter = new androidx.room.i_2<PaymentMethod>(database) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `PaymentMethod` SET `id` = ?,`token` = ?,`isDefault` = ?,`scheme` = ?,`holderName` = ?,`cardLastFour` = ?,`firstEightDigits` = ?,`firstSixDigits` = ?,`expiryDate` = ?,`expiryMonth` = ?,`expiryYear` = ?,`issuingBank` = ?,`paymentType` = ?,`isValidationRequired` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(x2.i_2 statement,
                    PaymentMethod entity) {
                statement.A0(1, entity.getId());
                if (entity.getToken() == null) {
                    statement.c1(2);
                } else {
                    statement.A0(2, entity.getToken());
                }
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.L0(3, _tmp);
                if (entity.getScheme() == null) {
                    statement.c1(4);
                } else {
                    statement.A0(4, entity.getScheme());
                }
                if (entity.getHolderName() == null) {
                    statement.c1(5);
                } else {
                    statement.A0(5, entity.getHolderName());
                }
                if (entity.getCardLastFour() == null) {
                    statement.c1(6);
                } else {
                    statement.A0(6, entity.getCardLastFour());
                }
                if (entity.getFirstEightDigits() == null) {
                    statement.c1(7);
                } else {
                    statement.A0(7, entity.getFirstEightDigits());
                }
                if (entity.getFirstSixDigits() == null) {
                    statement.c1(8);
                } else {
                    statement.A0(8, entity.getFirstSixDigits());
                }
                if (entity.getExpiryDate() == null) {
                    statement.c1(9);
                } else {
                    statement.A0(9, entity.getExpiryDate());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.c1(10);
                } else {
                    statement.L0(10, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.c1(11);
                } else {
                    statement.L0(11, entity.getExpiryYear());
                }
                if (entity.getIssuingBank() == null) {
                    statement.c1(12);
                } else {
                    statement.A0(12, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.c1(13);
                } else {
                    statement.A0(13, entity.getPaymentType());
                }
                final int _tmp_1 = entity.isValidationRequired() ? 1 : 0;
                statement.L0(14, _tmp_1);
                // WHERE binding. If no row has this id, nothing is changed.
                statement.A0(15, entity.getId());
            }
        };
        deleteAllStatement = new androidx.room.y_2(database) {
            @Override
            public String e() {
                final String _query = "DELETE FROM PaymentMethod";
                return _query;
            }
        };
        deleteByIdStatement = new androidx.room.y_2(database) {
            @Override
            public String e() {
                final String _query = "DELETE FROM PaymentMethod WHERE id = ?";
                return _query;
            }
        };
        // Clears the default flag on every row. No WHERE clause, so no row keeps isDefault = 1.
        clearDefaultStatement = new androidx.room.y_2(database) {
            @Override
            public String e() {
                final String _query = "UPDATE PaymentMethod SET isDefault = 0";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed; every column maps to a String, an Integer or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Delegates to the base class implementation; called from within the transaction started by upsertAll.
     */
    private Object insertListInternal(final List<? extends PaymentMethod> entities,
            final Continuation<? super Unit> $completion) {
        // Called only through upsertAll, which wraps this call in u_2.d. It uses the base-class
        // upsertAll logic, not this override, which would otherwise recurse.
        return PaymentMethodRoomDao.super.upsertAll(entities, $completion);
    }

    @Override
    public Object insertAllSuspend(final List<? extends PaymentMethod> items,
            final Continuation<? super List<Long>> $completion) {
        // The second argument is true, as in the other writes. The Callable is handed to the
        // coroutine helper rather than run on the caller's thread.
        return CoroutinesRoom.c(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.e();
                try {
                    // Returns one row id per item, in input order. Each insert runs with OR
                    // REPLACE.
                    final List<Long> _result = insertAdapter.m(items);
                    // F() runs only if every insert succeeded. i() in the finally block runs on
                    // both paths, so an exception skips F().
                    database.F();
                    return _result;
                } finally {
                    database.i();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsertAll(final List<? extends PaymentMethod> items,
            final Continuation<? super Unit> $completion) {
        // The base logic runs inside u_2.d, so a failure part way through can be handled as one
        // unit.
        return androidx.room.u_2.d(database, (__cont) -> insertListInternal(items, __cont), $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled statement is acquired here. It must go back through h() in the
                // outer finally block, even if execution throws.
                final x2.i_2 _stmt = deleteAllStatement.b();
                try {
                    database.e();
                    try {
                        _stmt.x();
                        database.F();
                        return Unit.INSTANCE;
                    } finally {
                        database.i();
                    }
                } finally {
                    deleteAllStatement.h(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the row with isDefault = 1, or null when there is none. If several rows are flagged,
     * only the first one the cursor returns is used.
     */
    @Override
    public Flow<PaymentMethod> observePaymentMethod() {
        final String _sql = "SELECT * FROM PaymentMethod WHERE isDefault = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, 0);
        // false marks this as a read. The table list makes the flow query again whenever
        // PaymentMethod changes.
        return CoroutinesRoom.a(database, false, new String[] {"PaymentMethod"}, new Callable<PaymentMethod>() {
            @Override
            public PaymentMethod call() throws Exception {
                final Cursor _cursor = w2.b_2.c(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the code does not depend on the order of
                    // columns in SELECT *.
                    final int _cursorIndexOfId = w2.a_2.e(_cursor, "id");
                    final int _cursorIndexOfToken = w2.a_2.e(_cursor, "token");
                    final int _cursorIndexOfIsDefault = w2.a_2.e(_cursor, "isDefault");
                    final int _cursorIndexOfScheme = w2.a_2.e(_cursor, "scheme");
                    final int _cursorIndexOfHolderName = w2.a_2.e(_cursor, "holderName");
                    final int _cursorIndexOfCardLastFour = w2.a_2.e(_cursor, "cardLastFour");
                    final int _cursorIndexOfFirstEightDigits = w2.a_2.e(_cursor, "firstEightDigits");
                    final int _cursorIndexOfFirstSixDigits = w2.a_2.e(_cursor, "firstSixDigits");
                    final int _cursorIndexOfExpiryDate = w2.a_2.e(_cursor, "expiryDate");
                    final int _cursorIndexOfExpiryMonth = w2.a_2.e(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = w2.a_2.e(_cursor, "expiryYear");
                    final int _cursorIndexOfIssuingBank = w2.a_2.e(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = w2.a_2.e(_cursor, "paymentType");
                    final int _cursorIndexOfIsValidationRequired = w2.a_2.e(_cursor, "isValidationRequired");
                    final PaymentMethod _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // id is read with no isNull check, matching the non-null binding on write.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpHolderName;
                        if (_cursor.isNull(_cursorIndexOfHolderName)) {
                            _tmpHolderName = null;
                        } else {
                            _tmpHolderName = _cursor.getString(_cursorIndexOfHolderName);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpFirstEightDigits;
                        if (_cursor.isNull(_cursorIndexOfFirstEightDigits)) {
                            _tmpFirstEightDigits = null;
                        } else {
                            _tmpFirstEightDigits = _cursor.getString(_cursorIndexOfFirstEightDigits);
                        }
                        final String _tmpFirstSixDigits;
                        if (_cursor.isNull(_cursorIndexOfFirstSixDigits)) {
                            _tmpFirstSixDigits = null;
                        } else {
                            _tmpFirstSixDigits = _cursor.getString(_cursorIndexOfFirstSixDigits);
                        }
                        final String _tmpExpiryDate;
                        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                            _tmpExpiryDate = null;
                        } else {
                            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                        }
                        // isNull is checked before getInt because getInt would turn a NULL into 0.
                        // A missing month must stay null, not become 0.
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final boolean _tmpIsValidationRequired;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidationRequired);
                        _tmpIsValidationRequired = _tmp_1 != 0;
                        _result = new PaymentMethod(_tmpId,_tmpToken,_tmpIsDefault,_tmpScheme,_tmpHolderName,_tmpCardLastFour,_tmpFirstEightDigits,_tmpFirstSixDigits,_tmpExpiryDate,_tmpExpiryMonth,_tmpExpiryYear,_tmpIssuingBank,_tmpPaymentType,_tmpIsValidationRequired);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object lives as long as the flow. It is released only when this Callable
            // is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every stored method on each change to the table. An empty table gives an empty list,
     * not null.
     */
    @Override
    public Flow<List<PaymentMethod>> observeAll() {
        final String _sql = "SELECT * FROM PaymentMethod";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, 0);
        return CoroutinesRoom.a(database, false, new String[] {"PaymentMethod"}, new Callable<List<PaymentMethod>>() {
            @Override
            public List<PaymentMethod> call() throws Exception {
                final Cursor _cursor = w2.b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = w2.a_2.e(_cursor, "id");
                    final int _cursorIndexOfToken = w2.a_2.e(_cursor, "token");
                    final int _cursorIndexOfIsDefault = w2.a_2.e(_cursor, "isDefault");
                    final int _cursorIndexOfScheme = w2.a_2.e(_cursor, "scheme");
                    final int _cursorIndexOfHolderName = w2.a_2.e(_cursor, "holderName");
                    final int _cursorIndexOfCardLastFour = w2.a_2.e(_cursor, "cardLastFour");
                    final int _cursorIndexOfFirstEightDigits = w2.a_2.e(_cursor, "firstEightDigits");
                    final int _cursorIndexOfFirstSixDigits = w2.a_2.e(_cursor, "firstSixDigits");
                    final int _cursorIndexOfExpiryDate = w2.a_2.e(_cursor, "expiryDate");
                    final int _cursorIndexOfExpiryMonth = w2.a_2.e(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = w2.a_2.e(_cursor, "expiryYear");
                    final int _cursorIndexOfIssuingBank = w2.a_2.e(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = w2.a_2.e(_cursor, "paymentType");
                    final int _cursorIndexOfIsValidationRequired = w2.a_2.e(_cursor, "isValidationRequired");
                    // Capacity is set from the row count so the list does not need to grow while
                    // filling.
                    final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PaymentMethod _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpHolderName;
                        if (_cursor.isNull(_cursorIndexOfHolderName)) {
                            _tmpHolderName = null;
                        } else {
                            _tmpHolderName = _cursor.getString(_cursorIndexOfHolderName);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpFirstEightDigits;
                        if (_cursor.isNull(_cursorIndexOfFirstEightDigits)) {
                            _tmpFirstEightDigits = null;
                        } else {
                            _tmpFirstEightDigits = _cursor.getString(_cursorIndexOfFirstEightDigits);
                        }
                        final String _tmpFirstSixDigits;
                        if (_cursor.isNull(_cursorIndexOfFirstSixDigits)) {
                            _tmpFirstSixDigits = null;
                        } else {
                            _tmpFirstSixDigits = _cursor.getString(_cursorIndexOfFirstSixDigits);
                        }
                        final String _tmpExpiryDate;
                        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                            _tmpExpiryDate = null;
                        } else {
                            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final boolean _tmpIsValidationRequired;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidationRequired);
                        _tmpIsValidationRequired = _tmp_1 != 0;
                        _item = new PaymentMethod(_tmpId,_tmpToken,_tmpIsDefault,_tmpScheme,_tmpHolderName,_tmpCardLastFour,_tmpFirstEightDigits,_tmpFirstSixDigits,_tmpExpiryDate,_tmpExpiryMonth,_tmpExpiryYear,_tmpIssuingBank,_tmpPaymentType,_tmpIsValidationRequired);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs synchronously on the calling thread and has no coroutine wrapper. It only resets
     * isDefault; rows stay in the table.
     */
    @Override
    public void clear() {
        // d() runs before the statement is acquired and before e().
        database.d();
        final x2.i_2 _stmt = clearDefaultStatement.b();
        try {
            database.e();
            try {
                _stmt.x();
                database.F();
            } finally {
                database.i();
            }
        } finally {
            clearDefaultStatement.h(_stmt);
        }
    }

    @Override
    public Object deletePaymentMethod(final PaymentMethod paymentMethod,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.e();
                try {
                    // Uses the insert adapter, so this writes the entity with INSERT OR REPLACE.
                    insertAdapter.k(paymentMethod);
                    database.F();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, $completion);
    }

    /**
     * Synchronous varargs insert. It returns the row ids in argument order; an empty array gives
     * an empty list.
     */
    @Override
    public List<Long> insertAndReturnIdsArray(final PaymentMethod... paymentMethod) {
        database.d();
        database.e();
        try {
            final List<Long> _result = insertAdapter.n(paymentMethod);
            database.F();
            return _result;
        } finally {
            database.i();
        }
    }

    @Override
    public void updatePaymentMethod(final PaymentMethod paymentMethod) {
        database.d();
        database.e();
        try {
            // Uses OR ABORT, so a constraint clash throws. The finally block then runs i() without
            // F().
            updateOrAbortAdapter.j(paymentMethod);
            database.F();
        } finally {
            database.i();
        }
    }
}
