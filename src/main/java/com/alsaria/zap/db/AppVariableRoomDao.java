/*
 * Stores `AppVariable` rows keyed by `key`, with the content kept as a JSON string that
 * `AppVariableContentConverter` writes and parses. Writes go through adapters and shared delete
 * statements that the constructor builds once against one database and every call reuses, each
 * call wrapped in its own transaction. Blocking variants first assert they are not inside a
 * suspending transaction; suspend variants hand a Callable to `CoroutinesRoom.execute` and finish
 * through the given continuation. Reads are either Flows that re-run whenever the `AppVariable`
 * table changes, or a one-shot count.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alsaria.zap.db.converter.AppVariableContentConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.model.AppVariable;

import my.setel.client.model.variables.AppVariableContent;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppVariableRoomDao extends KeyValueDao {
    /**
     * Returns an empty list, so this DAO declares no extra type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppVariable> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AppVariable> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<AppVariable> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<AppVariable> abortUpdateAdapter;
    private final SharedSQLiteStatement deleteAllQuery;
    private final SharedSQLiteStatement deleteByKeyQuery;
    /**
     * One converter instance serves every adapter bind and every row read, so writes and reads use
     * the same JSON mapping.
     */
    private final AppVariableContentConverter contentConverter = new AppVariableContentConverter();

    public AppVariableRoomDao(RoomDatabase database) {
        this.database = database;
        // `INSERT OR REPLACE` means a new row that clashes with an existing one on a unique
        // constraint replaces it rather than failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<AppVariable>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `AppVariable` (`key`,`appVariableContent`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppVariable entity) {
                statement.bindString(1, entity.getKey());
                // A null JSON result is stored as SQL NULL, but the read paths throw for a row
                // whose stored value converts back to null.
                String stringForContentData = contentConverter.toJsonString(entity.getAppVariableContent());
                if (stringForContentData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringForContentData);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppVariable>(database) {
            @Override
            protected String createQuery() {
                // Matches on `key` alone, so only the entity's key decides which row is deleted;
                // its content is ignored.
                return "DELETE FROM `AppVariable` WHERE `key` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppVariable entity) {
                statement.bindString(1, entity.getKey());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppVariable>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `AppVariable` SET `key` = ?,`appVariableContent` = ? WHERE `key` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppVariable entity) {
                statement.bindString(1, entity.getKey());
                String stringForContentData = contentConverter.toJsonString(entity.getAppVariableContent());
                if (stringForContentData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringForContentData);
                }
                statement.bindString(3, entity.getKey());
            }
        };
        // Used by both `update` and `updateSuspend`; under `OR ABORT` a constraint conflict raises
        // an exception before `setTransactionSuccessful`, so the enclosing transaction rolls back.
        this.abortUpdateAdapter = new EntityDeletionOrUpdateAdapter<AppVariable>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `AppVariable` SET `key` = ?,`appVariableContent` = ? WHERE `key` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppVariable entity) {
                statement.bindString(1, entity.getKey());
                String stringForContentData = contentConverter.toJsonString(entity.getAppVariableContent());
                if (stringForContentData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stringForContentData);
                }
                // The key is bound both as the new value and in the WHERE clause, so an update
                // never renames a row; an entity whose key matches no row changes nothing and
                // raises no error.
                statement.bindString(3, entity.getKey());
            }
        };
        // Shared statement compiled once and handed out by acquire/release; each caller must
        // release it in a finally block so the next call can reuse it.
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AppVariable";
                return _query;
            }
        };
        this.deleteByKeyQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AppVariable WHERE `key` = ?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insert(AppVariable... param) {
        // Room rejects this blocking call when it is made within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one row id per argument, in argument order; all arguments share one
            // transaction, so a failure on any of them rolls back every row.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(param);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(AppVariable param) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The updated-row count from `handle` is discarded, so callers cannot tell whether any
            // row matched.
            this.abortUpdateAdapter.handle(param);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Object insert(AppVariable appVariable, Continuation<? super Unit> continuation) {
        // With the second argument true, Room runs the Callable on its transaction dispatcher; the
        // continuation receives Unit once the commit is done.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Unlike the list variants, this single-entity insert discards the new row id.
                    insertionAdapter.insert(appVariable);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it returns to the shared holder even when the delete or the commit
                // throws.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is ignored; deleting from an empty table succeeds
                        // with nothing removed.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteByKey(String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByKeyQuery.acquire();
        _stmt.bindString(1, key);
        try {
            database.beginTransaction();
            try {
                // A key with no matching row deletes nothing and raises no error.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByKeyQuery.release(_stmt);
        }
    }

    @Override
    public Flow<AppVariable> queryByKey(String key) {
        final String _sql = "SELECT * FROM AppVariable WHERE `key` = ?";
        // The query is acquired once per Flow and reused on every re-run; it goes back to Room's
        // pool only in the Callable's finalize, when that object is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, key);
        // `false` runs the query outside a transaction; the table name array is what the
        // invalidation tracker watches, so any write to `AppVariable`, including writes to other
        // keys, re-runs this query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"AppVariable"}, new Callable<AppVariable>() {
            @Override
            public AppVariable call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfAppVariableContent = CursorUtil.getColumnIndexOrThrow(_cursor, "appVariableContent");
                    final AppVariable _result;
                    // Only the first matching row is read; with no match the Flow emits null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final AppVariableContent _tmpAppVariableContent;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAppVariableContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAppVariableContent);
                        }
                        _tmpAppVariableContent = contentConverter.fromJsonString(_tmp);
                        // A row whose content converts to null stops the read with
                        // IllegalStateException, so the Flow fails instead of emitting an
                        // `AppVariable` with null content.
                        if (_tmpAppVariableContent == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.variables.AppVariableContent', but it was NULL.");
                        }
                        _result = new AppVariable(_tmpKey,_tmpAppVariableContent);
                    } else {
                        _result = null;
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

    @Override
    public Flow<List<AppVariable>> observeAll() {
        final String _sql = "SELECT * FROM AppVariable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"AppVariable"}, new Callable<List<AppVariable>>() {
            @Override
            public List<AppVariable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfAppVariableContent = CursorUtil.getColumnIndexOrThrow(_cursor, "appVariableContent");
                    // The list is pre-sized to the cursor's row count; an empty table emits an
                    // empty list, not null.
                    final List<AppVariable> _result = new ArrayList<AppVariable>(_cursor.getCount());
                    // The query has no ORDER BY, so rows come back in whatever order SQLite
                    // returns them.
                    while(_cursor.moveToNext()) {
                        final AppVariable _item;
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final AppVariableContent _tmpAppVariableContent;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAppVariableContent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAppVariableContent);
                        }
                        _tmpAppVariableContent = contentConverter.fromJsonString(_tmp);
                        // A single row whose content converts to null makes the whole emission
                        // throw; that row is not skipped.
                        if (_tmpAppVariableContent == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.variables.AppVariableContent', but it was NULL.");
                        }
                        _item = new AppVariable(_tmpKey,_tmpAppVariableContent);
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

    @Override
    public Object countEntries(Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM AppVariable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal lets cancelling the calling coroutine interrupt the running
        // query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false,_cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    final Integer _result;
                    // `count(*)` with no GROUP BY yields exactly one row, so an empty table still
                    // reads 0 from that row; the else branch only covers an empty cursor.
                    if(_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the Flow queries, this one-shot read releases its statement as soon
                    // as the cursor is closed.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAllSuspend(List<? extends AppVariable> appVariables,
            Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is inserted in one transaction, so if any element fails none
                    // are kept; ids come back in list order.
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(appVariables);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void delete(final AppVariable entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The row count is discarded; deleting an entity whose key is absent does nothing.
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final AppVariable entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Same `OR ABORT` update as `update`, but run on Room's transaction dispatcher
                    // and resumed through `$completion`.
                    abortUpdateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSuspend(final AppVariable entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Deletes by key only, like `delete`, inside its own transaction on the
                    // transaction dispatcher.
                    deletionAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
