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

/**
 * Room DAO for submitted parking ratings, keyed by sessionId; writes run inside a database
 * transaction.
 */
public final class ParkingTransactionRatingDaoImpl extends ParkingTransactionRatingDao {
  private final RoomDatabase database;

  private final androidx.room.j<ParkingTransactionSubmittedRating> insertionAdapter;

  private final androidx.room.i_2<ParkingTransactionSubmittedRating> deletionAdapter;

  private final androidx.room.i_2<ParkingTransactionSubmittedRating> updateAdapter;

  private final androidx.room.i_2<ParkingTransactionSubmittedRating> abortUpdateAdapter;

  public ParkingTransactionRatingDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Insert replaces any row that already has the same sessionId, so inserting a duplicate
    // overwrites its rating instead of failing.
    this.insertionAdapter = new androidx.room.j<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `ParkingTransactionSubmittedRating` (`sessionId`,`rating`) VALUES (?,?)";
      }

      @Override
      protected void i(final x2.i_2 statement,
          final ParkingTransactionSubmittedRating entity) {
        // sessionId is bound first and rating second, matching the column order in the INSERT
        // statement.
        statement.A0(1, entity.getSessionId());
        statement.L0(2, entity.getRating());
      }
    };
    // Deletion matches on sessionId alone, so only the key needs binding.
    this.deletionAdapter = new androidx.room.i_2<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `ParkingTransactionSubmittedRating` WHERE `sessionId` = ?";
      }

      @Override
      protected void i(final x2.i_2 statement,
          final ParkingTransactionSubmittedRating entity) {
        statement.A0(1, entity.getSessionId());
      }
    };
    // The third placeholder binds sessionId again for the WHERE clause; changing the SET list
    // shifts that index.
    this.updateAdapter = new androidx.room.i_2<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String e() {
        return "UPDATE OR REPLACE `ParkingTransactionSubmittedRating` SET `sessionId` = ?,`rating` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void i(final x2.i_2 statement,
          final ParkingTransactionSubmittedRating entity) {
        statement.A0(1, entity.getSessionId());
        statement.L0(2, entity.getRating());
        statement.A0(3, entity.getSessionId());
      }
    };
    // Unlike updateAdapter, a constraint conflict here aborts the statement rather than replacing
    // the row.
    this.abortUpdateAdapter = new androidx.room.i_2<ParkingTransactionSubmittedRating>(__db) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `ParkingTransactionSubmittedRating` SET `sessionId` = ?,`rating` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void i(final x2.i_2 statement,
          final ParkingTransactionSubmittedRating entity) {
        statement.A0(1, entity.getSessionId());
        statement.L0(2, entity.getRating());
        statement.A0(3, entity.getSessionId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAllSuspend(final List<? extends ParkingTransactionSubmittedRating> entities,
      final Continuation<? super List<Long>> $completion) {
    // Runs the batch on a coroutine in one transaction, so either every entity is written or none
    // are.
    return CoroutinesRoom.c(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.e();
        try {
          List<Long> _result = insertionAdapter.m(entities);
          // Marking success before the finally block ends the transaction is what commits it; an
          // exception skips this and the changes roll back.
          database.F();
          return _result;
        } finally {
          database.i();
        }
      }
    }, $completion);
  }

  @Override
  public ParkingTransactionSubmittedRating findBySessionId(final String sessionId) {
    // LIMIT 1 keeps the lookup to a single row; a missing sessionId yields null rather than an
    // exception.
    final String _sql = "SELECT * FROM ParkingTransactionSubmittedRating WHERE sessionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.k(_sql, 1);
    int _argIndex = 1;
    _statement.A0(_argIndex, sessionId);
    // Checks the call is allowed on the current thread before querying.
    database.d();
    final Cursor _cursor = w2.b_2.c(database, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = w2.a_2.e(_cursor, "sessionId");
      final int _cursorIndexOfRating = w2.a_2.e(_cursor, "rating");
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
      // The cursor and the pooled statement are both released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertSuspend(final ParkingTransactionSubmittedRating entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.e();
        try {
          insertionAdapter.k(entity);
          database.F();
          return Unit.INSTANCE;
        } finally {
          database.i();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertArray(final ParkingTransactionSubmittedRating... entities) {
    // Synchronous variant: the thread check comes before the transaction opens.
    database.d();
    database.e();
    try {
      List<Long> _result = insertionAdapter.n(entities);
      database.F();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Uses the aborting update adapter, so a conflicting sessionId fails the transaction instead of
   * replacing the row.
   */
  @Override
  public void update(final ParkingTransactionSubmittedRating entity) {
    database.d();
    database.e();
    try {
      abortUpdateAdapter.j(entity);
      database.F();
    } finally {
      database.i();
    }
  }
}
