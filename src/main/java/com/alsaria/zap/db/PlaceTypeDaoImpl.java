/*
 * Maps PlaceType objects to rows of the PlaceType table and back, running inserts, updates,
 * deletes and reads either blocking on the caller's thread or as suspend calls through
 * CoroutinesRoom. The constructor builds one prepared-statement adapter per kind of write, and
 * each binds the same 14 columns in an order that must match its SQL text. The three converter
 * fields serve both the writes and the reads, so structured values and dates are stored and read
 * back through the same code. Each write runs its adapter inside a transaction that is marked
 * successful only after the adapter returns, so a thrown exception rolls it back. Each read
 * acquires a pooled query, runs it with a cancellation signal and releases it in a finally block.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alsaria.zap.db.converter.MultilingualTextConverter;
import com.alsaria.zap.db.converter.PlaceConverters;
import com.alsaria.zap.model.launchdarkly.MultilingualText;

import app.model.PlaceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Supplies bodies for PlaceTypeDao's abstract operations; the abstract class decides which of them
 * callers can reach.
 */
public final class PlaceTypeDaoImpl extends PlaceTypeDao {
    /**
     * Shared by every adapter and query, and supplies the begin, mark-successful and end
     * transaction calls that wrap each write.
     */
    private final RoomDatabase database;

    /**
     * Backs both insert paths, the blocking varargs one and the suspend list one, so they share
     * one SQL text and one bind order.
     */
    private final EntityInsertionAdapter<PlaceType> insertionAdapter;

    /**
     * Turns the three multilingual fields into stored text on write and back with parse on read;
     * its null result on either side becomes SQL NULL or a null field.
     */
    private final MultilingualTextConverter multilingualTextConverter = new MultilingualTextConverter();

    /**
     * Converts the `services` list to a single text column and back, so the list is stored as one
     * value rather than in a separate table.
     */
    private final PlaceConverters stringListConverter = new PlaceConverters();

    /**
     * Converts the two dates to Long timestamps for storage and back on read; the read path
     * rejects a null result.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Deletes by `id` alone, so an entity only needs a correct id to remove its row.
     */
    private final EntityDeletionOrUpdateAdapter<PlaceType> deleteAdapter;

    /**
     * Runs the same update as the abort adapter but with OR REPLACE, so a row that collides with
     * the new values is removed instead of failing the statement.
     */
    private final EntityDeletionOrUpdateAdapter<PlaceType> replaceUpdateAdapter;

    /**
     * The update adapter that the blocking and suspend update methods use; a constraint conflict
     * raises an exception that rolls back the surrounding transaction.
     */
    private final EntityDeletionOrUpdateAdapter<PlaceType> abortUpdateAdapter;

