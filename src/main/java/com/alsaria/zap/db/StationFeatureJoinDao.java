/*
 * Persists station-to-feature links as bare pairs of string ids with no other columns. Each
 * single-link write goes through a prepared adapter whose SQL locates the row by the full pair,
 * while deleteForStation drops every link of one station through a shared statement. Blocking
 * writes check that they are outside a suspending transaction and wrap their work in a transaction
 * of their own. The suspend variants hand the same work to CoroutinesRoom on its transaction path.
 */
package com.alsaria.zap.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.StationFeatureKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the StationFeatureJoin rows that link a station to its features; the pair
 * (stationId, featureId) is the key, and an insert of a stored pair is ignored.
 */
public final class StationFeatureJoinDao extends StationRecordDao {
  private final RoomDatabase database;

  /**
   * Shared by insert, insertRecords and insertAllSuspend. Both ids go to bindString, so neither
   * may be null.
   */
  private final EntityInsertionAdapter<StationFeatureKey> insertionAdapter;

  /**
   * Removes exactly one link, matched on both ids.
   */
  private final EntityDeletionOrUpdateAdapter<StationFeatureKey> deletionAdapter;

  /**
   * The pair is bound twice, at positions 1 and 2 for SET and at 3 and 4 for WHERE, so the row is
   * found by the entity's own pair.
   */
  private final EntityDeletionOrUpdateAdapter<StationFeatureKey> updateAdapter;

  /**
   * Compiled once and reused; only deleteForStation acquires it.
   */
  private final SharedSQLiteStatement deleteForStationStatement;

  public StationFeatureJoinDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<StationFeatureKey>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `StationFeatureJoin` (`stationId`,`featureId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeatureKey entity) {
        statement.bindString(1, entity.getStationId());
        statement.bindString(2, entity.getFeatureId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StationFeatureKey>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `StationFeatureJoin` WHERE `stationId` = ? AND `featureId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeatureKey entity) {
        statement.bindString(1, entity.getStationId());
        statement.bindString(2, entity.getFeatureId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StationFeatureKey>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `StationFeatureJoin` SET `stationId` = ?,`featureId` = ? WHERE `stationId` = ? AND `featureId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StationFeatureKey entity) {
        statement.bindString(1, entity.getStationId());
        statement.bindString(2, entity.getFeatureId());
        statement.bindString(3, entity.getStationId());
        statement.bindString(4, entity.getFeatureId());
      }
    };
    this.deleteForStationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM StationFeatureJoin WHERE stationId = ?";
      }
    };
  }

  /**
   * No converters are needed, because both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteForStation(final String stationId) {
    // The station id is bound right after acquire, before the transaction starts. The release in
    // the outer finally returns the statement even if the delete throws. A station with no links
    // just deletes nothing, and unlike deleteFeatures in the StationFeature DAO, this clears one
    // station rather than a list.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteForStationStatement.acquire();
    _stmt.bindString(1, stationId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteForStationStatement.release(_stmt);
    }
  }

  @Override
  public void insertRecords(final List<? extends StationFeatureKey> entities) {
    // The whole list goes in one transaction: pairs already stored are skipped, and an error on
    // any row rolls back the rest.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final StationFeatureKey... entities) {
    // Returns one row id per argument, in argument order.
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
  public void update(final StationFeatureKey entity) {
    // Rewrites one link inside its own transaction.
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
  public void delete(final StationFeatureKey entity) {
    // Deletes one link inside its own transaction; a pair that has no match changes nothing.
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
  public Object insertAllSuspend(final List<? extends StationFeatureKey> entities,
      final Continuation<? super List<Long>> $completion) {
    // The ids are returned only after the inner transaction is marked successful.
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
  public Object updateSuspend(final StationFeatureKey entity, final Continuation<? super Unit> $completion) {
    // Suspend counterpart of update, returning Unit once the change is marked successful.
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
  public Object deleteSuspend(final StationFeatureKey entity, final Continuation<? super Unit> $completion) {
    // Suspend counterpart of delete, matching on both ids.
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
