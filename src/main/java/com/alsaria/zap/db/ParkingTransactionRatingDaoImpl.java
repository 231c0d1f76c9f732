/*
 * Room data access for ParkingTransactionSubmittedRating rows matched by sessionId, with blocking
 * and coroutine forms of insert, update and delete, plus a single-row lookup. The constructor
 * builds the statement adapters once. Each adapter holds its SQL text and a bind step that maps
 * entity getters to placeholders, and the write methods share them. Every write runs inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction, so a
 * thrown error rolls the write back. Blocking methods first assert that no suspending transaction
 * is open, while the suspend forms hand the same work to CoroutinesRoom.execute.
 */
package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.ParkingTransactionSubmittedRating;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ParkingTransactionRatingDaoImpl extends SessionDao {
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE means a row that conflicts on a unique or primary key is replaced instead of
   * raising an error.
   */
  private final EntityInsertionAdapter<ParkingTransactionSubmittedRating> insertionAdapter;

  /**
   * Matches on sessionId alone, so the rating held by the passed entity plays no part in what gets
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTransactionSubmittedRating> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ParkingTransactionSubmittedRating> updateAdapter;

  /**
   * Used by update and updateSuspend. With UPDATE OR ABORT, a constraint conflict throws and rolls
   * back instead of replacing the clashing row.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTransactionSubmittedRating> abortUpdateAdapter;

  public ParkingTransactionRatingDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ParkingTransactionSubmittedRating` (`sessionId`,`rating`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ParkingTransactionSubmittedRating entity) {
        // Placeholder indexes start at 1 and follow the column order of the INSERT: sessionId
        // first, then rating.
        statement.bindString(1, entity.getSessionId());
        statement.bindLong(2, entity.getRating());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ParkingTransactionSubmittedRating` WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ParkingTransactionSubmittedRating entity) {
        statement.bindString(1, entity.getSessionId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `ParkingTransactionSubmittedRating` SET `sessionId` = ?,`rating` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ParkingTransactionSubmittedRating entity) {
        statement.bindString(1, entity.getSessionId());
        statement.bindLong(2, entity.getRating());
        statement.bindString(3, entity.getSessionId());
      }
    };
    this.abortUpdateAdapter = new EntityDeletionOrUpdateAdapter<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `ParkingTransactionSubmittedRating` SET `sessionId` = ?,`rating` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ParkingTransactionSubmittedRating entity) {
        statement.bindString(1, entity.getSessionId());
        statement.bindLong(2, entity.getRating());
        // The key is bound twice, at 1 as the new SET value and at 3 for the WHERE match. For
        // example, ("s1", 4) gives SET sessionId='s1', rating=4 WHERE sessionId='s1', so only the
        // rating changes.
        statement.bindString(3, entity.getSessionId());
      }
    };
  }

  /**
   * Empty because binding and reading use only bindString, bindLong, getString and getInt, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAllSuspend(final List<? extends ParkingTransactionSubmittedRating> entities,
      final Continuation<? super List<Long>> $completion) {
    // The true flag runs the Callable as a transaction off the caller's thread. The returned
    // Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Yields one row id per entity in list order. An empty list gives an empty result and
          // still commits.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure. Without the success mark, every insert in the batch
          // is rolled back.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public ParkingTransactionSubmittedRating findBySessionId(final String sessionId) {
    // LIMIT 1 with moveToFirst reads at most one row, and an unknown sessionId yields null rather
    // than an exception.
    final String _sql = "SELECT * FROM ParkingTransactionSubmittedRating WHERE sessionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before moving the cursor, and a missing column
      // throws here instead of reading the wrong field.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final ParkingTransactionSubmittedRating _result;
      if (_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _result = new ParkingTransactionSubmittedRating(_tmpSessionId,_tmpRating);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one entity in its own transaction and returns Unit, discarding the row id that insert
   * would report.
   */
  public Object insertSuspend(final ParkingTransactionSubmittedRating entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insert(final ParkingTransactionSubmittedRating... entities) {
    // Blocking twin of insertAllSuspend on the caller's thread. Calling it with no entities
    // returns an empty list.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final ParkingTransactionSubmittedRating entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so updating a sessionId with no stored row
      // silently changes nothing.
      abortUpdateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final ParkingTransactionSubmittedRating entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deleting a sessionId that has no row changes nothing and raises no error.
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final ParkingTransactionSubmittedRating entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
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
  public Object deleteSuspend(final ParkingTransactionSubmittedRating entity, final Continuation<? super Unit> $completion) {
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
