/*
 * Stores and reads fuel price rows in the FuelPrice table of a Room database, where rows are
 * matched by fuelType. The constructor builds one statement adapter per kind of write. The insert
 * and update adapters turn the entity's dates and BigDecimal amounts into nullable Longs through
 * the two converter fields, and write SQL NULL when a converter returns null. The blocking methods
 * insert, update and delete open and close their own transaction on the caller's thread, and the
 * suspend variants hand the same work to CoroutinesRoom.execute. observeAll turns a full-table
 * select into a Flow that Room reruns after each change to FuelPrice, mapping every row back into
 * a FuelPrice.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.FuelPrice;

import com.alsaria.zap.db.converter.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FuelPriceDaoImpl extends ObservableListDao {
    /**
     * Shared by every adapter and by the read path in observeAll, so both directions of a date
     * column go through the same converter instance.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Shared by the write adapters (amountToCents) and by observeAll (centsToAmount), so stored
     * amounts and read-back amounts use one conversion pair.
     */
    private final BigDecimalConverter bigDecimalConverter = new BigDecimalConverter();

    private final RoomDatabase database;

    /**
     * Writes with INSERT OR REPLACE, so inserting a fuelType that already has a row replaces that
     * row instead of failing.
     */
    private final EntityInsertionAdapter<FuelPrice> insertAdapter;

    /**
     * Deletes by fuelType alone; the other fields of the passed entity play no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<FuelPrice> deleteAdapter;

    /**
     * Binds the same nine parameters as updateAbortAdapter but resolves a constraint conflict by
     * replacing the clashing row.
     */
    private final EntityDeletionOrUpdateAdapter<FuelPrice> updateAdapter;

    /**
     * Backs update and updateSuspend; on a constraint conflict the statement aborts and the
     * exception reaches the caller, which rolls back the surrounding transaction.
     */
    private final EntityDeletionOrUpdateAdapter<FuelPrice> updateAbortAdapter;

    /**
     * Only stores the database and builds the adapters; no SQL is executed here.
     */
    public FuelPriceDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<FuelPrice>(__db) {
            @Override
            protected String createQuery() {
                // The column order here must match bind indexes 1 to 8 below, so adding a column
                // means changing both this list and the bind method.
                return "INSERT OR REPLACE INTO `FuelPrice` (`fuelType`,`startDate`,`endDate`,`currentPrice`,`oldPrice`,`diff`,`isPreferred`,`subsidyPrice`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FuelPrice entity) {
                // fuelType gets no null check, so the entity must carry a non-null fuel type;
                // Android's bindString rejects null.
                statement.bindString(1, entity.getFuelType());
                // A date that the converter maps to null is written as SQL NULL rather than a
                // number; the same pattern repeats for each nullable column below.
                Long _tmp = FuelPriceDaoImpl.this.dateConverter.toTimestamp(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                Long _tmp_1 = FuelPriceDaoImpl.this.dateConverter.toTimestamp(entity.getEndDate());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                // Amounts are stored as the Long values returned by amountToCents, so the column
                // holds integers, not decimals.
                Long _tmp_2 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getCurrentPrice());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2);
                }
                Long _tmp_3 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getOldPrice());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_3);
                }
                Long _tmp_4 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getDiff());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_4);
                }
                // Booleans are stored as 1 or 0; observeAll reads any non-zero value back as true.
                statement.bindLong(7, entity.isPreferred() ? 1L : 0L);
                Long _tmp_5 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getSubsidyPrice());
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_5);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FuelPrice>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `FuelPrice` WHERE `fuelType` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FuelPrice entity) {
                statement.bindString(1, entity.getFuelType());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FuelPrice>(__db) {
            @Override
            protected String createQuery() {
                // fuelType appears twice: parameter 1 sets the new value and parameter 9 selects
                // the row. Both are bound from the same entity, so the key itself never changes
                // through this statement.
                return "UPDATE OR REPLACE `FuelPrice` SET `fuelType` = ?,`startDate` = ?,`endDate` = ?,`currentPrice` = ?,`oldPrice` = ?,`diff` = ?,`isPreferred` = ?,`subsidyPrice` = ? WHERE `fuelType` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FuelPrice entity) {
                statement.bindString(1, entity.getFuelType());
                Long _tmp = FuelPriceDaoImpl.this.dateConverter.toTimestamp(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                Long _tmp_1 = FuelPriceDaoImpl.this.dateConverter.toTimestamp(entity.getEndDate());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                Long _tmp_2 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getCurrentPrice());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2);
                }
                Long _tmp_3 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getOldPrice());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_3);
                }
                Long _tmp_4 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getDiff());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_4);
                }
                statement.bindLong(7, entity.isPreferred() ? 1L : 0L);
                Long _tmp_5 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getSubsidyPrice());
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_5);
                }
                // The WHERE key comes from the same entity as parameter 1, so an update can only
                // touch the row whose fuelType already equals the entity's.
                statement.bindString(9, entity.getFuelType());
            }
        };

        this.updateAbortAdapter = new EntityDeletionOrUpdateAdapter<FuelPrice>(__db) {
            @Override
            protected String createQuery() {
                // Same statement shape as updateAdapter; only the conflict clause differs. If no
                // row has this fuelType, nothing is written and no error is raised.
                return "UPDATE OR ABORT `FuelPrice` SET `fuelType` = ?,`startDate` = ?,`endDate` = ?,`currentPrice` = ?,`oldPrice` = ?,`diff` = ?,`isPreferred` = ?,`subsidyPrice` = ? WHERE `fuelType` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FuelPrice entity) {
                statement.bindString(1, entity.getFuelType());
                Long _tmp = FuelPriceDaoImpl.this.dateConverter.toTimestamp(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                Long _tmp_1 = FuelPriceDaoImpl.this.dateConverter.toTimestamp(entity.getEndDate());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                Long _tmp_2 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getCurrentPrice());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_2);
                }
                Long _tmp_3 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getOldPrice());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_3);
                }
                Long _tmp_4 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getDiff());
                if (_tmp_4 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_4);
                }
                statement.bindLong(7, entity.isPreferred() ? 1L : 0L);
                Long _tmp_5 = FuelPriceDaoImpl.this.bigDecimalConverter.amountToCents(entity.getSubsidyPrice());
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_5);
                }
                statement.bindString(9, entity.getFuelType());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAllSuspend(final List<? extends FuelPrice> fuelPrices,
            Continuation<? super List<Long>> p1) {
        // The true argument makes Room run the callable in its transaction context. The explicit
        // begin and end below still wrap the batch, so all rows commit together or none do.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns one row id per input entity, in input order; with OR REPLACE, a
                    // duplicate fuelType still yields an id for the replacing row.
                    List<Long> _result = insertAdapter.insertAndReturnIdsList(fuelPrices);
                    // Must come after the insert: if the insert throws, this line is skipped and
                    // endTransaction rolls the whole batch back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Flow<List<FuelPrice>> observeAll() {
        final String sql = "SELECT * from FuelPrice";
        // Takes zero bind arguments. The query object lives as long as the Flow because the
        // callable reruns it on every change, so it is released in finalize rather than after each
        // run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // Room watches the FuelPrice table and calls the callable again after each committed write
        // to it, emitting a fresh list each time; false means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {"FuelPrice"}, new Callable<List<FuelPrice>>() {
            @Override
            public List<FuelPrice> call() throws Exception {
                // false and null mean the cursor is used directly, without a copy and without a
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up by name once per run, so the column order of
                    // SELECT * does not matter; a missing column throws before any row is read.
                    final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
                    final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
                    final int _cursorIndexOfDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "diff");
                    final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
                    final int _cursorIndexOfSubsidyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidyPrice");
                    // Pre-sized to the row count; an empty table yields an empty list, not null.
                    final List<FuelPrice> _result = new ArrayList<FuelPrice>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FuelPrice _item;
                        final String _tmpFuelType;
                        _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
                        final Date _tmpStartDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // startDate is required. If toDate returns null, the whole read throws
                        // IllegalStateException rather than skipping the row, so one bad row
                        // breaks every emission of the Flow.
                        final Date _tmp_1 = dateConverter.toDate(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_1;
                        }
                        final Date _tmpEndDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        // endDate follows the same rule as startDate.
                        final Date _tmp_3 = dateConverter.toDate(_tmp_2);
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpEndDate = _tmp_3;
                        }
                        final BigDecimal _tmpCurrentPrice;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCurrentPrice)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCurrentPrice);
                        }
                        // currentPrice is also required, while oldPrice, diff and subsidyPrice
                        // below accept a null result and pass it into the FuelPrice unchanged.
                        final BigDecimal _tmp_5 = bigDecimalConverter.centsToAmount(_tmp_4);
                        if (_tmp_5 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        } else {
                            _tmpCurrentPrice = _tmp_5;
                        }
                        final BigDecimal _tmpOldPrice;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfOldPrice);
                        }
                        final BigDecimal _tmp_7  = bigDecimalConverter.centsToAmount(_tmp_6);
                        _tmpOldPrice = _tmp_7;
                        final BigDecimal _tmpDiff;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfDiff)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfDiff);
                        }
                        final BigDecimal _tmp_9  = bigDecimalConverter.centsToAmount(_tmp_8);
                        _tmpDiff = _tmp_9;
                        final boolean _tmpIsPreferred;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPreferred);
                        // Any non-zero integer counts as true, matching the 1 or 0 written by the
                        // adapters.
                        _tmpIsPreferred = _tmp_10 != 0;
                        final BigDecimal _tmpSubsidyPrice;
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfSubsidyPrice)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfSubsidyPrice);
                        }
                        final BigDecimal _tmp_12  = bigDecimalConverter.centsToAmount(_tmp_11);
                        _tmpSubsidyPrice = _tmp_12;
                        // The argument order must match FuelPrice's constructor; swapping two of
                        // the BigDecimal amounts would still compile but store prices in the wrong
                        // fields.
                        _item = new FuelPrice(_tmpFuelType,_tmpStartDate,_tmpEndDate,_tmpCurrentPrice,_tmpOldPrice,_tmpDiff,_tmpIsPreferred,_tmpSubsidyPrice);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when a required column throws, so a failed
                    // run still frees the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs when the callable is garbage collected and returns the query object to
                // Room's pool; until then every rerun reuses it.
                query.release();
            }
        });
    }

    @Override
    public List<Long> insert(FuelPrice... fuels) {
        // Room's guard against running this blocking transaction from inside a suspending Room
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Varargs form; the returned ids follow the order of the arguments.
            List<Long> _result = insertAdapter.insertAndReturnIdsList(fuels);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(FuelPrice fuel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Uses the OR ABORT statement, so a conflict throws and the transaction rolls back; a
            // fuelType with no row leaves the table unchanged.
            updateAbortAdapter.handle(fuel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final FuelPrice entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Matching uses fuelType only; deleting an entity that is not in the table changes
            // nothing.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final FuelPrice entity, final Continuation<? super Unit> $completion) {
        // Same steps as update, run in Room's coroutine transaction context; the suspend call
        // completes with Unit once the transaction ends.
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
    public Object deleteSuspend(final FuelPrice entity, final Continuation<? super Unit> $completion) {
        // Suspend form of delete, again matching on fuelType alone.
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