    /**
     * A reusable compiled statement with no parameters, acquired and released around each clear.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Builds every adapter at once; the SQL in each createQuery is compiled when the adapter is
     * first used.
     */
    public PlaceTypeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlaceType>(database) {
            @Override
            protected String createQuery() {
                // On a conflict with an existing row, such as one with the same key, SQLite
                // deletes that row and inserts the new one, so inserting an existing id overwrites
                // it instead of failing.
                return "INSERT OR REPLACE INTO `PlaceType` (`id`,`name`,`displayName`,`services`,`generalIcon`,`selectedIcon`,`isStation`,`deeplink`,`insideGeofenceCtaText`,`outOfGeofenceCtaText`,`subPlaceType`,`placeTypeIdentifier`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PlaceType entity) {
                // `id` has no null branch, unlike the other text columns, so callers must always
                // supply it.
                statement.bindString(1, entity.getId());
                // Nullable text is bound as SQL NULL instead of passing null to bindString.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The converter's output may be null, so it is checked separately from the entity
                // field before binding.
                final String _tmp = multilingualTextConverter.serialize(entity.getDisplayName());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // The services list goes through the string-list converter, and a null result is
                // stored as NULL.
                final String _tmp_1 = stringListConverter.stringListToString(entity.getServices());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getGeneralIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGeneralIcon());
                }
                if (entity.getSelectedIcon() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSelectedIcon());
                }
                // SQLite has no boolean type, so `isStation` is stored as 1 for true and 0 for
                // false.
                final int _tmp_2 = entity.isStation() ? 1 : 0;
                statement.bindLong(7, (long) _tmp_2);
                if (entity.getDeeplink() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeeplink());
                }
                final String _tmp_3 = multilingualTextConverter.serialize(entity.getInsideGeofenceCtaText());
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_3);
                }
                final String _tmp_4 = multilingualTextConverter.serialize(entity.getOutOfGeofenceCtaText());
                if (_tmp_4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_4);
                }
                if (entity.getSubPlaceType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubPlaceType());
                }
                if (entity.getPlaceTypeIdentifier() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPlaceTypeIdentifier());
                }
                // A null timestamp is stored as NULL here, but getPlaceTypes throws on reading a
                // NULL date, so such a row breaks the whole read.
                final Long _tmp_5 = dateConverter.toTimestamp(entity.getCreatedDate());
                if (_tmp_5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_5);
                }
                final Long _tmp_6 = dateConverter.toTimestamp(entity.getUpdatedDate());
                if (_tmp_6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_6);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlaceType>(database) {
            @Override
            protected String createQuery() {
                // Only the key is matched; the entity's other fields are ignored, and a missing
                // row deletes nothing without an error.
                return "DELETE FROM `PlaceType` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PlaceType entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.replaceUpdateAdapter = new EntityDeletionOrUpdateAdapter<PlaceType>(database) {
            @Override
            protected String createQuery() {
                // Parameter 15 fills the WHERE clause, so the SET list and the key lookup together
                // need 15 bindings.
                return "UPDATE OR REPLACE `PlaceType` SET `id` = ?,`name` = ?,`displayName` = ?,`services` = ?,`generalIcon` = ?,`selectedIcon` = ?,`isStation` = ?,`deeplink` = ?,`insideGeofenceCtaText` = ?,`outOfGeofenceCtaText` = ?,`subPlaceType` = ?,`placeTypeIdentifier` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PlaceType entity) {
                // Parameters 1 to 14 follow the same order and null handling as the insert
                // adapter's bind.
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final String _tmp = multilingualTextConverter.serialize(entity.getDisplayName());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = stringListConverter.stringListToString(entity.getServices());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getGeneralIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGeneralIcon());
                }
                if (entity.getSelectedIcon() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSelectedIcon());
                }
                final int _tmp_2 = entity.isStation() ? 1 : 0;
                statement.bindLong(7, (long) _tmp_2);
                if (entity.getDeeplink() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeeplink());
                }
                final String _tmp_3 = multilingualTextConverter.serialize(entity.getInsideGeofenceCtaText());
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_3);
                }
                final String _tmp_4 = multilingualTextConverter.serialize(entity.getOutOfGeofenceCtaText());
                if (_tmp_4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_4);
                }
                if (entity.getSubPlaceType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubPlaceType());
                }
                if (entity.getPlaceTypeIdentifier() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPlaceTypeIdentifier());
                }
                final Long _tmp_5 = dateConverter.toTimestamp(entity.getCreatedDate());
                if (_tmp_5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_5);
                }
                final Long _tmp_6 = dateConverter.toTimestamp(entity.getUpdatedDate());
                if (_tmp_6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_6);
                }
                // Binds the same id to both parameter 1 and parameter 15, so the row is found by
                // its own id and its key is rewritten with the same value; this update cannot
                // change an id.
                statement.bindString(15, entity.getId());
            }
        };
        this.abortUpdateAdapter = new EntityDeletionOrUpdateAdapter<PlaceType>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception,
                // undoing its changes instead of replacing the other row.
                return "UPDATE OR ABORT `PlaceType` SET `id` = ?,`name` = ?,`displayName` = ?,`services` = ?,`generalIcon` = ?,`selectedIcon` = ?,`isStation` = ?,`deeplink` = ?,`insideGeofenceCtaText` = ?,`outOfGeofenceCtaText` = ?,`subPlaceType` = ?,`placeTypeIdentifier` = ?,`createdDate` = ?,`updatedDate` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final PlaceType entity) {
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final String _tmp = multilingualTextConverter.serialize(entity.getDisplayName());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = stringListConverter.stringListToString(entity.getServices());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (entity.getGeneralIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGeneralIcon());
                }
                if (entity.getSelectedIcon() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSelectedIcon());
                }
                final int _tmp_2 = entity.isStation() ? 1 : 0;
                statement.bindLong(7, (long) _tmp_2);
                if (entity.getDeeplink() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeeplink());
                }
                final String _tmp_3 = multilingualTextConverter.serialize(entity.getInsideGeofenceCtaText());
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_3);
                }
                final String _tmp_4 = multilingualTextConverter.serialize(entity.getOutOfGeofenceCtaText());
                if (_tmp_4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_4);
                }
                if (entity.getSubPlaceType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSubPlaceType());
                }
                if (entity.getPlaceTypeIdentifier() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPlaceTypeIdentifier());
                }
                final Long _tmp_5 = dateConverter.toTimestamp(entity.getCreatedDate());
                if (_tmp_5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_5);
                }
                final Long _tmp_6 = dateConverter.toTimestamp(entity.getUpdatedDate());
                if (_tmp_6 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_6);
                }
                // As in the replace adapter, the WHERE id equals the SET id, so the key stays the
                // same.
                statement.bindString(15, entity.getId());
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every PlaceType row is removed.
                final String _query = "DELETE FROM PlaceType";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so no converter instances need to come from the database builder;
     * this DAO creates its converters itself as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAllSuspend(final List<? extends PlaceType> placeType,
            final Continuation<? super List<Long>> continuation) {
        // Passing true makes CoroutinesRoom run the callable in its transaction context, off the
        // caller's thread.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole list is inserted in one transaction, so if any row fails, none of them
                // are kept.
                database.beginTransaction();
                try {
                    // Returns one row id per entity in input order; for example, a list of three
                    // gives three ids.
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(placeType);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearPlaceTypes(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired outside the transaction so the outer finally
                // can always return it.
                final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The count of deleted rows is discarded; an empty table completes the
                        // same way.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                    database.endTransaction();
                    }
                } finally {
                // Released even when the delete or the transaction throws, so the shared statement
                // is available to the next clear.
                deleteAllAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getSubPlaceTypeLabel(final String subPlaceType,
            final Continuation<? super String> continuation) {
        // `= ?` never matches a NULL subPlaceType, and with no ORDER BY the row returned when
        // several match is not specified.
        final String _sql = "SELECT placeTypeIdentifier FROM PlaceType WHERE subPlaceType = ?";
        // Takes a query from Room's pool sized for one argument; the finally block in call returns
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, subPlaceType);
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // False means no transaction, since this is a single read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    final String _result;
                    // Three outcomes: no matching row gives null, a matching row with NULL gives
                    // null, otherwise the text; a caller cannot tell the first two apart.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even when reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPlaceTypes(final Continuation<? super List<PlaceType>> continuation) {
        // Selects every column; the values are then looked up by name, not by position.
        final String _sql = "SELECT * FROM PlaceType";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PlaceType>>() {
            @Override
            public List<PlaceType> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Column indexes are found once, before the loop; a missing column throws
                    // here, before any rows are read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
                    final int _cursorIndexOfGeneralIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "generalIcon");
                    final int _cursorIndexOfSelectedIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedIcon");
                    final int _cursorIndexOfIsStation = CursorUtil.getColumnIndexOrThrow(_cursor, "isStation");
                    final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
                    final int _cursorIndexOfInsideGeofenceCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "insideGeofenceCtaText");
                    final int _cursorIndexOfOutOfGeofenceCtaText = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfGeofenceCtaText");
                    final int _cursorIndexOfSubPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "subPlaceType");
                    final int _cursorIndexOfPlaceTypeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTypeIdentifier");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    // Sizes the list to the row count, so it is not resized while rows are added.
                    final List<PlaceType> _result = new ArrayList<PlaceType>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // `id` is read without a null check, unlike the other text columns.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        // The raw text, possibly null, is passed to the converter, and its result
                        // becomes the field as it is.
                        final MultilingualText _tmpDisplayName = multilingualTextConverter.parse(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServices)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServices);
                        }
                        // Rebuilds the services list from the stored text through the same
                        // converter the write path used.
                        final List<String> _tmpServices = stringListConverter.toStringList(_tmp_1);
                        final String _tmpGeneralIcon;
                        if (_cursor.isNull(_cursorIndexOfGeneralIcon)) {
                            _tmpGeneralIcon = null;
                        } else {
                            _tmpGeneralIcon = _cursor.getString(_cursorIndexOfGeneralIcon);
                        }
                        final String _tmpSelectedIcon;
                        if (_cursor.isNull(_cursorIndexOfSelectedIcon)) {
                            _tmpSelectedIcon = null;
                        } else {
                            _tmpSelectedIcon = _cursor.getString(_cursorIndexOfSelectedIcon);
                        }
                        final boolean _tmpIsStation;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStation);
                        // Any nonzero value counts as true: 1 or 2 gives true, and only 0 gives
                        // false.
                        _tmpIsStation = _tmp_2 != 0;
                        final String _tmpDeeplink;
                        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                            _tmpDeeplink = null;
                        } else {
                            _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfInsideGeofenceCtaText)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfInsideGeofenceCtaText);
                        }
                        final MultilingualText _tmpInsideGeofenceCtaText = multilingualTextConverter.parse(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfOutOfGeofenceCtaText)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfOutOfGeofenceCtaText);
                        }
                        final MultilingualText _tmpOutOfGeofenceCtaText = multilingualTextConverter.parse(_tmp_4);
                        final String _tmpSubPlaceType;
                        if (_cursor.isNull(_cursorIndexOfSubPlaceType)) {
                            _tmpSubPlaceType = null;
                        } else {
                            _tmpSubPlaceType = _cursor.getString(_cursorIndexOfSubPlaceType);
                        }
                        final String _tmpPlaceTypeIdentifier;
                        if (_cursor.isNull(_cursorIndexOfPlaceTypeIdentifier)) {
                            _tmpPlaceTypeIdentifier = null;
                        } else {
                            _tmpPlaceTypeIdentifier = _cursor.getString(_cursorIndexOfPlaceTypeIdentifier);
                        }
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate;
                        // A NULL `createdDate` column gives a null Date here and throws, so a
                        // single bad row fails the whole call without returning a partial list.
                        final Date _tmp_6 = dateConverter.toDate(_tmp_5);
                        if (_tmp_6 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpCreatedDate = _tmp_6;
                        }
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        }
                        final Date _tmpUpdatedDate;
                        // Same check for `updatedDate`: either date being NULL aborts the read.
                        final Date _tmp_8 = dateConverter.toDate(_tmp_7);
                        if (_tmp_8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpUpdatedDate = _tmp_8;
                        }
                        // The arguments must follow PlaceType's constructor order; they match the
                        // column order of the insert.
                        final PlaceType _item = new PlaceType(_tmpId, _tmpName, _tmpDisplayName, _tmpServices, _tmpGeneralIcon, _tmpSelectedIcon, _tmpIsStation, _tmpDeeplink, _tmpInsideGeofenceCtaText, _tmpOutOfGeofenceCtaText, _tmpSubPlaceType, _tmpPlaceTypeIdentifier, _tmpCreatedDate, _tmpUpdatedDate);
                        _result.add(_item);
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
    public List<Long> insert(final PlaceType... placeTypes) {
        // Fails fast when this blocking call is made from inside a suspending transaction's
        // context, where it could block on its own database connection.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Varargs are inserted in one transaction, and the ids come back in argument order.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(placeTypes);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final PlaceType placeType) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The abort variant is used, so a constraint conflict throws and the transaction rolls
            // back, while an id with no row updates nothing and does not throw.
            abortUpdateAdapter.handle(placeType);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final PlaceType entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The deleted-row count is discarded, so deleting an absent entity succeeds quietly.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final PlaceType entity, final Continuation<? super Unit> $completion) {
        // Suspend form of update, run in Room's transaction context with the same abort semantics.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Like the blocking update, a conflict throws out of the coroutine and the
                    // transaction is not marked successful.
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
    public Object deleteSuspend(final PlaceType entity, final Continuation<? super Unit> $completion) {
        // Suspend form of delete, matched by `id` only, run in Room's transaction context.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The affected-row count is dropped here too, so callers cannot tell whether a
                    // row existed.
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
