/*
 * Stores `UserPreferences` rows keyed by `id`, with three preference objects kept as strings
 * through `PersonalisedPreferenceConverters` and two dates kept as Long timestamps through
 * `DateConverter`. Writes go through insertion, deletion and update adapters that the constructor
 * builds once and every call reuses, each call wrapped in its own transaction. Blocking variants
 * first assert they are not inside a suspending transaction, while suspend variants run through
 * `CoroutinesRoom.execute` on the transaction dispatcher. The only read is a Flow that re-runs
 * whenever the `UserPreferences` table changes and emits the most recently updated row.
 */
package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alsaria.zap.db.converter.PersonalisedPreferenceConverters;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.model.UserPreferences;

import my.setel.client.model.experience.PersonalisedContentFeedPreference;
import my.setel.client.model.experience.PersonalisedFuellingPreference;
import my.setel.client.model.experience.PersonalisedTopupPreference;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserPreferenceRoomDao extends PreferenceDao {
    /**
     * Returns an empty list, so this DAO declares no extra type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private final RoomDatabase database;
    private final EntityInsertionAdapter<UserPreferences> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<UserPreferences> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<UserPreferences> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<UserPreferences> abortUpdateAdapter;
    /**
     * One converter instance serves every bind and every read, so the strings that are written and
     * the strings that are parsed use one mapping.
     */
    private final PersonalisedPreferenceConverters preferenceConverter = new PersonalisedPreferenceConverters();
    /**
     * Turns dates into the Long values stored in `createdAt` and `updatedAt` and back; a null Long
     * is written as SQL NULL.
     */
    private final DateConverter dateConverter = new DateConverter();

    public UserPreferenceRoomDao(RoomDatabase database) {
        this.database = database;
        // `INSERT OR REPLACE` means a new row that clashes with an existing one on a unique
        // constraint replaces it, so re-inserting acts as an overwrite instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<UserPreferences>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `UserPreferences` (`id`,`personalisedFuellingPreference`,`personalisedTopupPreference`,`personalisedContentFeedOnboardingPreference`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserPreferences entity) {
                // The six placeholders are bound in the column order of the INSERT text; changing
                // that column list means renumbering every bind index below.
                statement.bindString(1, entity.getId());
                // Each preference is converted on its own; a null string binds SQL NULL, and the
                // read side passes the converted value through with no null check.
                String preferenceString = preferenceConverter.fuellingPreferenceToString(entity.getPersonalisedFuellingPreference());
                if (preferenceString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, preferenceString);
                }
                String topupString = preferenceConverter.topupPreferenceToString(entity.getPersonalisedTopupPreference());
                if (topupString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, topupString);
                }
                String personalisedContentFeedString = preferenceConverter.contentFeedPreferenceToString(entity.getPersonalisedContentFeedOnboardingPreference());
                if (personalisedContentFeedString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, personalisedContentFeedString);
                }
                // A null timestamp is written as NULL here, but reading that row back throws if
                // `toDate` returns null for it.
                Long date = dateConverter.toTimestamp(entity.getCreatedAt());
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, date);
                }
                Long date2 = dateConverter.toTimestamp(entity.getUpdatedAt());
                if (date2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, date2);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserPreferences>(database) {
            @Override
            protected String createQuery() {
                // Deletes by `id` only; the other fields of the entity are ignored.
                return "DELETE FROM `UserPreferences` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserPreferences entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserPreferences>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `UserPreferences` SET `id` = ?,`personalisedFuellingPreference` = ?,`personalisedTopupPreference` = ?,`personalisedContentFeedOnboardingPreference` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserPreferences entity) {
                statement.bindString(1, entity.getId());
                String preferenceString = preferenceConverter.fuellingPreferenceToString(entity.getPersonalisedFuellingPreference());
                if (preferenceString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, preferenceString);
                }
                String topupString = preferenceConverter.topupPreferenceToString(entity.getPersonalisedTopupPreference());
                if (topupString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, topupString);
                }
                String personalisedContentFeedString = preferenceConverter.contentFeedPreferenceToString(entity.getPersonalisedContentFeedOnboardingPreference());
                if (personalisedContentFeedString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, personalisedContentFeedString);
                }
                Long date = dateConverter.toTimestamp(entity.getCreatedAt());
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, date);
                }
                Long date2 = dateConverter.toTimestamp(entity.getUpdatedAt());
                if (date2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, date2);
                }
                statement.bindString(7, entity.getId());
            }
        };
        // Used by `update` and `updateSuspend`; under `OR ABORT` a constraint conflict raises an
        // exception before `setTransactionSuccessful`, so the transaction rolls back.
        this.abortUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserPreferences>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `UserPreferences` SET `id` = ?,`personalisedFuellingPreference` = ?,`personalisedTopupPreference` = ?,`personalisedContentFeedOnboardingPreference` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserPreferences entity) {
                statement.bindString(1, entity.getId());
                String preferenceString = preferenceConverter.fuellingPreferenceToString(entity.getPersonalisedFuellingPreference());
                if (preferenceString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, preferenceString);
                }
                String topupString = preferenceConverter.topupPreferenceToString(entity.getPersonalisedTopupPreference());
                if (topupString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, topupString);
                }
                String personalisedContentFeedString = preferenceConverter.contentFeedPreferenceToString(entity.getPersonalisedContentFeedOnboardingPreference());
                if (personalisedContentFeedString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, personalisedContentFeedString);
                }
                Long date = dateConverter.toTimestamp(entity.getCreatedAt());
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, date);
                }
                Long date2 = dateConverter.toTimestamp(entity.getUpdatedAt());
                if (date2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, date2);
                }
                // `id` is bound both as the new value at index 1 and in the WHERE clause at index
                // 7, so an update never renames a row; an entity whose id matches no row changes
                // nothing.
                statement.bindString(7, entity.getId());
            }
        };
    }

    @Override
    public List<Long> insert(UserPreferences... param) {
        // Room rejects this blocking call when it is made within a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns one row id per argument, in argument order; all arguments share one
            // transaction, so a failure rolls back every row.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(param);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(UserPreferences param) {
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

    public Object insert(UserPreferences userPreferences, Continuation<? super Unit> continuation) {
        // With the second argument true, Room runs the Callable on its transaction dispatcher; the
        // continuation receives Unit once the commit is done.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // This single-entity suspend insert discards the new row id.
                    insertionAdapter.insert(userPreferences);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<UserPreferences> observePreferences() {
        // Rows are sorted newest `updatedAt` first and only the first one is read; for example,
        // with rows updated at 100 and 200 the Flow emits the one at 200, and under DESC SQLite
        // puts NULL `updatedAt` rows last.
        final String _sql = "SELECT * FROM UserPreferences ORDER BY updatedAt DESC";
        // The query is acquired once per Flow and reused on every re-run; it is released only in
        // the Callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // `false` runs the query outside a transaction; any write to `UserPreferences` re-runs it
        // and produces a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"UserPreferences"}, new Callable<UserPreferences>() {
            @Override
            public UserPreferences call() throws Exception {
                // These holders are declared outside the try block and carry the raw Long from the
                // cursor until `toDate` converts it.
                Long _tmpCreatedAt;
                Long _tmpUpdatedAt;
                final Cursor _cursor = DBUtil.query(UserPreferenceRoomDao.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPersonalisedFuellingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "personalisedFuellingPreference");
                    final int _cursorIndexOfPersonalisedTopupPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "personalisedTopupPreference");
                    final int _cursorIndexOfPersonalisedContentFeedOnboardingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "personalisedContentFeedOnboardingPreference");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final UserPreferences _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final PersonalisedFuellingPreference _tmpPersonalisedFuellingPreference;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPersonalisedFuellingPreference)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPersonalisedFuellingPreference);
                        }
                        // Whatever the preference converters return, including null, goes straight
                        // into the result; only the two dates are checked.
                        _tmpPersonalisedFuellingPreference = preferenceConverter.toFuellingPreference(_tmp);
                        final PersonalisedTopupPreference _tmpPersonalisedTopupPreference;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPersonalisedTopupPreference)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPersonalisedTopupPreference);
                        }
                        _tmpPersonalisedTopupPreference = preferenceConverter.toTopupPreference(_tmp_1);
                        final PersonalisedContentFeedPreference _tmpPersonalisedContentFeedOnboardingPreference;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPersonalisedContentFeedOnboardingPreference)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPersonalisedContentFeedOnboardingPreference);
                        }
                        _tmpPersonalisedContentFeedOnboardingPreference = preferenceConverter.toContentFeedPreference(_tmp_2);
                        final Date _tmpCreatedAt_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt_1 = dateConverter.toDate(_tmpCreatedAt);
                        // A `createdAt` whose conversion yields null stops the read with
                        // IllegalStateException, so the Flow errors instead of emitting.
                        if (_tmpCreatedAt_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final Date _tmpUpdatedAt_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt_1 = dateConverter.toDate(_tmpUpdatedAt);
                        // The same rule applies to `updatedAt`; because NULL sorts last under
                        // DESC, a NULL here is only reached when no row has a non-NULL
                        // `updatedAt`.
                        if (_tmpUpdatedAt_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        _result = new UserPreferences(_tmpId,_tmpPersonalisedFuellingPreference,_tmpPersonalisedTopupPreference,_tmpPersonalisedContentFeedOnboardingPreference,_tmpCreatedAt_1,_tmpUpdatedAt_1);
                    } else {
                        // An empty table makes the Flow emit null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays held for the Flow's next
                    // run.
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
    public Object insertAllSuspend(List<? extends UserPreferences> userPreferences,
            Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list goes in one transaction, so a failure on any element keeps
                    // none of them; ids come back in list order.
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(userPreferences);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void delete(final UserPreferences entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The row count is discarded; deleting an entity whose id is absent does nothing.
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object updateSuspend(final UserPreferences entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Same `OR ABORT` update as `update`, run on the transaction dispatcher and
                    // resumed through `$completion`.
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
    public Object deleteSuspend(final UserPreferences entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Deletes by `id` only, inside its own transaction on the transaction
                    // dispatcher.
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
