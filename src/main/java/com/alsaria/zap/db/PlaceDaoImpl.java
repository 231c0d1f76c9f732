/*
 * Stores and loads Place records in one SQLite table through Room, flattening each Place into 29
 * bound columns on write and rebuilding it from the same columns on read. The constructor prepares
 * statement adapters for insert, delete, replace and update, plus one shared delete-all statement,
 * all tied to the single RoomDatabase held in __db. Public methods wrap those adapters in begin,
 * mark-successful and end transaction blocks, either blocking on the caller's thread or handed to
 * CoroutinesRoom for suspending callers. Lists and the advertising pin are stored as strings
 * through PlaceConverters and dates as longs through DateConverter, and the read loops reverse
 * each conversion. The two Flow queries rerun whenever Room sees the Place table change.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.model.Place;
import com.alsaria.zap.db.converter.PlaceConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.places.AdvertisingPin;
import my.setel.client.model.stations.OperatingHour;

/**
 * Room DAO for the `Place` table. Every write path binds all 29 columns in one fixed order, and
 * every read path rebuilds a `Place` from all 29 columns. A column added, removed or
 * reordered must be changed in the SQL text, in every `bind` and in every read loop together.
 */
public final class PlaceDaoImpl extends PlaceDao {
  /**
   * Every adapter, statement and transaction here runs against this database. The adapters receive
   * it in the constructor, so all reads and writes share its connections and its
   * table-invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Converts tags, services, operating hours and the advertising pin to stored strings and back.
   * Writes use the ...ToString methods and reads use the to... methods, so the two directions must
   * stay inverse or a round trip changes the data.
   */
  private final PlaceConverters converters = new PlaceConverters();

  /**
   * Turns each Date into a nullable Long for the createdDate and updatedDate columns, and turns
   * the Long back into a Date on read.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Prepared INSERT OR REPLACE used by insert and insertAllSuspend; its bind method fills the 29
   * columns in the order of its column list.
   */
  private final androidx.room.EntityInsertionAdapter<Place> __insertionAdapterOfPlace;

