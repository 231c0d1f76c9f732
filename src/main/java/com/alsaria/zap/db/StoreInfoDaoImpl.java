/*
 * Implements StoreDao over Room with precompiled statements for StoreInfo rows. bindStore fills
 * the shared insert and update columns, and readStores maps every cursor row back into a
 * StoreInfo; both use the same converters, so stored text reads back the same way. Blocking writes
 * each run in their own transaction on the calling thread. The suspend variants hand the same work
 * to CoroutinesRoom.execute. observeStoresByStation returns a Flow that Room re-queries whenever
 * the StoreInfo table changes.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsaria.zap.db.converter.StationConverters;
import com.alsaria.zap.db.converter.StoreJsonConverter;
import com.alsaria.zap.db.model.StoreInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the StoreInfo rows, keyed by id. Status and operating hours are stored as the
 * station converters write them, triggers as JSON; an insert of a stored id is ignored.
 */
public final class StoreInfoDaoImpl extends StoreDao {
  /**
   * Shared by every query and adapter; the transaction calls in the write methods all go through
   * it.
   */
  private final RoomDatabase database;

  /**
   * Converts status and operating hours to stored strings in bindStore and back in readStores; the
   * same instance serves both directions.
   */
  private final StationConverters stationConverters = new StationConverters();

  /**
   * Converts triggers to JSON in bindStore and back in readStores.
   */
  private final StoreJsonConverter storeConverter = new StoreJsonConverter();

  /**
   * Its statement leaves an existing row untouched when the id is already stored, so re-inserting
   * refreshed data with the same id does not replace it.
   */
  private final EntityInsertionAdapter<StoreInfo> insertionAdapter;

  /**
   * Binds only the id, so a delete matches on the key alone, whatever the other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<StoreInfo> deletionAdapter;

  /**
   * Fills ten parameters: the nine columns from bindStore plus the WHERE id in slot 10.
   */
  private final EntityDeletionOrUpdateAdapter<StoreInfo> updateAdapter;

