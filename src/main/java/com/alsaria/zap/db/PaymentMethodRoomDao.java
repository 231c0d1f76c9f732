/*
 * Maps PaymentMethod entities to the PaymentMethod SQLite table through Room, offering blocking
 * writes, coroutine-based writes and Flow queries. The constructor prepares one adapter or shared
 * statement for each write shape, all on the same RoomDatabase. The methods borrow these, run them
 * inside a database transaction and commit only when nothing threw. Blocking methods first assert
 * that they are not inside a suspending transaction, while suspend methods hand their Callable to
 * CoroutinesRoom.execute and return its result to the coroutine machinery. The two observe methods
 * re-run their SELECT whenever Room reports a change to the PaymentMethod table. Column order in
 * the SQL must stay aligned with the bind indexes and the PaymentMethod constructor arguments.
 */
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
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set once in the constructor from a single database, so every statement
 * targets that database for the life of the DAO.
 */
public final class PaymentMethodRoomDao extends PaymentMethodDao {
    /**
     * Every method uses this to begin and end transactions, and the Flow queries use it to watch
     * the PaymentMethod table for invalidation.
     */
    private final RoomDatabase database;
    /**
     * Writes whole rows with INSERT OR REPLACE, so an entity whose id already exists replaces the
     * old row instead of raising a conflict.
     */
    private final EntityInsertionAdapter<PaymentMethod> insertAdapter;
    /**
     * Deletes by primary key alone, and none of the entity's other fields play a part.
     */
    private final EntityDeletionOrUpdateAdapter<PaymentMethod> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<PaymentMethod> updateAdapter;
    /**
     * On a constraint conflict, UPDATE OR ABORT throws, so the surrounding transaction is never
     * marked successful and rolls back.
     */
    private final EntityDeletionOrUpdateAdapter<PaymentMethod> updateOrAbortAdapter;
    /**
     * Shared statements are reused between calls, and each acquire must be paired with a release
     * in a finally block, as deleteAll and clear do.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Used by clear(); unlike deleteAllStatement, it keeps every row and changes only the default
     * flag.
     */
    private final SharedSQLiteStatement clearDefaultStatement;

