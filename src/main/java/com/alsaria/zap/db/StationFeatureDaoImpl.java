/*
 * Reads and writes StationFeature rows through Room. The adapters and shared statements are built
 * once in the constructor and reused by every call, while the IN-list deletes compile a fresh
 * statement sized to their id list. Reads map cursor rows through readFeatures or readCount.
 * One-shot reads are suspend calls with a cancellation signal, and the observe methods return
 * Flows that Room re-queries whenever a watched table changes. Each blocking write checks that it
 * is not inside a suspending transaction and runs in its own transaction, so a failure part way
 * through a list keeps none of its rows.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsaria.zap.db.model.StationFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the StationFeature rows; a station's features are those that its
 * StationFeatureJoin rows link to. BaseDao inserts ignore a stored id, insertFeatures replaces it.
 */
public final class StationFeatureDaoImpl extends StationFeatureDao {
  /**
   * Shared tail of both insert queries. The leading space joins it to the conflict clause, and the
   * five columns fix the bind positions 1 to 5 that bindFeature fills.
   */
  private static final String INSERT_COLUMNS =
      " INTO `StationFeature` (`id`,`name`,`typeId`,`typeName`,`isSelected`) VALUES (?,?,?,?,?)";

  /**
   * Only StationFeature columns are selected, so readFeatures can map each row; the single
   * placeholder takes the station id.
   */
  private static final String FEATURES_OF_STATION = "SELECT StationFeature.* FROM StationFeature"
      + " INNER JOIN StationFeatureJoin ON StationFeature.id = StationFeatureJoin.featureId"
      + " WHERE StationFeatureJoin.stationId = ?";

  private final RoomDatabase database;

  /**
   * Used by insert and insertAllSuspend. A row whose id is already stored is skipped, and the
   * stored row is kept.
   */
  private final EntityInsertionAdapter<StationFeature> insertionAdapter;

  /**
   * Used only by insertFeatures. A row whose id is already stored replaces the stored row.
   */
  private final EntityInsertionAdapter<StationFeature> replaceAdapter;

  /**
   * Matches rows by id alone; the entity's other fields are not bound.
   */
  private final EntityDeletionOrUpdateAdapter<StationFeature> deletionAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<StationFeature> updateAdapter;

  /**
   * Compiled once and handed out through acquire and release in runInTransaction, as is
   * resetAllStatement.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement resetAllStatement;

  public StationFeatureDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<StationFeature>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE" + INSERT_COLUMNS;
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeature entity) {
        bindFeature(statement, entity);
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<StationFeature>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE" + INSERT_COLUMNS;
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeature entity) {
        bindFeature(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StationFeature>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `StationFeature` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeature entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StationFeature>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `StationFeature` SET `id` = ?,`name` = ?,`typeId` = ?,`typeName` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeature entity) {
        bindFeature(statement, entity);
        statement.bindString(6, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM StationFeature";
      }
    };
    this.resetAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE StationFeature SET isSelected = 0";
      }
    };
  }

  /**
   * No type converters are needed: every column binds as a string or, for isSelected, as a 0 or 1
   * integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Android's bindString does not accept null, so a missing value is bound as SQL NULL instead.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Fills positions 1 to 5 in the order of INSERT_COLUMNS, which the update query's SET list
   * shares. The id goes to bindString with no null check, so every entity needs one. For example,
   * isSelected true is stored as 1.
   */
  private static void bindFeature(final SupportSQLiteStatement statement, final StationFeature entity) {
    statement.bindString(1, entity.getId());
    bindNullable(statement, 2, entity.getName());
    bindNullable(statement, 3, entity.getTypeId());
    bindNullable(statement, 4, entity.getTypeName());
    statement.bindLong(5, entity.isSelected() ? 1L : 0L);
  }

  /**
   * Column positions are looked up by name once, before the loop, so the column order in the
   * SELECT does not matter, and a missing column throws rather than reading a wrong value. The
   * list is presized to the row count, and an empty cursor yields an empty list.
   */
  private static List<StationFeature> readFeatures(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
    final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
    final List<StationFeature> _result = new ArrayList<StationFeature>(cursor.getCount());
    while (cursor.moveToNext()) {
      // Nullable text columns are checked with isNull so they come back as null. isSelected maps
      // any non-zero integer to true, so 1 gives true and 0 gives false.
      _result.add(new StationFeature(
          cursor.getString(_cursorIndexOfId),
          cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
          cursor.isNull(_cursorIndexOfTypeId) ? null : cursor.getString(_cursorIndexOfTypeId),
          cursor.isNull(_cursorIndexOfTypeName) ? null : cursor.getString(_cursorIndexOfTypeName),
          cursor.getInt(_cursorIndexOfIsSelected) != 0));
    }
    return _result;
  }