  public StoreInfoDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<StoreInfo>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the parameter indexes 1 to 9 that bindStore uses, and the
        // update statement relies on the same order.
        return "INSERT OR IGNORE INTO `StoreInfo` (`id`,`stationId`,`stationName`,`status`,`isMesra`,`triggers`,`logo`,`operatingHours`,`hasCookingGas`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StoreInfo entity) {
        bindStore(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StoreInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `StoreInfo` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StoreInfo entity) {
        // Slot 1 is the only parameter, the id in the WHERE clause.
        statement.bindString(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StoreInfo>(__db) {
      @Override
      protected String createQuery() {
        // SET `id` receives the same id as the WHERE clause, so the key never changes. A
        // constraint failure aborts the statement and throws, and the caller's transaction then
        // ends without being marked successful.
        return "UPDATE OR ABORT `StoreInfo` SET `id` = ?,`stationId` = ?,`stationName` = ?,`status` = ?,`isMesra` = ?,`triggers` = ?,`logo` = ?,`operatingHours` = ?,`hasCookingGas` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StoreInfo entity) {
        bindStore(statement, entity);
        // Slot 10 feeds the WHERE clause, so a row is matched by the entity's current id. An id
        // with no stored row changes nothing and raises no error.
        statement.bindString(10, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Lets nullable text columns store SQL NULL instead of passing null to bindString.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Shared by insert and update so both write the same nine columns in the same positions. The id
   * is bound without a null check because the key column is always expected to have a value.
   */
  private void bindStore(final SupportSQLiteStatement statement, final StoreInfo entity) {
    statement.bindString(1, entity.getId());
    bindNullable(statement, 2, entity.getStationId());
    bindNullable(statement, 3, entity.getStationName());
    bindNullable(statement, 4, stationConverters.stationStatusToString(entity.getStatus()));
    // Booleans are stored as 1 or 0, and readStores treats any non-zero value as true.
    statement.bindLong(5, entity.isMesra() ? 1L : 0L);
    bindNullable(statement, 6, storeConverter.toStoreTriggersJson(entity.getTriggers()));
    bindNullable(statement, 7, entity.getLogo());
    bindNullable(statement, 8, stationConverters.operatingHourListToString(entity.getOperatingHours()));
    statement.bindLong(9, entity.getHasCookingGas() ? 1L : 0L);
  }

  /**
   * Resolves each column index by name once, before the loop, so the mapping does not depend on
   * the column order SELECT * returns. If a column is missing, getColumnIndexOrThrow throws before
   * any row is read. The list is pre-sized to the cursor's row count and keeps the query's row
   * order.
   */
  private List<StoreInfo> readStores(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
    final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(cursor, "stationName");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfIsMesra = CursorUtil.getColumnIndexOrThrow(cursor, "isMesra");
    final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(cursor, "triggers");
    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
    final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(cursor, "operatingHours");
    final int _cursorIndexOfHasCookingGas = CursorUtil.getColumnIndexOrThrow(cursor, "hasCookingGas");
    final List<StoreInfo> _result = new ArrayList<StoreInfo>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(new StoreInfo(
          cursor.getString(_cursorIndexOfId),
          cursor.isNull(_cursorIndexOfStationId) ? null : cursor.getString(_cursorIndexOfStationId),
          cursor.isNull(_cursorIndexOfStationName) ? null : cursor.getString(_cursorIndexOfStationName),
          stationConverters.toStationStatus(cursor.getString(_cursorIndexOfStatus)),
          cursor.getInt(_cursorIndexOfIsMesra) != 0,
          storeConverter.fromStoreTriggersJson(cursor.isNull(_cursorIndexOfTriggers) ? null : cursor.getString(_cursorIndexOfTriggers)),
          cursor.isNull(_cursorIndexOfLogo) ? null : cursor.getString(_cursorIndexOfLogo),
          stationConverters.toOperatingHourList(cursor.isNull(_cursorIndexOfOperatingHours) ? null : cursor.getString(_cursorIndexOfOperatingHours)),
          cursor.getInt(_cursorIndexOfHasCookingGas) != 0));
    }
    return _result;
  }

  @Override
  public Object countStores(final Continuation<? super Integer> $completion) {
    // The second argument is the number of bind parameters, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM StoreInfo", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Falls back to 0 if the cursor has no first row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          // Releasing in finally returns the pooled query object even when reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStoreById(final String storeId, final Continuation<? super StoreInfo> $completion) {
    // The 1 reserves one parameter slot for the id bound on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StoreInfo WHERE id = ? LIMIT 1", 1);
    _statement.bindString(1, storeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<StoreInfo>() {
      @Override
      public StoreInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final List<StoreInfo> _stores = readStores(_cursor);
          // With LIMIT 1 the list holds at most one store; an unknown id gives null instead of an
          // exception.
          return _stores.isEmpty() ? null : _stores.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<StoreInfo>> observeStoresByStation(final String stationId) {
    // Acquired once and reused on every re-run of the Flow; a station with no stores emits an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StoreInfo WHERE stationId = ?", 1);
    _statement.bindString(1, stationId);
    // The String array names StoreInfo as the table to watch. Any write to it, including through
    // this DAO, makes Room run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(database, false, new String[] {"StoreInfo"}, new Callable<List<StoreInfo>>() {
      @Override
      public List<StoreInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readStores(_cursor);
        } finally {
          // Only the cursor is closed here, because the statement must survive for later
          // re-queries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when the callable itself is finalized, since every
        // emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> insert(final StoreInfo... entities) {
    // Fails fast if a coroutine transaction is active, because this blocking call would run
    // outside it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one row id per entity in argument order; an entity skipped by OR IGNORE gets -1.
      // For example, inserting a new id and an already stored id gives [rowid, -1].
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls back
      // every row of this call.
      database.endTransaction();
    }
  }

  @Override
  public void update(final StoreInfo entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The row count that handle returns is dropped, so callers cannot tell whether any row
      // matched.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final StoreInfo entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deleting an id that is not stored is not an error; nothing changes.
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertAllSuspend(final List<? extends StoreInfo> entities,
      final Continuation<? super List<Long>> $completion) {
    // true makes Room run the callable on its transaction executor. The explicit begin/end inside
    // gives the same all-or-nothing result as insert.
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
  public Object updateSuspend(final StoreInfo entity, final Continuation<? super Unit> $completion) {
    // Same flow as update, but off the caller's thread and with the result reported through the
    // continuation.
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
  public Object deleteSuspend(final StoreInfo entity, final Continuation<? super Unit> $completion) {
    // Same flow as delete, run on Room's transaction executor.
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