    /**
     * Only builds the adapters and statements. No SQL runs here, because each one compiles its
     * createQuery text when it is first acquired.
     */
    public PaymentMethodRoomDao(RoomDatabase database) {
        super();
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<PaymentMethod>(database) {
            @Override
            protected String createQuery() {
                // The fourteen listed columns map by position to placeholders 1 to 14 in bind.
                // Adding a column means changing the column list, the VALUES count and the bind
                // indexes together, and the two update adapters likewise.
                return "INSERT OR REPLACE INTO `PaymentMethod` (`id`,`token`,`isDefault`,`scheme`,`holderName`,`cardLastFour`,`firstEightDigits`,`firstSixDigits`,`expiryDate`,`expiryMonth`,`expiryYear`,`issuingBank`,`paymentType`,`isValidationRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PaymentMethod entity) {
                // id is the primary key and is bound with no null check, so callers must supply an
                // entity with a non-null id.
                statement.bindString(1, entity.getId());
                // A nullable text column binds SQL NULL when its getter returns null instead of
                // passing null to bindString. The same pattern repeats for each nullable column up
                // to index 13.
                if (entity.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToken());
                }
                // Booleans are stored as INTEGER, with true written as 1 and false as 0. The read
                // side treats any nonzero value as true.
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (entity.getScheme() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getScheme());
                }
                if (entity.getHolderName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getHolderName());
                }
                if (entity.getCardLastFour() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCardLastFour());
                }
                if (entity.getFirstEightDigits() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFirstEightDigits());
                }
                if (entity.getFirstSixDigits() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstSixDigits());
                }
                if (entity.getExpiryDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExpiryDate());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.bindNull(10);
                } else {
                    // expiryMonth and expiryYear are nullable Integers that are unboxed into
                    // bindLong only after the null check, which keeps a null from throwing
                    // NullPointerException.
                    statement.bindLong(10, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getExpiryYear());
                }
                if (entity.getIssuingBank() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPaymentType());
                }
                // isValidationRequired is a primitive boolean, so index 14 always receives 0 or 1
                // and never NULL.
                final int _tmp_1 = entity.isValidationRequired() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<PaymentMethod>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `PaymentMethod` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PaymentMethod entity) {
                // The only placeholder is the id, and a row with no match leaves the table
                // unchanged without an error.
                statement.bindString(1, entity.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<PaymentMethod>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `PaymentMethod` SET `id` = ?,`token` = ?,`isDefault` = ?,`scheme` = ?,`holderName` = ?,`cardLastFour` = ?,`firstEightDigits` = ?,`firstSixDigits` = ?,`expiryDate` = ?,`expiryMonth` = ?,`expiryYear` = ?,`issuingBank` = ?,`paymentType` = ?,`isValidationRequired` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PaymentMethod entity) {
                statement.bindString(1, entity.getId());
                if (entity.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToken());
                }
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (entity.getScheme() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getScheme());
                }
                if (entity.getHolderName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getHolderName());
                }
                if (entity.getCardLastFour() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCardLastFour());
                }
                if (entity.getFirstEightDigits() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFirstEightDigits());
                }
                if (entity.getFirstSixDigits() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstSixDigits());
                }
                if (entity.getExpiryDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExpiryDate());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getExpiryYear());
                }
                if (entity.getIssuingBank() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPaymentType());
                }
                final int _tmp_1 = entity.isValidationRequired() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
                statement.bindString(15, entity.getId());
            }
        };
        // Same SET list and bind order as the insert, plus a fifteenth placeholder for the WHERE
        // clause.
        updateOrAbortAdapter = new EntityDeletionOrUpdateAdapter<PaymentMethod>(database) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 14 assign the columns in the insert's order, and placeholder
                // 15 selects the row. Because id is set to the same value it is matched on, the
                // primary key stays unchanged.
                return "UPDATE OR ABORT `PaymentMethod` SET `id` = ?,`token` = ?,`isDefault` = ?,`scheme` = ?,`holderName` = ?,`cardLastFour` = ?,`firstEightDigits` = ?,`firstSixDigits` = ?,`expiryDate` = ?,`expiryMonth` = ?,`expiryYear` = ?,`issuingBank` = ?,`paymentType` = ?,`isValidationRequired` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PaymentMethod entity) {
                statement.bindString(1, entity.getId());
                if (entity.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToken());
                }
                final int _tmp = entity.isDefault() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (entity.getScheme() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getScheme());
                }
                if (entity.getHolderName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getHolderName());
                }
                if (entity.getCardLastFour() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCardLastFour());
                }
                if (entity.getFirstEightDigits() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFirstEightDigits());
                }
                if (entity.getFirstSixDigits() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFirstSixDigits());
                }
                if (entity.getExpiryDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getExpiryDate());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getExpiryYear());
                }
                if (entity.getIssuingBank() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPaymentType());
                }
                final int _tmp_1 = entity.isValidationRequired() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
                // Index 15 feeds WHERE `id` = ?. If no row has this id, the statement changes
                // nothing and raises no error.
                statement.bindString(15, entity.getId());
            }
        };
        // Removes every row, since there is no WHERE clause. Afterwards observeAll emits an empty
        // list and observePaymentMethod emits null.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PaymentMethod";
                return _query;
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PaymentMethod WHERE id = ?";
                return _query;
            }
        };
        // With no WHERE clause, every row's isDefault becomes 0, even where it already was 0.
        // Afterwards no row matches observePaymentMethod's filter, so that Flow emits null.
        clearDefaultStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE PaymentMethod SET isDefault = 0";
                return _query;
            }
        };
    }

    /**
     * Reports no type converters, because every field maps straight to TEXT or INTEGER as a
     * String, Integer or boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Delegates to the base class implementation; called from within the transaction started by upsertAll.
     */
    private Object insertListInternal(final List<? extends PaymentMethod> entities,
            final Continuation<? super Unit> $completion) {
        // Called only through upsertAll, which wraps this call in withTransaction. It uses the base-class
        // upsertAll logic, not this override, which would otherwise recurse.
        return PaymentMethodRoomDao.super.upsertAll(entities, $completion);
    }

    /**
     * Inserts or replaces all items in one transaction and returns one row id for each item, in
     * list order. For example, items with ids a and b, where a already exists, give two row ids,
     * and a's old row is replaced rather than updated in place.
     */
    @Override
    public Object insertAllSuspend(final List<? extends PaymentMethod> items,
            final Continuation<? super List<Long>> $completion) {
        // Passing true runs the Callable on Room's transaction executor, and the Callable still
        // opens the transaction itself.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // If any row throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls back every item already written in this call.
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(items);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs in finally on every path, committing only when the transaction was
                    // marked successful.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The lambda receives the transaction's own continuation and must pass it on, so that the base
     * logic resumes inside the transaction and its result reaches $completion.
     */
    @Override
    public Object upsertAll(final List<? extends PaymentMethod> items,
            final Continuation<? super Unit> $completion) {
        // The base logic runs inside withTransaction, so a failure part way through can be handled as one
        // unit.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> insertListInternal(items, __cont), $completion);
    }

    /**
     * Deletes every row in one transaction on the transaction executor, returning Unit when done.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in the
                // outer finally, so it goes back for reuse even when beginTransaction or the
                // delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The row count from executeUpdateDelete is discarded, so an already empty
                        // table is not an error.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Emits the row flagged isDefault = 1, or null when no row is flagged, and emits again after
     * each change Room reports for the PaymentMethod table.
     */
    @Override
    public Flow<PaymentMethod> observePaymentMethod() {
        // There is no ORDER BY, so when several rows are flagged default, SQLite decides which one
        // comes first.
        final String _sql = "SELECT * FROM PaymentMethod WHERE isDefault = 1";
        // Takes no bind arguments and is acquired once per Flow, so every re-run of the Callable
        // reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false makes each run a plain read outside a transaction, and the table array names what
        // Room watches for invalidation.
        return CoroutinesRoom.createFlow(database, false, new String[] {"PaymentMethod"}, new Callable<PaymentMethod>() {
            @Override
            public PaymentMethod call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so they still resolve under SELECT * if the
                    // physical order differs. A missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "holderName");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfFirstEightDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "firstEightDigits");
                    final int _cursorIndexOfFirstSixDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSixDigits");
                    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfIsValidationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidationRequired");
                    final PaymentMethod _result;
                    // Only the first row is read, and an empty result makes moveToFirst return
                    // false, which leads to the null branch.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // id is read without a null check, which matches the unconditional binding
                        // on write.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpToken;
                        // Each nullable column is tested with isNull before it is read, because
                        // getInt returns 0 for NULL. Without the test, a missing expiry month
                        // would look the same as a stored 0.
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        // Any nonzero stored value reads as true, so 1 gives true and 0 gives
                        // false.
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
                        // The arguments follow the PaymentMethod constructor order. Swapping two
                        // String arguments would still compile but would put values in the wrong
                        // fields.
                        _result = new PaymentMethod(_tmpId,_tmpToken,_tmpIsDefault,_tmpScheme,_tmpHolderName,_tmpCardLastFour,_tmpFirstEightDigits,_tmpFirstSixDigits,_tmpExpiryDate,_tmpExpiryMonth,_tmpExpiryYear,_tmpIssuingBank,_tmpPaymentType,_tmpIsValidationRequired);
                    } else {
                        // The null is emitted as an ordinary value, so collectors must handle the
                        // case where no method is the default.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column read throws.
                    _cursor.close();
                }
            }

            // The shared query is released only when this Callable is finalized, because every
            // re-run of the Flow reuses it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every row as a list and queries again after each change to the PaymentMethod table. An
     * empty table yields an empty list, never null.
     */
    @Override
    public Flow<List<PaymentMethod>> observeAll() {
        final String _sql = "SELECT * FROM PaymentMethod";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"PaymentMethod"}, new Callable<List<PaymentMethod>>() {
            @Override
            public List<PaymentMethod> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "holderName");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfFirstEightDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "firstEightDigits");
                    final int _cursorIndexOfFirstSixDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSixDigits");
                    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfIsValidationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidationRequired");
                    // getCount only sets the starting capacity of the list, and rows are still
                    // added one at a time below.
                    final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
                    // The cursor starts before the first row, so the loop visits each row once and
                    // does not run at all when there are none.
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
                        // Uses the same field mapping as observePaymentMethod, so a change to the
                        // entity must be copied to both mappings.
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
     * Blocking call that clears the default flag on every row without deleting any row.
     */
    @Override
    public void clear() {
        // Throws IllegalStateException when called from inside a suspending Room transaction, so
        // this blocking method has to run outside one.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearDefaultStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement for reuse even when the update
            // or the transaction calls throw.
            clearDefaultStatement.release(_stmt);
        }
    }

    @Override
    public Object deleteSuspend(final PaymentMethod paymentMethod,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(paymentMethod);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking bulk insert that takes varargs and returns one row id per argument. Calling it with
     * no arguments inserts nothing and returns an empty list.
     */
    @Override
    public List<Long> insert(final PaymentMethod... paymentMethod) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Uses the same INSERT OR REPLACE adapter as insertAllSuspend, so an entity whose id
            // already exists replaces that row.
            final List<Long> _result = insertAdapter.insertAndReturnIdsList(paymentMethod);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking update that matches the row by id. A constraint conflict throws out of handle, and
     * the transaction rolls back.
     */
    @Override
    public void update(final PaymentMethod paymentMethod) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle's count of changed rows is discarded, so the caller cannot tell whether any
            // row matched.
            updateOrAbortAdapter.handle(paymentMethod);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking delete matched by id alone, with the entity's other fields ignored.
     */
    @Override
    public void delete(final PaymentMethod entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An id that is not in the table deletes nothing and raises no error.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Coroutine form of update, using the same UPDATE OR ABORT adapter, run on Room's transaction
     * executor.
     */
    @Override
    public Object updateSuspend(final PaymentMethod entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // On a conflict, endTransaction rolls back in the finally block and the
                    // exception propagates to the calling coroutine.
                    updateOrAbortAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