  private static int readCount(final Cursor cursor) {
    // count(*) yields one row, but the moveToFirst check still turns an empty cursor into 0
    // instead of reading past the end.
    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
  }

  /**
   * Runs a parameterless shared statement in a transaction of its own. The statement is acquired
   * before the transaction and released in the outer finally, so it goes back to its owner even
   * when the update or the commit throws. If setTransactionSuccessful is not reached,
   * endTransaction rolls the change back.
   */
  private void runInTransaction(final SharedSQLiteStatement shared) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  /** Deletes with one placeholder per id: "... IN (?,?,?)". */
  private void deleteWhereIn(final String sqlPrefix, final List<String> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sqlPrefix);
    // The prefix already ends with the open parenthesis. For example, ids ["a","b"] with the
    // StationFeature prefix give DELETE FROM StationFeature WHERE id IN (?,?), with "a" bound at 1
    // and "b" at 2.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled on every call, not shared, because the number of placeholders follows the list
    // size.
    final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
    // Bind positions are 1-based and follow the list order, one per placeholder.
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object getFeaturesByStation(final String stationId,
      final Continuation<? super List<StationFeature>> $completion) {
    // Acquired per call and released in the callable's finally, because this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(FEATURES_OF_STATION, 1);
    _statement.bindString(1, stationId);
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read without a surrounding transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<StationFeature>>() {
      @Override
      public List<StationFeature> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          return readFeatures(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<StationFeature>> observeFeaturesByStation(final String stationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(FEATURES_OF_STATION, 1);
    _statement.bindString(1, stationId);
    // Both tables are watched because adding or removing a link changes the result just as much as
    // editing a feature does.
    return CoroutinesRoom.createFlow(database, false, new String[] {"StationFeature", "StationFeatureJoin"}, new Callable<List<StationFeature>>() {
      @Override
      public List<StationFeature> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readFeatures(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow reuses the same bound statement each time it re-queries. It is released only
        // when the callable itself is collected, while each cursor is closed after its own run.
        _statement.release();
      }
    });
  }

  @Override
  public void insertFeatures(final List<StationFeature> entities) {
    // The whole list goes in one transaction, so if any row fails, none of them are kept.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      replaceAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteFeaturesByIds(final List<String> ids) {
    // Removes the feature rows that have any of the given ids; ids that are not stored match
    // nothing.
    deleteWhereIn("DELETE FROM StationFeature WHERE id IN (", ids);
  }

  /** Unlinks the features of the given stations; the feature rows stay. */
  @Override
  public void deleteFeatures(final List<String> ids) {
    deleteWhereIn("DELETE FROM StationFeatureJoin WHERE stationId IN (", ids);
  }

  @Override
  public void deleteAllFeatures() {
    // Empties the table; runInTransaction handles the acquire, the commit and the release.
    runInTransaction(deleteAllStatement);
  }

  /** Clears every feature's selection. */
  @Override
  public void resetAllFeatures() {
    runInTransaction(resetAllStatement);
  }

  @Override
  public Flow<List<StationFeature>> observeFeatures() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StationFeature", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"StationFeature"}, new Callable<List<StationFeature>>() {
      @Override
      public List<StationFeature> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readFeatures(_cursor);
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
  public Object countFeatures(final Continuation<? super Integer> $completion) {
    // Suspend count. The statement is released after the single run, as in getFeaturesByStation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM StationFeature", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          return readCount(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public int getFeatureCount() {
    // Blocking variant of countFeatures. The query runs on the calling thread without a
    // cancellation signal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM StationFeature", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readCount(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> observeFeatureCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM StationFeature", 0);
    // Only StationFeature is watched, since the count does not depend on the link table.
    return CoroutinesRoom.createFlow(database, false, new String[] {"StationFeature"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readCount(_cursor);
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
  public List<Long> insert(final StationFeature... entities) {
    // Returns one row id per argument, in argument order; an argument whose id is already stored
    // is skipped by OR IGNORE.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final StationFeature entity) {
    // The same id is bound to SET and to WHERE, so the primary key stays the same and the other
    // four columns are overwritten.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final StationFeature entity) {
    // Deletes by id only; a row that has no match changes nothing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertAllSuspend(final List<? extends StationFeature> entities,
      final Continuation<? super List<Long>> $completion) {
    // The true argument selects CoroutinesRoom's transaction path for the write, and the ids are
    // returned only after the inner transaction is marked successful.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSuspend(final StationFeature entity, final Continuation<? super Unit> $completion) {
    // Same transactional path as insertAllSuspend, returning Unit once the update is marked
    // successful.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSuspend(final StationFeature entity, final Continuation<? super Unit> $completion) {
    // Suspend counterpart of delete, matching on id only.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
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
