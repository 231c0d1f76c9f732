/*
 * Stores PlaceGroup rows through Room and reads them back either as a one-time count or as a Flow
 * that re-runs its query whenever the PlaceGroup table changes. On the way in, a PlaceConverters
 * instance turns the status into a string and a DateConverter turns both dates into Long
 * timestamps. On the way out, the same two instances convert the values back. Inserts replace rows
 * they clash with, updates and deletes locate rows by id, and each write runs in its own
 * transaction. Static accessors give the anonymous adapters and callables the instance's
 * converters, database and insert adapter.
 */
package com.alsaria.zap.db;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PlaceGroup;
import com.alsaria.zap.db.converter.PlaceConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.places.PlaceStatusEnum;

public final class PlaceGroupDao extends PromotionDao {
    /**
     * The database shared by every adapter and query here; the callables reach it through
     * getDatabase or directly.
     */
    private final RoomDatabase __db;
    /**
     * With OR REPLACE, an insert that clashes with an existing row on a unique constraint replaces
     * that row rather than failing.
     */
    private final EntityInsertionAdapter<PlaceGroup> __insertionAdapterOfPlaceGroup;
    private final EntityDeletionOrUpdateAdapter<PlaceGroup> __deletionAdapterOfPlaceGroup;
    /**
     * Used both ways: toTimestamp turns a Date into a Long when binding, and toDate turns it back
     * when reading. The one instance serves every adapter and query.
     */
    private final DateConverter dateConverter = new DateConverter();
    /**
     * Converts PlaceStatusEnum to its stored string with placeStatusToString and back with
     * toPlaceStatus.
     */
    private final PlaceConverters statusConverter = new PlaceConverters();
    private final EntityDeletionOrUpdateAdapter<PlaceGroup> __updateAdapterOfPlaceGroup_1;
    /**
     * Used by update and updateSuspend; OR ABORT makes a constraint clash throw and leaves the row
     * unchanged.
     */
    private final EntityDeletionOrUpdateAdapter<PlaceGroup> __updateAdapterOfPlaceGroup;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PlaceGroupDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlaceGroup = new EntityInsertionAdapter<PlaceGroup>(__db) {
            @Override
            protected String createQuery() {
                // The bind indexes follow this column order: 1 id, 2 name, 3 key, 4 status, 5
                // createdDate, 6 updatedDate.
                return "INSERT OR REPLACE INTO `PlaceGroup` (`id`,`name`,`key`,`status`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PlaceGroup value) {
                // id is bound with no null check, so every stored entity needs one.
                statement.bindString(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getKey());
                }
                // The status goes through the converter first; a null result binds SQL NULL.
                String _tmp = PlaceGroupDao.getStatusConverter(PlaceGroupDao.this).placeStatusToString(value.getStatus());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // A null timestamp from the converter binds SQL NULL, but getOffers throws when a
                // row's date reads back as null.
                Long _tmp_1 = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toTimestamp(value.getCreatedDate());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                Long _tmp_2 = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toTimestamp(value.getUpdatedDate());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_2);
                }
            }
        };
        this.__deletionAdapterOfPlaceGroup = new EntityDeletionOrUpdateAdapter<PlaceGroup>(__db) {
            @Override
            protected String createQuery() {
                // Only the id is bound, so the entity's other fields play no part in the delete.
                return "DELETE FROM `PlaceGroup` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PlaceGroup value) {
                statement.bindString(1, value.getId());
            }
        };
        this.__updateAdapterOfPlaceGroup_1 = new EntityDeletionOrUpdateAdapter<PlaceGroup>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `PlaceGroup` SET `id` = ?,`name` = ?,`key` = ?,`status` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PlaceGroup value) {
                statement.bindString(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getKey());
                }
                String _tmp = PlaceGroupDao.getStatusConverter(PlaceGroupDao.this).placeStatusToString(value.getStatus());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                Long _tmp_1 = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toTimestamp(value.getCreatedDate());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                Long _tmp_2 = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toTimestamp(value.getUpdatedDate());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_2);
                }
                statement.bindString(7, value.getId());
            }
        };
        this.__updateAdapterOfPlaceGroup = new EntityDeletionOrUpdateAdapter<PlaceGroup>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `PlaceGroup` SET `id` = ?,`name` = ?,`key` = ?,`status` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PlaceGroup value) {
                statement.bindString(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getKey());
                }
                String _tmp = PlaceGroupDao.getStatusConverter(PlaceGroupDao.this).placeStatusToString(value.getStatus());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                Long _tmp_1 = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toTimestamp(value.getCreatedDate());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                Long _tmp_2 = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toTimestamp(value.getUpdatedDate());
                if (_tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_2);
                }
                // Parameter 7 fills the WHERE clause from the entity's own id, so the update hits
                // the stored row with that id; if there is no such row, nothing changes.
                statement.bindString(7, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PlaceGroup";
            }
        };
    }

    /**
     * Returns the instance's date converter to the adapters and the getOffers callable.
     */
    static DateConverter getDateConverter(PlaceGroupDao placeGroupDao) {
        return placeGroupDao.dateConverter;
    }

    /**
     * Gives the callables the instance's database for beginning, querying and ending transactions.
     */
    static RoomDatabase getDatabase(PlaceGroupDao placeGroupDao) {
        return placeGroupDao.__db;
    }

    /**
     * Gives insertAllSuspend the insert adapter.
     */
    static EntityInsertionAdapter getInsertAdapter(PlaceGroupDao placeGroupDao) {
        return placeGroupDao.__insertionAdapterOfPlaceGroup;
    }

    /**
     * Returns the status converter used by the adapters and by getOffers.
     */
    static PlaceConverters getStatusConverter(PlaceGroupDao placeGroupDao) {
        return placeGroupDao.statusConverter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAllSuspend(final List<? extends PlaceGroup> list, Continuation<? super List<Long>> continuation) {
        // The true flag makes CoroutinesRoom run the callable in a Room transaction away from the
        // caller's thread, and the caller suspends until it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction covers the whole list; if any insert throws, endTransaction runs
                // without success and none of the list remains.
                PlaceGroupDao.getDatabase(PlaceGroupDao.this).beginTransaction();
                try {
                    List<Long> _result = PlaceGroupDao.getInsertAdapter(PlaceGroupDao.this).insertAndReturnIdsList(list);
                    PlaceGroupDao.getDatabase(PlaceGroupDao.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    PlaceGroupDao.getDatabase(PlaceGroupDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countOffers(Continuation<? super Integer> continuation) {
        // count(*) yields exactly one row, holding 0 when the table is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM PlaceGroup", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer _result;
                Cursor _cursor = DBUtil.query(PlaceGroupDao.getDatabase(PlaceGroupDao.this), _statement, false, _cancellationSignal);
                try {
                    // The 0 fallback applies only when no row came back; with three stored groups,
                    // getInt(0) reads 3.
                    if (_cursor.moveToFirst()) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<PlaceGroup>> getOffers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PlaceGroup", 0);
        // createFlow watches the PlaceGroup table and re-runs the callable after each change to
        // it, emitting a fresh list each time. The false flag means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"PlaceGroup"}, new Callable<List<PlaceGroup>>() {
            @Override
            public List<PlaceGroup> call() throws Exception {
                // A null cancellation signal means a query that is already running is not
                // cancelled.
                Cursor _cursor = DBUtil.query(PlaceGroupDao.getDatabase(PlaceGroupDao.this), _statement, false, null);
                try {
                    // Columns are resolved by name; a missing column throws before any row is
                    // read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    List<PlaceGroup> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        // A NULL status column passes null to toPlaceStatus, which decides what
                        // the entity receives.
                        String _tmp = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                        PlaceStatusEnum _tmpStatus = PlaceGroupDao.getStatusConverter(PlaceGroupDao.this).toPlaceStatus(_tmp);
                        // A NULL createdDate reaches toDate as null. If that yields null, the
                        // whole read throws IllegalStateException and no list is emitted, even
                        // when every other row is fine.
                        Long _tmp_1 = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedDate));
                        Date _tmpCreatedDate = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toDate(_tmp_1);
                        if (_tmpCreatedDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        Long _tmp_2 = _cursor.isNull(_cursorIndexOfUpdatedDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedDate));
                        Date _tmpUpdatedDate = PlaceGroupDao.getDateConverter(PlaceGroupDao.this).toDate(_tmp_2);
                        // updatedDate follows the same rule, so a row is added only when both of
                        // its dates convert to non-null values.
                        if (_tmpUpdatedDate != null) {
                            _result.add(new PlaceGroup(_tmpId, _tmpName, _tmpKey, _tmpStatus, _tmpCreatedDate, _tmpUpdatedDate));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused by every emission of the flow, so it is only released when this callable goes away.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Long> insert(PlaceGroup... entities) {
        // Fails fast inside a suspending Room transaction. Otherwise it inserts every entity in
        // one transaction and returns their IDs in argument order.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfPlaceGroup.insertAndReturnIdsList(entities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(PlaceGroup entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count is ignored, so an entity whose id is not stored updates
            // nothing and raises no error.
            this.__updateAdapterOfPlaceGroup.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final PlaceGroup entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Removing an id that is not stored affects no row and raises no error.
            this.__deletionAdapterOfPlaceGroup.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final PlaceGroup entity, final Continuation<? super Unit> $completion) {
        // Suspending form of update, run by CoroutinesRoom in a transaction away from the caller's
        // thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PlaceGroupDao.this.__db.beginTransaction();
                try {
                    PlaceGroupDao.this.__updateAdapterOfPlaceGroup.handle(entity);
                    PlaceGroupDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaceGroupDao.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSuspend(final PlaceGroup entity, final Continuation<? super Unit> $completion) {
        // Suspending form of delete, run in the same way as updateSuspend.
        return CoroutinesRoom.execute(PlaceGroupDao.this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PlaceGroupDao.this.__db.beginTransaction();
                try {
                    PlaceGroupDao.this.__deletionAdapterOfPlaceGroup.handle(entity);
                    PlaceGroupDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PlaceGroupDao.this.__db.endTransaction();
                }
            }
        }, $completion);
    }
}