  /**
   * Deletes one row by matching only the entity's id, so the other fields of the Place passed in
   * play no part.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Place> __deletionAdapterOfPlace;

  /**
   * UPDATE OR REPLACE variant of the full-row update. It takes the same 30 parameters as the
   * update adapter and differs only in how SQLite resolves a constraint conflict.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Place> __replacementAdapterOfPlace;

  /**
   * UPDATE OR ABORT full-row update used by update and updateSuspend. A constraint conflict aborts
   * the statement instead of removing the other row.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Place> __updateAdapterOfPlace;

  /**
   * Compiled once and reused. SharedSQLiteStatement hands out its statement through acquire and
   * takes it back through release, and its SQL removes every row of Place.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter up front against the same database, and each one compiles its SQL on
   * first use. The bind methods read the converter fields, which are assigned by their
   * declarations before this body runs.
   */
  public PlaceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlace = new androidx.room.EntityInsertionAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // The 29 column names and 29 placeholders pair up by position: bind index 1 goes to `id`
        // and index 29 goes to `groupedPlaceName`. If a row conflicts on a unique or primary-key
        // constraint, SQLite deletes the old row and inserts this one, so the call replaces rather
        // than fails.
        return "INSERT OR REPLACE INTO `Place` (`id`,`placeId`,`displayName`,`name`,`status`,`placeTypeId`,`type`,`merchantId`,`address1`,`address2`,`phone`,`latitude`,`longitude`,`geofenceLatitude`,`geofenceLongitude`,`geofenceRadius`,`tags`,`services`,`operatingHours`,`createdDate`,`updatedDate`,`advertisingPin`,`metadata`,`subPlaceType`,`isDataLinkedWithService`,`isSyncedWithOperationHours`,`isOperating24Hours`,`groupId`,`groupedPlaceName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 29 from the entity. Each nullable text field gets bindNull when
      // absent, so the column stores SQL NULL and the read side sees isNull true.
      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Place entity) {
        // id is bound with no null check, and the platform statement rejects a null string bind,
        // so a Place must carry a non-null id. The same holds for status at index 5.
        statement.bindString(1, entity.getId());
        if (entity.getPlaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlaceId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindString(5, entity.getStatus());
        if (entity.getPlaceTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaceTypeId());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getMerchantId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMerchantId());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddress2());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhone());
        }
        // Coordinates and geofence radius are primitive doubles, so they are bound unconditionally
        // and this path never writes NULL into those five columns.
        statement.bindDouble(12, entity.getLatitude());
        statement.bindDouble(13, entity.getLongitude());
        statement.bindDouble(14, entity.getGeofenceLatitude());
        statement.bindDouble(15, entity.getGeofenceLongitude());
        statement.bindDouble(16, entity.getGeofenceRadius());
        // The converter's output, not the list itself, decides between NULL and text: a null
        // string from stringListToString binds NULL at 17, and any other string is stored as
        // given.
        final String _tmp = converters.stringListToString(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        final String _tmp_1 = converters.stringListToString(entity.getServices());
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_1);
        }
        // Operating hours follow the same null rule at column 19. The stored text is whatever
        // operatingHourListToString yields, and toOperatingHourList must accept it back on read.
        final String _tmp_2 = converters.operatingHourListToString(entity.getOperatingHours());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_2);
        }
        // createdDate is stored as the Long from toTimestamp. Every read path requires a non-null
        // Date back, so the value written here must convert to a non-null Long for the row to be
        // loadable later.
        final Long _tmp_3 = dateConverter.toTimestamp(entity.getCreatedDate());
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_3);
        }
        final Long _tmp_4 = dateConverter.toTimestamp(entity.getUpdatedDate());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_4);
        }
        // The pin is serialized to text at column 22. Whether that text is NULL decides whether
        // getPlaceSuggestions returns the row, since that query filters on advertisingPin IS NOT
        // NULL.
        final String _tmp_5 = converters.advertisingPinToString(entity.getAdvertisingPin());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMetadata());
        }
        if (entity.getSubPlaceType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSubPlaceType());
        }
        // Booleans are written as 1 or 0 in columns 25 to 27. Reads treat any nonzero integer as
        // true, so a stored 2 would come back as true.
        statement.bindLong(25, entity.isDataLinkedWithService() ? 1L : 0L);
        statement.bindLong(26, entity.isSyncedWithOperationHours() ? 1L : 0L);
        statement.bindLong(27, entity.isOperating24Hours() ? 1L : 0L);
        if (entity.getGroupId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getGroupId());
        }
        if (entity.getGroupedPlaceName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getGroupedPlaceName());
        }
      }
    };
    // Binds one parameter. A Place whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfPlace = new androidx.room.EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Place` WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Place entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // Binds the same first 29 values as the insert adapter, then binds the entity id again at
    // index 30 for the WHERE clause.
    this.__replacementAdapterOfPlace = new androidx.room.EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // `id` is both set and matched, and both values are bound from entity.getId(), so the row
        // keeps its key. With OR REPLACE, a conflict on another unique constraint makes SQLite
        // delete the conflicting row before the update proceeds.
        return "UPDATE OR REPLACE `Place` SET `id` = ?,`placeId` = ?,`displayName` = ?,`name` = ?,`status` = ?,`placeTypeId` = ?,`type` = ?,`merchantId` = ?,`address1` = ?,`address2` = ?,`phone` = ?,`latitude` = ?,`longitude` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`tags` = ?,`services` = ?,`operatingHours` = ?,`createdDate` = ?,`updatedDate` = ?,`advertisingPin` = ?,`metadata` = ?,`subPlaceType` = ?,`isDataLinkedWithService` = ?,`isSyncedWithOperationHours` = ?,`isOperating24Hours` = ?,`groupId` = ?,`groupedPlaceName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Place entity) {
        // Indexes 1 to 29 here must match the order of the SET list above, not the insert column
        // list, even though the two orders are the same.
        statement.bindString(1, entity.getId());
        if (entity.getPlaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlaceId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindString(5, entity.getStatus());
        if (entity.getPlaceTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaceTypeId());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getMerchantId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMerchantId());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddress2());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhone());
        }
        statement.bindDouble(12, entity.getLatitude());
        statement.bindDouble(13, entity.getLongitude());
        statement.bindDouble(14, entity.getGeofenceLatitude());
        statement.bindDouble(15, entity.getGeofenceLongitude());
        statement.bindDouble(16, entity.getGeofenceRadius());
        final String _tmp = converters.stringListToString(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        final String _tmp_1 = converters.stringListToString(entity.getServices());
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_1);
        }
        final String _tmp_2 = converters.operatingHourListToString(entity.getOperatingHours());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_2);
        }
        final Long _tmp_3 = dateConverter.toTimestamp(entity.getCreatedDate());
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_3);
        }
        final Long _tmp_4 = dateConverter.toTimestamp(entity.getUpdatedDate());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_4);
        }
        final String _tmp_5 = converters.advertisingPinToString(entity.getAdvertisingPin());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMetadata());
        }
        if (entity.getSubPlaceType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSubPlaceType());
        }
        statement.bindLong(25, entity.isDataLinkedWithService() ? 1L : 0L);
        statement.bindLong(26, entity.isSyncedWithOperationHours() ? 1L : 0L);
        statement.bindLong(27, entity.isOperating24Hours() ? 1L : 0L);
        if (entity.getGroupId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getGroupId());
        }
        if (entity.getGroupedPlaceName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getGroupedPlaceName());
        }
        // Index 30 feeds WHERE `id` = ?. Because index 1 is also bound from getId, the update
        // rewrites the matched row's id to the value it already has.
        statement.bindString(30, entity.getId());
      }
    };
    // Under UPDATE OR ABORT, a constraint violation throws SQLiteConstraintException and undoes
    // this statement's changes. The caller's transaction then ends without being marked
    // successful, so it rolls back too.
    this.__updateAdapterOfPlace = new androidx.room.EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      protected String createQuery() {
        // When no row has the entity's id, the statement changes zero rows. handle reports that
        // count, and the callers here discard it, so updating a Place that is not stored is
        // silent.
        return "UPDATE OR ABORT `Place` SET `id` = ?,`placeId` = ?,`displayName` = ?,`name` = ?,`status` = ?,`placeTypeId` = ?,`type` = ?,`merchantId` = ?,`address1` = ?,`address2` = ?,`phone` = ?,`latitude` = ?,`longitude` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`tags` = ?,`services` = ?,`operatingHours` = ?,`createdDate` = ?,`updatedDate` = ?,`advertisingPin` = ?,`metadata` = ?,`subPlaceType` = ?,`isDataLinkedWithService` = ?,`isSyncedWithOperationHours` = ?,`isOperating24Hours` = ?,`groupId` = ?,`groupedPlaceName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Place entity) {
        statement.bindString(1, entity.getId());
        if (entity.getPlaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlaceId());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // status is bound here without a guard, so an update with a null status fails inside bind
        // before the statement runs, and the surrounding transaction rolls back.
        statement.bindString(5, entity.getStatus());
        if (entity.getPlaceTypeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaceTypeId());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getMerchantId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMerchantId());
        }
        if (entity.getAddress1() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddress1());
        }
        if (entity.getAddress2() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddress2());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhone());
        }
        statement.bindDouble(12, entity.getLatitude());
        statement.bindDouble(13, entity.getLongitude());
        statement.bindDouble(14, entity.getGeofenceLatitude());
        statement.bindDouble(15, entity.getGeofenceLongitude());
        statement.bindDouble(16, entity.getGeofenceRadius());
        final String _tmp = converters.stringListToString(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp);
        }
        final String _tmp_1 = converters.stringListToString(entity.getServices());
        if (_tmp_1 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_1);
        }
        final String _tmp_2 = converters.operatingHourListToString(entity.getOperatingHours());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_2);
        }
        final Long _tmp_3 = dateConverter.toTimestamp(entity.getCreatedDate());
        if (_tmp_3 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_3);
        }
        final Long _tmp_4 = dateConverter.toTimestamp(entity.getUpdatedDate());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_4);
        }
        final String _tmp_5 = converters.advertisingPinToString(entity.getAdvertisingPin());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMetadata());
        }
        if (entity.getSubPlaceType() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSubPlaceType());
        }
        statement.bindLong(25, entity.isDataLinkedWithService() ? 1L : 0L);
        statement.bindLong(26, entity.isSyncedWithOperationHours() ? 1L : 0L);
        statement.bindLong(27, entity.isOperating24Hours() ? 1L : 0L);
        if (entity.getGroupId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getGroupId());
        }
        if (entity.getGroupedPlaceName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getGroupedPlaceName());
        }
        statement.bindString(30, entity.getId());
      }
    };
    // The SQL has no WHERE, so executing it empties the table. Callers must acquire the statement,
    // execute it and release it; while one caller holds it, another acquire compiles a separate
    // statement instead of sharing it.
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Place";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so Room is told of no converter classes to supply from outside. The two
   * converters used here are created by their own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the batch insert on Room's transaction path and resumes the continuation with one row id
   * per Place, in list order. An empty list inserts nothing and yields an empty id list.
   */
  @Override
  public Object insertAllSuspend(final List<? extends Place> places,
      final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Putting the batch in one transaction means a failure on any Place rolls back the earlier
        // inserts of the same call, so the table never keeps a partial batch.
        __db.beginTransaction();
        try {
          // Reuses the one compiled INSERT OR REPLACE for each element. Each returned id is
          // SQLite's rowid for that row, so three places added to a table whose highest rowid is
          // 10 would typically get 11, 12 and 13.
          final List<Long> _result = __insertionAdapterOfPlace.insertAndReturnIdsList(places);
          // Marking success before endTransaction is what commits the batch. If
          // insertAndReturnIdsList throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Counts rows off the main thread without a transaction and passes the Integer to the
   * continuation. Cancelling the coroutine also cancels a running query through the signal.
   */
  @Override
  public Object countPlaces(final Continuation<? super Integer> p0) {
    final String _sql = "SELECT count(*) FROM Place";
    // Acquires a pooled query with no arguments. It is released in the finally block after one
    // run, because this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created outside the Callable so CoroutinesRoom can trigger it if the coroutine is cancelled
    // while DBUtil.query is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // count(*) always produces exactly one row, so for an empty table the value read is 0
          // from SQL itself. The else branch applies only if the cursor comes back without rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // Closes the cursor first, then releases the statement. Releasing returns the query
          // object to Room's pool for reuse, so it must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * Emits the whole table as a list, and emits again whenever Room invalidates the Place table,
   * running the Callable below on a fresh cursor each time. An empty table emits an empty list.
   */
  @Override
  public Flow<List<Place>> getPlaces() {
    final String _sql = "SELECT * FROM Place";
    // Acquired once for the life of the Flow, not once per emission, because every rerun of the
    // Callable reuses it. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Place"}, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // Uses no cancellation signal and no transaction. Each emission is a plain read, so a
        // write that lands between two reruns appears in the next emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so the physical
          // order of the SELECT * columns does not matter. A missing column throws
          // IllegalArgumentException and fails that emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlaceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTypeId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfAdvertisingPin = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingPin");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSubPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "subPlaceType");
          final int _cursorIndexOfIsDataLinkedWithService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataLinkedWithService");
          final int _cursorIndexOfIsSyncedWithOperationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithOperationHours");
          final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupedPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupedPlaceName");
          // getCount sizes the list to the row count up front, so adding rows never has to grow
          // it.
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Place _item;
            final String _tmpId;
            // id and status are read without an isNull check, matching the unguarded binds on the
            // write side.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpPlaceTypeId;
            if (_cursor.isNull(_cursorIndexOfPlaceTypeId)) {
              _tmpPlaceTypeId = null;
            } else {
              _tmpPlaceTypeId = _cursor.getString(_cursorIndexOfPlaceTypeId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            // Coordinates and radius are read straight into primitives with no null handling,
            // mirroring the unconditional bindDouble calls.
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpGeofenceLatitude;
            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            // A NULL column reaches the converter as null, so toStringList decides what an absent
            // tag list becomes. Services below follow the same path.
            _tmpTags = converters.toStringList(_tmp);
            final List<String> _tmpServices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServices);
            }
            _tmpServices = converters.toStringList(_tmp_1);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOperatingHours);
            }
            // Operating hours go through toOperatingHourList, which must parse whatever
            // operatingHourListToString wrote.
            _tmpOperatingHours = converters.toOperatingHourList(_tmp_2);
            final Date _tmpCreatedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            // A null timestamp is passed on to toDate rather than rejected here. The check after
            // this line turns a null result into an exception.
            final Date _tmp_4 = dateConverter.toDate(_tmp_3);
            if (_tmp_4 == null) {
              // Place takes a non-null Date, so a NULL createdDate, or any value that toDate maps
              // to null, throws and ends the whole run. The Flow then fails instead of emitting a
              // list without that row.
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_4;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            // updatedDate is held to the same non-null rule as createdDate and raises its own
            // exception.
            final Date _tmp_6 = dateConverter.toDate(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_6;
            }
            final AdvertisingPin _tmpAdvertisingPin;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAdvertisingPin)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAdvertisingPin);
            }
            // Unlike the dates, a null pin is allowed: toAdvertisingPin receives null for a NULL
            // column, and its result goes into Place unchecked.
            _tmpAdvertisingPin = converters.toAdvertisingPin(_tmp_7);
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final String _tmpSubPlaceType;
            if (_cursor.isNull(_cursorIndexOfSubPlaceType)) {
              _tmpSubPlaceType = null;
            } else {
              _tmpSubPlaceType = _cursor.getString(_cursorIndexOfSubPlaceType);
            }
            final boolean _tmpIsDataLinkedWithService;
            final int _tmp_8;
            // Each flag is read as an int and compared with 0, which reverses the 1L/0L writes.
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDataLinkedWithService);
            _tmpIsDataLinkedWithService = _tmp_8 != 0;
            final boolean _tmpIsSyncedWithOperationHours;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithOperationHours);
            _tmpIsSyncedWithOperationHours = _tmp_9 != 0;
            final boolean _tmpIsOperating24Hours;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
            _tmpIsOperating24Hours = _tmp_10 != 0;
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            final String _tmpGroupedPlaceName;
            if (_cursor.isNull(_cursorIndexOfGroupedPlaceName)) {
              _tmpGroupedPlaceName = null;
            } else {
              _tmpGroupedPlaceName = _cursor.getString(_cursorIndexOfGroupedPlaceName);
            }
            // Arguments follow the Place constructor order, which matches the 29 columns. Swapping
            // two neighbours of the same type, such as latitude and longitude, would still compile
            // but put the values in the wrong fields.
            _item = new Place(_tmpId,_tmpPlaceId,_tmpDisplayName,_tmpName,_tmpStatus,_tmpPlaceTypeId,_tmpType,_tmpMerchantId,_tmpAddress1,_tmpAddress2,_tmpPhone,_tmpLatitude,_tmpLongitude,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpTags,_tmpServices,_tmpOperatingHours,_tmpCreatedDate,_tmpUpdatedDate,_tmpAdvertisingPin,_tmpMetadata,_tmpSubPlaceType,_tmpIsDataLinkedWithService,_tmpIsSyncedWithOperationHours,_tmpIsOperating24Hours,_tmpGroupId,_tmpGroupedPlaceName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive for the next rerun triggered
          // by a table change.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected after nothing holds it any longer. This is the
      // only place the Flow's statement goes back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits only rows whose advertisingPin column is not NULL. It refreshes on any change to Place,
   * including changes to rows the filter excludes.
   */
  @Override
  public Flow<List<Place>> getPlaceSuggestions() {
    // The filter tests the stored column, so a Place counts as a suggestion exactly when
    // advertisingPinToString produced a non-null string on write.
    final String _sql = "SELECT * FROM Place WHERE advertisingPin IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Place"}, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // From here to the end of the loop, the mapping follows the same column-by-column rules as
        // getPlaces, including the exceptions on NULL dates.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlaceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeTypeId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfServices = CursorUtil.getColumnIndexOrThrow(_cursor, "services");
          final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfAdvertisingPin = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingPin");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfSubPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "subPlaceType");
          final int _cursorIndexOfIsDataLinkedWithService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataLinkedWithService");
          final int _cursorIndexOfIsSyncedWithOperationHours = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithOperationHours");
          final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupedPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupedPlaceName");
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Place _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpPlaceTypeId;
            if (_cursor.isNull(_cursorIndexOfPlaceTypeId)) {
              _tmpPlaceTypeId = null;
            } else {
              _tmpPlaceTypeId = _cursor.getString(_cursorIndexOfPlaceTypeId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpGeofenceLatitude;
            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = converters.toStringList(_tmp);
            final List<String> _tmpServices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServices);
            }
            _tmpServices = converters.toStringList(_tmp_1);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOperatingHours);
            }
            _tmpOperatingHours = converters.toOperatingHourList(_tmp_2);
            final Date _tmpCreatedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmp_4 = dateConverter.toDate(_tmp_3);
            if (_tmp_4 == null) {
              // The filter does not exclude rows with NULL dates, so a pinned row with a NULL
              // createdDate fails this Flow as well.
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_4;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Date _tmp_6 = dateConverter.toDate(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_6;
            }
            final AdvertisingPin _tmpAdvertisingPin;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAdvertisingPin)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAdvertisingPin);
            }
            _tmpAdvertisingPin = converters.toAdvertisingPin(_tmp_7);
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final String _tmpSubPlaceType;
            if (_cursor.isNull(_cursorIndexOfSubPlaceType)) {
              _tmpSubPlaceType = null;
            } else {
              _tmpSubPlaceType = _cursor.getString(_cursorIndexOfSubPlaceType);
            }
            final boolean _tmpIsDataLinkedWithService;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDataLinkedWithService);
            _tmpIsDataLinkedWithService = _tmp_8 != 0;
            final boolean _tmpIsSyncedWithOperationHours;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithOperationHours);
            _tmpIsSyncedWithOperationHours = _tmp_9 != 0;
            final boolean _tmpIsOperating24Hours;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
            _tmpIsOperating24Hours = _tmp_10 != 0;
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            final String _tmpGroupedPlaceName;
            if (_cursor.isNull(_cursorIndexOfGroupedPlaceName)) {
              _tmpGroupedPlaceName = null;
            } else {
              _tmpGroupedPlaceName = _cursor.getString(_cursorIndexOfGroupedPlaceName);
            }
            // Builds each suggestion exactly as getPlaces does, so any change to the constructor
            // call has to be made in both loops.
            _item = new Place(_tmpId,_tmpPlaceId,_tmpDisplayName,_tmpName,_tmpStatus,_tmpPlaceTypeId,_tmpType,_tmpMerchantId,_tmpAddress1,_tmpAddress2,_tmpPhone,_tmpLatitude,_tmpLongitude,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpTags,_tmpServices,_tmpOperatingHours,_tmpCreatedDate,_tmpUpdatedDate,_tmpAdvertisingPin,_tmpMetadata,_tmpSubPlaceType,_tmpIsDataLinkedWithService,_tmpIsSyncedWithOperationHours,_tmpIsOperating24Hours,_tmpGroupId,_tmpGroupedPlaceName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement acquired for this Flow when its Callable is collected, separately
      // from the getPlaces statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes every row whose id is in the list, using one statement and one transaction on Room's
   * transaction path. Ids with no matching row are ignored, and a duplicate id only repeats a
   * placeholder.
   */
  @Override
  public Object deletePlacesByIds(final List<String> ids, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size, so it cannot be a fixed prepared adapter like the others.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from Place where `id` in (");
        // For ids ["a","b","c"] this appends "?,?,?", giving "delete from Place where `id` in
        // (?,?,?)", and the loop below binds "a" to 1, "b" to 2 and "c" to 3. The list length is
        // bounded by SQLite's limit on host parameters.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call and not cached. Bind indexes start at 1, as SQLite requires.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // Each element is bound with bindString and no null check, so the list must not contain
          // null ids.
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The statement runs inside the transaction, so all its removals commit together. The
        // count of deleted rows returned by executeUpdateDelete is not used.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Blocking counterpart of insertAllSuspend for zero or more places. It returns their row ids in
   * argument order, on the caller's thread.
   */
  @Override
  public List<Long> insert(final Place... place) {
    // Room throws IllegalStateException here when this is called from a coroutine context
    // inherited from a suspending transaction, where a blocking transaction on this thread could
    // not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE as the suspending path. Calling insert() with no arguments
      // commits an empty transaction and returns an empty list.
      final List<Long> _result = __insertionAdapterOfPlace.insertAndReturnIdsList(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Place place) {
    // Blocking call on the caller's thread, guarded the same way as `insert`.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 30 parameters and runs UPDATE OR ABORT once. A violation throws out of
      // here, which skips setTransactionSuccessful so that endTransaction rolls back.
      __updateAdapterOfPlace.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking delete of a single row by id, guarded against suspending transactions in the same way
   * as insert and update.
   */
  @Override
  public void delete(final Place entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only entity.getId() is used, so the row is removed even if its stored fields differ from
      // the Place passed in.
      __deletionAdapterOfPlace.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending version of update, run by CoroutinesRoom with inTransaction true so that it
   * executes on Room's transaction executor instead of the caller's thread.
   */
  @Override
  public Object updateSuspend(final Place entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same adapter and rules as the blocking update: a missing row is still a
          // silent no-op, and a conflict still rolls back.
          __updateAdapterOfPlace.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending version of delete, which resumes with Unit once the transaction has ended.
   */
  @Override
  public Object deleteSuspend(final Place entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an entity whose id is not stored commits a transaction that changed nothing.
          __deletionAdapterOfPlace.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
