/*
 * Persists PersonalisedNBA rows through Room, with the type column splitting them into 'original'
 * rows and 'shuffled' rows. getNbas reads the 'original' rows; getActiveNbas reads the 'shuffled'
 * rows and removeStaleNbas deletes them. Writes go through adapters and shared statements built
 * once in the constructor, and each write runs in its own transaction that rolls back if it
 * throws. Suspend variants hand their work to CoroutinesRoom.execute, while blocking variants
 * first check that they are not inside a suspending transaction. Reads map columns by name and
 * keep isHighlight as a nullable 0/1 integer.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsaria.zap.db.model.PersonalisedNBA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PersonalisedNbaDaoImpl extends PersonalisedNbaDao {
    /**
     * The one database every adapter, shared statement and query here runs against; a transaction
     * opened on it covers whatever adapter call runs inside it.
     */
    private final RoomDatabase __db;
    /**
     * With OR REPLACE, an insert that clashes with an existing row on a unique constraint replaces
     * that row instead of failing.
     */
    private final EntityInsertionAdapter<PersonalisedNBA> __insertionAdapterOfPersonalisedNBA;
    /**
     * Deletes by the pair of key and type, so a row with the same key under another type is a
     * separate row and stays.
     */
    private final EntityDeletionOrUpdateAdapter<PersonalisedNBA> __deletionAdapterOfPersonalisedNBA;
    private final EntityDeletionOrUpdateAdapter<PersonalisedNBA> __updateAdapterOfPersonalisedNBA_1;
    /**
     * Used by update and updateSuspend; with OR ABORT a constraint clash aborts the statement and
     * throws, leaving the row as it was.
     */
    private final EntityDeletionOrUpdateAdapter<PersonalisedNBA> __updateAdapterOfPersonalisedNBA;
    /**
     * Shared statements are compiled once and reused: a caller acquires one, runs it, and must
     * release it so later callers can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteShuffled;

    public PersonalisedNbaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPersonalisedNBA = new EntityInsertionAdapter<PersonalisedNBA>(__db) {
            @Override
            protected String createQuery() {
                // The placeholder order fixes the bind indexes: 1 key, 2 description, 3 imageUrl,
                // 4 actionUrl, 5 isHighlight, 6 type.
                return "INSERT OR REPLACE INTO `PersonalisedNBA` (`key`,`description`,`imageUrl`,`actionUrl`,`isHighlight`,`type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PersonalisedNBA value) {
                Integer _tmp;
                // key and type are bound with no null check, so every stored entity must carry
                // both.
                statement.bindString(1, value.getKey());
                // Absent text fields bind SQL NULL rather than any string.
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImageUrl());
                }
                if (value.getActionUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getActionUrl());
                }
                // The Boolean is stored as an integer. True becomes 1, false becomes 0, and a null
                // isHighlight becomes SQL NULL, so all three states survive a round trip.
                Boolean _tmp2 = value.isHighlight();
                if (_tmp2 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp2.booleanValue() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp.intValue());
                }
                statement.bindString(6, value.getType());
            }
        };
        this.__deletionAdapterOfPersonalisedNBA = new EntityDeletionOrUpdateAdapter<PersonalisedNBA>(__db) {
            @Override
            protected String createQuery() {
                // Only the two WHERE placeholders are bound, so the entity's other fields play no
                // part in choosing the row to delete.
                return "DELETE FROM `PersonalisedNBA` WHERE `key` = ? AND `type` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PersonalisedNBA value) {
                statement.bindString(1, value.getKey());
                statement.bindString(2, value.getType());
            }
        };
        this.__updateAdapterOfPersonalisedNBA_1 = new EntityDeletionOrUpdateAdapter<PersonalisedNBA>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `PersonalisedNBA` SET `key` = ?,`description` = ?,`imageUrl` = ?,`actionUrl` = ?,`isHighlight` = ?,`type` = ? WHERE `key` = ? AND `type` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PersonalisedNBA value) {
                Integer _tmp;
                statement.bindString(1, value.getKey());
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImageUrl());
                }
                if (value.getActionUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getActionUrl());
                }
                Boolean _tmp2 = value.isHighlight();
                if (_tmp2 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp2.booleanValue() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp.intValue());
                }
                statement.bindString(6, value.getType());
                statement.bindString(7, value.getKey());
                statement.bindString(8, value.getType());
            }
        };
        this.__updateAdapterOfPersonalisedNBA = new EntityDeletionOrUpdateAdapter<PersonalisedNBA>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `PersonalisedNBA` SET `key` = ?,`description` = ?,`imageUrl` = ?,`actionUrl` = ?,`isHighlight` = ?,`type` = ? WHERE `key` = ? AND `type` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PersonalisedNBA value) {
                Integer _tmp;
                statement.bindString(1, value.getKey());
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImageUrl());
                }
                if (value.getActionUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getActionUrl());
                }
                Boolean _tmp2 = value.isHighlight();
                if (_tmp2 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp2.booleanValue() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp.intValue());
                }
                statement.bindString(6, value.getType());
                // Parameters 7 and 8 fill the WHERE clause from the same entity as the SET values.
                // The row changed is therefore the one whose stored key and type equal the
                // entity's, and if none match nothing changes.
                statement.bindString(7, value.getKey());
                statement.bindString(8, value.getType());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PersonalisedNBA";
            }
        };
        this.__preparedStmtOfDeleteShuffled = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only 'shuffled' rows; 'original' rows survive, so getNbas still returns
                // them afterwards.
                return "DELETE FROM PersonalisedNBA WHERE type = 'shuffled'";
            }
        };
    }

    /**
     * Empty because every column maps to a String or to a nullable Boolean converted inline, so no
     * converter class is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAllSuspend(final List<? extends PersonalisedNBA> list, Continuation<? super List<Long>> continuation) {
        // The true flag makes CoroutinesRoom run the callable in a Room transaction away from the
        // caller's thread, and the caller suspends until it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction spans the whole list, so if an insert fails partway, none of the
                // list's rows remain.
                PersonalisedNbaDaoImpl.this.__db.beginTransaction();
                try {
                    // Row IDs come back in list order; an empty list yields an empty result.
                    List<Long> _result = PersonalisedNbaDaoImpl.this.__insertionAdapterOfPersonalisedNBA.insertAndReturnIdsList(list);
                    PersonalisedNbaDaoImpl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Ending without setTransactionSuccessful having run rolls the work back,
                    // which is what happens when the insert throws.
                    PersonalisedNbaDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void clearNbas() {
        // Fails fast if called inside a suspending Room transaction, where this blocking method
        // must not run.
        this.__db.assertNotSuspendingTransaction();
        // The outer finally releases the statement even when the transaction fails, so it stays
        // available for reuse.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Removes every row, of both types.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Object removeStaleNbas(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = PersonalisedNbaDaoImpl.this.__preparedStmtOfDeleteShuffled.acquire();
                try {
                    PersonalisedNbaDaoImpl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        PersonalisedNbaDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PersonalisedNbaDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    PersonalisedNbaDaoImpl.this.__preparedStmtOfDeleteShuffled.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getNbas(Continuation<? super List<PersonalisedNBA>> continuation) {
        // The query takes no arguments, hence 0; the pooled statement is released only after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from PersonalisedNBA WHERE type = 'original'", 0);
        // Lets Room stop the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means this read runs without opening a transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PersonalisedNBA>>() {
            @Override
            public List<PersonalisedNBA> call() throws Exception {
                Integer _tmp;
                Boolean _tmp_1;
                Cursor _cursor = DBUtil.query(PersonalisedNbaDaoImpl.this.__db, _statement, false, _cancellationSignal);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter; a missing column throws here before any row is read.
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUrl");
                    int _cursorIndexOfIsHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlight");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Presized to the row count; no matching rows gives an empty list, never null.
                    List<PersonalisedNBA> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpActionUrl = _cursor.isNull(_cursorIndexOfActionUrl) ? null : _cursor.getString(_cursorIndexOfActionUrl);
                        // isHighlight decodes in two steps: SQL NULL stays null, 0 becomes false,
                        // and any other integer, such as 1 or 2, becomes true.
                        if (_cursor.isNull(_cursorIndexOfIsHighlight)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsHighlight));
                        }
                        if (_tmp == null) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result.add(new PersonalisedNBA(_tmpKey, _tmpDescription, _tmpImageUrl, _tmpActionUrl, _tmp_1, _tmpType));
                    }
                    return _result;
                } finally {
                    // This finally block runs even when mapping a row throws, so the cursor is
                    // always closed and the statement always released.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getActiveNbas(Continuation<? super List<PersonalisedNBA>> continuation) {
        // Same mapping as getNbas, but for 'shuffled' rows, the set that removeStaleNbas deletes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from PersonalisedNBA WHERE type = 'shuffled'", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<PersonalisedNBA>>() {
            @Override
            public List<PersonalisedNBA> call() throws Exception {
                Integer _tmp;
                Boolean _tmp_1;
                Cursor _cursor = DBUtil.query(PersonalisedNbaDaoImpl.this.__db, _statement, false, _cancellationSignal);
                try {
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUrl");
                    int _cursorIndexOfIsHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighlight");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    List<PersonalisedNBA> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                        String _tmpActionUrl = _cursor.isNull(_cursorIndexOfActionUrl) ? null : _cursor.getString(_cursorIndexOfActionUrl);
                        if (_cursor.isNull(_cursorIndexOfIsHighlight)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsHighlight));
                        }
                        if (_tmp == null) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result.add(new PersonalisedNBA(_tmpKey, _tmpDescription, _tmpImageUrl, _tmpActionUrl, _tmp_1, _tmpType));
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
    public List<Long> insert(PersonalisedNBA... entities) {
        // All the given entities are inserted in one transaction, and the IDs returned follow
        // argument order.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfPersonalisedNBA.insertAndReturnIdsList(entities);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(PersonalisedNBA entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so updating an entity with no
            // matching row completes silently.
            this.__updateAdapterOfPersonalisedNBA.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final PersonalisedNBA entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deleting an entity with no matching key and type affects no row and raises no error.
            this.__deletionAdapterOfPersonalisedNBA.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final PersonalisedNBA entity, final Continuation<? super Unit> continuation) {
        // The same update as update, run by CoroutinesRoom in a transaction away from the caller's
        // thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PersonalisedNbaDaoImpl.this.__db.beginTransaction();
                try {
                    PersonalisedNbaDaoImpl.this.__updateAdapterOfPersonalisedNBA.handle(entity);
                    PersonalisedNbaDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PersonalisedNbaDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSuspend(final PersonalisedNBA entity, final Continuation<? super Unit> continuation) {
        // Suspending form of delete, run the same way as updateSuspend.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PersonalisedNbaDaoImpl.this.__db.beginTransaction();
                try {
                    PersonalisedNbaDaoImpl.this.__deletionAdapterOfPersonalisedNBA.handle(entity);
                    PersonalisedNbaDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PersonalisedNbaDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
