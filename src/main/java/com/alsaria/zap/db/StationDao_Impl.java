/*
 * Implements the Station table's data access on Room: writes go through adapters built once in the
 * constructor, each binding a Station's 22 fields to numbered placeholders, and reads map cursor
 * rows back into Station objects. Both directions use the same two converter instances. Blocking
 * methods run their statement on the caller's thread inside an explicit transaction, and suspend
 * methods hand the same work to CoroutinesRoom.execute. Flow methods register a query that Room
 * re-runs whenever a named table changes. Dates travel as Long timestamps and enum and list fields
 * as strings, so the encode step in the adapters and the decode step in the readers must stay
 * symmetric.
 */
package com.alsaria.zap.db;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alsaria.zap.db.converter.StationConverters;
import com.alsaria.zap.db.model.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.stations.OperatingHour;
import my.setel.client.model.stations.StationStatusEnum;
import my.setel.client.model.stations.VendorTypeEnum;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each override binds parameters in placeholder order and reads columns by name or position, so
 * any edit to a SQL string must be matched by the bind indices and cursor reads in the same
 * method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDao_Impl extends StationDao {
  // Database handle passed to every adapter, shared statement and query; the write methods begin,
  // mark and end their transactions on it.
  private final RoomDatabase __db;

  // Turns a Date into a nullable Long for binding and a nullable Long back into a Date when
  // reading; one instance serves every method, so writes and reads agree on the encoding.
  private final DateConverter __dateConverter = new DateConverter();

  // Serialises the vendor type, the five StationStatusEnum columns and the operating-hour list to
  // strings and back; the same instance on both paths keeps stored strings readable.
  private final StationConverters __enumConverter = new StationConverters();

  // Shared INSERT OR REPLACE statement: a row that conflicts on a unique constraint is deleted and
  // the new row inserted in its place, instead of the insert failing.
  private final EntityInsertionAdapter<Station> __insertionAdapterOfStation;

  // Deletes by id alone; no other field of the passed Station decides which row goes.
  private final EntityDeletionOrUpdateAdapter<Station> __deletionAdapterOfStation;

  // UPDATE OR REPLACE form keyed on the id; on a constraint conflict SQLite deletes the
  // conflicting row rather than failing the update.
  private final EntityDeletionOrUpdateAdapter<Station> __updateOrReplaceAdapterOfStation;

  // UPDATE OR ABORT form used by update and updateSuspend; a constraint conflict aborts the
  // statement and throws, and because setTransactionSuccessful is then skipped, the surrounding
  // transaction rolls back.
  private final EntityDeletionOrUpdateAdapter<Station> __updateAdapterOfStation;

  // Reusable statement that deletes one row by id, taking the id as its single placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement that empties the whole Station table, with no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement up front; each one compiles its SQL only when first
  // acquired, so construction itself touches no table.
  public StationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Station into the 22 placeholders of the insert; this bind body is reused verbatim by
    // both update adapters below, so a new column needs the same change in all three.
    this.__insertionAdapterOfStation = new EntityInsertionAdapter<Station>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the bind indices: id is slot 1, evStationId slot 22, and the bind
        // calls below must follow that order exactly.
        return "INSERT OR REPLACE INTO `Station` (`id`,`latitude`,`longitude`,`name`,`address`,`createdDate`,`updatedDate`,`isActive`,`isMaintenance`,`isComingSoon`,`vendorType`,`status`,`storeStatus`,`geofenceLatitude`,`geofenceLongitude`,`geofenceRadius`,`conciergeStatus`,`evChargingStatus`,`sendParcelStatus`,`operatingHours`,`isOperating24Hours`,`evStationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Station value) {
        // id, name and address are bound with bindString and no null branch, unlike the optional
        // columns further down.
        stmt.bindString(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getAddress());
        // The Date is converted first; a null timestamp becomes SQL NULL in slot 6, but every
        // reader in this class throws on a NULL date, so a row only reads back if both dates
        // convert to non-null values.
        final Long _tmp = __dateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // updatedDate takes the same route as createdDate, landing in slot 7.
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Booleans are stored as 1 or 0; the readers decode any non-zero integer as true.
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isMaintenance() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        // The vendor type is stored as whatever string the converter produces, or NULL when the
        // converter returns null.
        final String _tmp_5 = __enumConverter.vendorTypeToString(value.getVendorType());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        // status, storeStatus, conciergeStatus, evChargingStatus and sendParcelStatus all go
        // through stationStatusToString, so the five columns share one string encoding and one
        // decoder.
        final String _tmp_6 = __enumConverter.stationStatusToString(value.getStatus());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __enumConverter.stationStatusToString(value.getStoreStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        // Geofence values are primitive doubles, so they are always bound and never NULL.
        stmt.bindDouble(14, value.getGeofenceLatitude());
        stmt.bindDouble(15, value.getGeofenceLongitude());
        stmt.bindDouble(16, value.getGeofenceRadius());
        final String _tmp_8 = __enumConverter.stationStatusToString(value.getConciergeStatus());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        final String _tmp_9 = __enumConverter.stationStatusToString(value.getEvChargingStatus());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final String _tmp_10 = __enumConverter.stationStatusToString(value.getSendParcelStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_10);
        }
        // The whole operating-hour list becomes one string in a single column, so it is written
        // and read back as a unit.
        final String _tmp_11 = __enumConverter.operatingHourListToString(value.getOperatingHours());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final int _tmp_12 = value.isOperating24Hours() ? 1 : 0;
        stmt.bindLong(21, _tmp_12);
        // evStationId is the only field with its own null check and no converter; a null becomes
        // SQL NULL in slot 22.
        if (value.getEvStationId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEvStationId());
        }
      }
    };
    // Deletion adapter: only the id is bound, so a Station carrying stale field values still
    // deletes the row with its id.
    this.__deletionAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Station` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Station value) {
        stmt.bindString(1, value.getId());
      }
    };
    // Update adapter with REPLACE conflict handling; its binding is the insert binding plus one
    // extra slot for the WHERE clause.
    this.__updateOrReplaceAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      protected String createQuery() {
        // SET rewrites every column including id, while slot 23 picks the row by the same
        // Station's id, so for a Station with id "A" both slot 1 and slot 23 hold "A" and the id
        // never changes through this statement.
        return "UPDATE OR REPLACE `Station` SET `id` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`address` = ?,`createdDate` = ?,`updatedDate` = ?,`isActive` = ?,`isMaintenance` = ?,`isComingSoon` = ?,`vendorType` = ?,`status` = ?,`storeStatus` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`conciergeStatus` = ?,`evChargingStatus` = ?,`sendParcelStatus` = ?,`operatingHours` = ?,`isOperating24Hours` = ?,`evStationId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Station value) {
        // Slots 1 to 22 repeat the insertion binding exactly; only slot 23 is new.
        stmt.bindString(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getAddress());
        final Long _tmp = __dateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isMaintenance() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final String _tmp_5 = __enumConverter.vendorTypeToString(value.getVendorType());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __enumConverter.stationStatusToString(value.getStatus());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __enumConverter.stationStatusToString(value.getStoreStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        stmt.bindDouble(14, value.getGeofenceLatitude());
        stmt.bindDouble(15, value.getGeofenceLongitude());
        stmt.bindDouble(16, value.getGeofenceRadius());
        final String _tmp_8 = __enumConverter.stationStatusToString(value.getConciergeStatus());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        final String _tmp_9 = __enumConverter.stationStatusToString(value.getEvChargingStatus());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final String _tmp_10 = __enumConverter.stationStatusToString(value.getSendParcelStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_10);
        }
        final String _tmp_11 = __enumConverter.operatingHourListToString(value.getOperatingHours());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final int _tmp_12 = value.isOperating24Hours() ? 1 : 0;
        stmt.bindLong(21, _tmp_12);
        if (value.getEvStationId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEvStationId());
        }
        // Slot 23 feeds WHERE id = ?; if no row has this id the statement changes nothing and
        // inserts nothing.
        stmt.bindString(23, value.getId());
      }
    };
    // Update adapter with ABORT conflict handling; the one that the update methods of this class
    // call.
    this.__updateAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      protected String createQuery() {
        // Same SET list and WHERE clause as the REPLACE form; only the conflict clause differs.
        return "UPDATE OR ABORT `Station` SET `id` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`address` = ?,`createdDate` = ?,`updatedDate` = ?,`isActive` = ?,`isMaintenance` = ?,`isComingSoon` = ?,`vendorType` = ?,`status` = ?,`storeStatus` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`conciergeStatus` = ?,`evChargingStatus` = ?,`sendParcelStatus` = ?,`operatingHours` = ?,`isOperating24Hours` = ?,`evStationId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Station value) {
        // Binding is identical to the REPLACE variant, so the two adapters can be swapped by
        // changing only which field a method calls.
        stmt.bindString(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getAddress());
        final Long _tmp = __dateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toTimestamp(value.getUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isMaintenance() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4 = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final String _tmp_5 = __enumConverter.vendorTypeToString(value.getVendorType());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __enumConverter.stationStatusToString(value.getStatus());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __enumConverter.stationStatusToString(value.getStoreStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        stmt.bindDouble(14, value.getGeofenceLatitude());
        stmt.bindDouble(15, value.getGeofenceLongitude());
        stmt.bindDouble(16, value.getGeofenceRadius());
        final String _tmp_8 = __enumConverter.stationStatusToString(value.getConciergeStatus());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_8);
        }
        final String _tmp_9 = __enumConverter.stationStatusToString(value.getEvChargingStatus());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final String _tmp_10 = __enumConverter.stationStatusToString(value.getSendParcelStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_10);
        }
        final String _tmp_11 = __enumConverter.operatingHourListToString(value.getOperatingHours());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final int _tmp_12 = value.isOperating24Hours() ? 1 : 0;
        stmt.bindLong(21, _tmp_12);
        if (value.getEvStationId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEvStationId());
        }
        // As in the other update, the trailing slot targets the row by the Station's current id.
        stmt.bindString(23, value.getId());
      }
    };
    // Compiles once and is handed out per use; a caller must bind the id to slot 1 before
    // executing.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Station WHERE id = ?";
        return _query;
      }
    };
    // Clears every row; since its SQL has no placeholders, nothing needs binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Station";
        return _query;
      }
    };
  }

  // Suspending batch insert: CoroutinesRoom.execute with the true flag runs the callable on Room's
  // transaction executor, and the explicit begin and end make the whole list commit or roll back
  // together.
  @Override
  public Object insertAllSuspend(List<? extends Station> stations, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If insertAndReturnIdsList throws partway, setTransactionSuccessful is skipped and
        // endTransaction rolls back the rows this call already wrote.
        __db.beginTransaction();
        try {
          // One row id comes back per input station, in input order; with INSERT OR REPLACE and id
          // as a unique key, inserting stations A and B when A is already stored returns two ids
          // and grows the table by one row.
          final List<Long> _result = __insertionAdapterOfStation.insertAndReturnIdsList(stations);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts rows on the query executor (false flag) and passes a cancellation signal, so cancelling
  // the coroutine can interrupt the running query.
  @Override
  public Object countStations(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM Station";
    // acquire takes a pooled statement sized for zero arguments; the finally block must release it
    // or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, so an empty table comes out as 0 via getInt;
          // the else branch only covers a cursor with no rows at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // Close then release in finally, so a thrown or cancelled read still frees both the
          // cursor and the pooled statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup by id that completes with the matching Station or with null when no row
  // matches.
  @Override
  public Object getStationById(String id, Continuation<? super Station> $completion) {
    final String _sql = "SELECT * FROM Station WHERE id = ?";
    // The id is bound before the callable is handed off, so the callable on the query executor
    // only runs the query and reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        // Passing the cancellation signal lets coroutine cancellation abort this query while it
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name once per query, so SELECT * keeps working if the
          // table's column order changes; a missing column throws IllegalArgumentException before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
          final int _cursorIndexOfIsComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isComingSoon");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "storeStatus");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfConciergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "conciergeStatus");
          final int _cursorIndexOfEvChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "evChargingStatus");
          final int _cursorIndexOfSendParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendParcelStatus");
          final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
          final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
          final int _cursorIndexOfEvStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "evStationId");
          final Station _result;
          // Only the first row is read; with WHERE id = ? at most one is expected, and any further
          // rows would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Date _tmpCreatedDate;
            final Long _tmp_1;
            // A NULL cell becomes a null Long, and if the converter then yields a null Date the
            // read fails with IllegalStateException rather than building a Station with no
            // createdDate.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmp_2 = __dateConverter.toDate(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_2;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_3;
            // updatedDate has the same NULL-to-exception rule, so a stored NULL in either date
            // column makes this row unreadable.
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Date _tmp_4 = __dateConverter.toDate(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_4;
            }
            final boolean _tmpIsActive;
            final int _tmp_5;
            // Non-zero means true: a stored 1 gives true, 0 gives false, and any other integer
            // also gives true.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_5 != 0;
            final boolean _tmpIsMaintenance;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMaintenance);
            _tmpIsMaintenance = _tmp_6 != 0;
            final boolean _tmpIsComingSoon;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsComingSoon);
            _tmpIsComingSoon = _tmp_7 != 0;
            final VendorTypeEnum _tmpVendorType;
            final String _tmp_8;
            // The enum decoder receives the stored string or null; what null or an unrecognised
            // string becomes is left entirely to the converter.
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfVendorType);
            }
            _tmpVendorType = __enumConverter.toVendorType(_tmp_8);
            final StationStatusEnum _tmpStatus;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __enumConverter.toStationStatus(_tmp_9);
            final StationStatusEnum _tmpStoreStatus;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfStoreStatus);
            }
            _tmpStoreStatus = __enumConverter.toStationStatus(_tmp_10);
            // Geofence doubles are read without an isNull check, matching the write side, which
            // always binds them.
            final double _tmpGeofenceLatitude;
            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
            final StationStatusEnum _tmpConciergeStatus;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfConciergeStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfConciergeStatus);
            }
            _tmpConciergeStatus = __enumConverter.toStationStatus(_tmp_11);
            final StationStatusEnum _tmpEvChargingStatus;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfEvChargingStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfEvChargingStatus);
            }
            _tmpEvChargingStatus = __enumConverter.toStationStatus(_tmp_12);
            final StationStatusEnum _tmpSendParcelStatus;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSendParcelStatus)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfSendParcelStatus);
            }
            _tmpSendParcelStatus = __enumConverter.toStationStatus(_tmp_13);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_14;
            // The single stored string is expanded back into the operating-hour list by the
            // converter, mirroring operatingHourListToString on write.
            if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfOperatingHours);
            }
            _tmpOperatingHours = __enumConverter.toOperatingHourList(_tmp_14);
            final boolean _tmpIsOperating24Hours;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
            _tmpIsOperating24Hours = _tmp_15 != 0;
            final String _tmpEvStationId;
            // evStationId is the one plain nullable column: NULL reads back as a Java null with no
            // converter involved.
            if (_cursor.isNull(_cursorIndexOfEvStationId)) {
              _tmpEvStationId = null;
            } else {
              _tmpEvStationId = _cursor.getString(_cursorIndexOfEvStationId);
            }
            // Arguments follow the table's column order; any change to Station's constructor
            // parameters must be mirrored in every construction call in this class.
            _result = new Station(_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsActive,_tmpIsMaintenance,_tmpIsComingSoon,_tmpVendorType,_tmpStatus,_tmpStoreStatus,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpConciergeStatus,_tmpEvChargingStatus,_tmpSendParcelStatus,_tmpOperatingHours,_tmpIsOperating24Hours,_tmpEvStationId);
          } else {
            // A missing id is not an error here; the caller receives null.
            _result = null;
          }
          return _result;
        } finally {
          // Released only after the row is fully decoded, because the cursor belongs to this
          // statement's query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the lookup when collected and again after each change to the Station
  // table, emitting the current row or null.
  @Override
  public Flow<Station> observeStation(String id) {
    final String _sql = "SELECT * FROM Station WHERE id = ?";
    // One statement is acquired per Flow, not per emission, since the callable re-runs it on every
    // invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // Only Station is observed, so each insert, update or delete anywhere in that table triggers a
    // re-query, even for other ids.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Station"}, new Callable<Station>() {
      @Override
      public Station call() throws Exception {
        // A null cancellation signal is passed, so a query already running finishes even if
        // collection stops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups and decoding match getStationById; a change to one reader's mapping
          // must be copied to the others.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
          final int _cursorIndexOfIsComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isComingSoon");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "storeStatus");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfConciergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "conciergeStatus");
          final int _cursorIndexOfEvChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "evChargingStatus");
          final int _cursorIndexOfSendParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendParcelStatus");
          final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
          final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
          final int _cursorIndexOfEvStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "evStationId");
          final Station _result;
          // A row deleted after collection started makes the next emission null rather than ending
          // the Flow.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Date _tmpCreatedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            // A NULL creation date throws here, which terminates the Flow with that exception
            // rather than skipping the row.
            final Date _tmp_1 = __dateConverter.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_1;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_3;
            }
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsMaintenance;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMaintenance);
            _tmpIsMaintenance = _tmp_5 != 0;
            final boolean _tmpIsComingSoon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsComingSoon);
            _tmpIsComingSoon = _tmp_6 != 0;
            final VendorTypeEnum _tmpVendorType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVendorType);
            }
            _tmpVendorType = __enumConverter.toVendorType(_tmp_7);
            final StationStatusEnum _tmpStatus;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __enumConverter.toStationStatus(_tmp_8);
            final StationStatusEnum _tmpStoreStatus;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfStoreStatus);
            }
            _tmpStoreStatus = __enumConverter.toStationStatus(_tmp_9);
            final double _tmpGeofenceLatitude;
            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
            final StationStatusEnum _tmpConciergeStatus;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConciergeStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConciergeStatus);
            }
            _tmpConciergeStatus = __enumConverter.toStationStatus(_tmp_10);
            final StationStatusEnum _tmpEvChargingStatus;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfEvChargingStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfEvChargingStatus);
            }
            _tmpEvChargingStatus = __enumConverter.toStationStatus(_tmp_11);
            final StationStatusEnum _tmpSendParcelStatus;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSendParcelStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSendParcelStatus);
            }
            _tmpSendParcelStatus = __enumConverter.toStationStatus(_tmp_12);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfOperatingHours);
            }
            // Operating hours decode through the same converter call as in the suspend lookup.
            _tmpOperatingHours = __enumConverter.toOperatingHourList(_tmp_13);
            final boolean _tmpIsOperating24Hours;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
            _tmpIsOperating24Hours = _tmp_14 != 0;
            final String _tmpEvStationId;
            if (_cursor.isNull(_cursorIndexOfEvStationId)) {
              _tmpEvStationId = null;
            } else {
              _tmpEvStationId = _cursor.getString(_cursorIndexOfEvStationId);
            }
            // Each re-run builds a fresh Station, so collectors never see an object mutated by a
            // later emission.
            _result = new Station(_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsActive,_tmpIsMaintenance,_tmpIsComingSoon,_tmpVendorType,_tmpStatus,_tmpStoreStatus,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpConciergeStatus,_tmpEvChargingStatus,_tmpSendParcelStatus,_tmpOperatingHours,_tmpIsOperating24Hours,_tmpEvStationId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for the next re-run.
          _cursor.close();
        }
      }

      // The pooled statement is returned when this callable is garbage-collected, which ties its
      // lifetime to the Flow rather than to any single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits stations filtered by the currently selected features, re-querying whenever stations,
  // their feature links or the features themselves change.
  @Override
  public Flow<List<Station>> observeStations() {
    // The LEFT JOINs keep stations with no links, GROUP BY gives one row per station, and HAVING
    // compares how many selected features it links to with how many exist; with selected rows
    // flagged 1, two selected features keep a station linked to both (sum 2) and drop one linked
    // to one (sum 1), while no selections keep every station (0 equals 0).
    final String _sql = "SELECT Station.*\n"
            + "    FROM Station\n"
            + "    LEFT JOIN StationFeatureJoin ON Station.id=stationId\n"
            + "    LEFT JOIN StationFeature ON StationFeature.id=featureId\n"
            + "    GROUP BY Station.id\n"
            + "    HAVING COALESCE(SUM(isSelected), 0) = (SELECT COUNT(*) FROM StationFeature WHERE isselected=1)";
    // No placeholders: the filter depends only on table contents, so the statement needs no
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are observed because a change in any of them can alter which stations pass
    // the HAVING clause.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Station","StationFeatureJoin","StationFeature"}, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT Station.* keeps only Station's own columns, so the lookup of "id" resolves to
          // the station id and not the feature id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
          final int _cursorIndexOfIsComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isComingSoon");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "storeStatus");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfConciergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "conciergeStatus");
          final int _cursorIndexOfEvChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "evChargingStatus");
          final int _cursorIndexOfSendParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendParcelStatus");
          final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
          final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
          final int _cursorIndexOfEvStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "evStationId");
          // getCount sizes the list up front; no matching station gives an empty list, never null.
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each grouped station
          // exactly once.
          while (_cursor.moveToNext()) {
            final Station _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Date _tmpCreatedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmp_1 = __dateConverter.toDate(_tmp);
            if (_tmp_1 == null) {
              // One row with a NULL date throws and ends the emission for the whole list, not just
              // that station.
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_1;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_3;
            }
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsMaintenance;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMaintenance);
            _tmpIsMaintenance = _tmp_5 != 0;
            final boolean _tmpIsComingSoon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsComingSoon);
            _tmpIsComingSoon = _tmp_6 != 0;
            final VendorTypeEnum _tmpVendorType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVendorType);
            }
            _tmpVendorType = __enumConverter.toVendorType(_tmp_7);
            final StationStatusEnum _tmpStatus;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
            }
            // Status decoding uses the shared station-status decoder, the same one used for the
            // other four status columns.
            _tmpStatus = __enumConverter.toStationStatus(_tmp_8);
            final StationStatusEnum _tmpStoreStatus;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfStoreStatus);
            }
            _tmpStoreStatus = __enumConverter.toStationStatus(_tmp_9);
            final double _tmpGeofenceLatitude;
            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
            final StationStatusEnum _tmpConciergeStatus;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConciergeStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConciergeStatus);
            }
            _tmpConciergeStatus = __enumConverter.toStationStatus(_tmp_10);
            final StationStatusEnum _tmpEvChargingStatus;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfEvChargingStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfEvChargingStatus);
            }
            _tmpEvChargingStatus = __enumConverter.toStationStatus(_tmp_11);
            final StationStatusEnum _tmpSendParcelStatus;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSendParcelStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSendParcelStatus);
            }
            _tmpSendParcelStatus = __enumConverter.toStationStatus(_tmp_12);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfOperatingHours);
            }
            // Here the stored operating hours are decoded, unlike getStations, which selects a
            // null in their place.
            _tmpOperatingHours = __enumConverter.toOperatingHourList(_tmp_13);
            final boolean _tmpIsOperating24Hours;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
            _tmpIsOperating24Hours = _tmp_14 != 0;
            final String _tmpEvStationId;
            if (_cursor.isNull(_cursorIndexOfEvStationId)) {
              _tmpEvStationId = null;
            } else {
              _tmpEvStationId = _cursor.getString(_cursorIndexOfEvStationId);
            }
            _item = new Station(_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsActive,_tmpIsMaintenance,_tmpIsComingSoon,_tmpVendorType,_tmpStatus,_tmpStoreStatus,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpConciergeStatus,_tmpEvChargingStatus,_tmpSendParcelStatus,_tmpOperatingHours,_tmpIsOperating24Hours,_tmpEvStationId);
            // Rows are appended in cursor order; the SQL has no ORDER BY, so the order is whatever
            // SQLite's grouping produces.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run; the pooled statement stays for re-runs until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when this callable is garbage-collected, which ties the statement's lifetime to
        // the Flow.
        _statement.release();
      }
    });
  }

  // Same feature filter and the same three observed tables as observeStations, but with an
  // explicit column list that blanks out the stored operating hours.
  @Override
  public Flow<List<Station>> getStations() {
    // The column list is spelled out and operatingHours is replaced by a literal null, so every
    // emitted Station gets whatever toOperatingHourList returns for null instead of its stored
    // hours.
    final String _sql = "SELECT\n"
            + "        Station.id,\n"
            + "        Station.latitude,\n"
            + "        Station.longitude,\n"
            + "        Station.name,\n"
            + "        Station.address,\n"
            + "        Station.createdDate,\n"
            + "        Station.updatedDate,\n"
            + "        Station.isActive,\n"
            + "        Station.isMaintenance,\n"
            + "        Station.isComingSoon,\n"
            + "        Station.vendorType,\n"
            + "        Station.status,\n"
            + "        Station.storeStatus,\n"
            + "        Station.geofenceLatitude,\n"
            + "        Station.geofenceLongitude,\n"
            + "        Station.geofenceRadius,\n"
            + "        Station.conciergeStatus,\n"
            + "        Station.evChargingStatus,\n"
            + "        Station.sendParcelStatus,\n"
            + "        null as operatingHours,\n"
            + "        Station.isOperating24Hours,\n"
            + "        Station.evStationId\n"
            + "    FROM Station\n"
            + "    LEFT JOIN StationFeatureJoin ON Station.id=stationId\n"
            + "    LEFT JOIN StationFeature ON StationFeature.id=featureId\n"
            + "    GROUP BY Station.id\n"
            + "    HAVING COALESCE(SUM(isSelected), 0) = (SELECT COUNT(*) FROM StationFeature WHERE isselected=1)";
    // No parameters to bind; the statement lives as long as the Flow, as in the other observers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Station","StationFeatureJoin","StationFeature"}, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        // Reads use fixed positions 0 to 21 matching the SELECT list order; adding or reordering a
        // selected column shifts every later index and silently misreads fields.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Station _item;
            final String _tmpId;
            // Position 0 is Station.id, 1 and 2 latitude and longitude, 3 and 4 name and address.
            _tmpId = _cursor.getString(0);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(1);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(2);
            final String _tmpName;
            _tmpName = _cursor.getString(3);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(4);
            final Date _tmpCreatedDate;
            final Long _tmp;
            // Positions 5 and 6 are the two dates, with the same NULL-to-exception rule as the
            // name-based readers.
            if (_cursor.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(5);
            }
            final Date _tmp_1 = __dateConverter.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_1;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(6);
            }
            final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_3;
            }
            final boolean _tmpIsActive;
            final int _tmp_4;
            // Positions 7 to 9 are the three flags; any non-zero value decodes as true.
            _tmp_4 = _cursor.getInt(7);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsMaintenance;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(8);
            _tmpIsMaintenance = _tmp_5 != 0;
            final boolean _tmpIsComingSoon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(9);
            _tmpIsComingSoon = _tmp_6 != 0;
            final VendorTypeEnum _tmpVendorType;
            final String _tmp_7;
            // Positions 10 to 12 are vendor type, status and store status, each decoded through
            // the shared converter.
            if (_cursor.isNull(10)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(10);
            }
            _tmpVendorType = __enumConverter.toVendorType(_tmp_7);
            final StationStatusEnum _tmpStatus;
            final String _tmp_8;
            if (_cursor.isNull(11)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(11);
            }
            _tmpStatus = __enumConverter.toStationStatus(_tmp_8);
            final StationStatusEnum _tmpStoreStatus;
            final String _tmp_9;
            if (_cursor.isNull(12)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(12);
            }
            _tmpStoreStatus = __enumConverter.toStationStatus(_tmp_9);
            final double _tmpGeofenceLatitude;
            // Positions 13 to 15 are the geofence latitude, longitude and radius, read without
            // null checks.
            _tmpGeofenceLatitude = _cursor.getDouble(13);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(14);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(15);
            final StationStatusEnum _tmpConciergeStatus;
            final String _tmp_10;
            // Positions 16 to 18 are the concierge, EV charging and send-parcel statuses.
            if (_cursor.isNull(16)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(16);
            }
            _tmpConciergeStatus = __enumConverter.toStationStatus(_tmp_10);
            final StationStatusEnum _tmpEvChargingStatus;
            final String _tmp_11;
            if (_cursor.isNull(17)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(17);
            }
            _tmpEvChargingStatus = __enumConverter.toStationStatus(_tmp_11);
            final StationStatusEnum _tmpSendParcelStatus;
            final String _tmp_12;
            if (_cursor.isNull(18)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(18);
            }
            _tmpSendParcelStatus = __enumConverter.toStationStatus(_tmp_12);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_13;
            // Position 19 is the null literal from the SELECT, so isNull is true for every row
            // here and the converter always receives null.
            if (_cursor.isNull(19)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(19);
            }
            _tmpOperatingHours = __enumConverter.toOperatingHourList(_tmp_13);
            final boolean _tmpIsOperating24Hours;
            final int _tmp_14;
            // Position 20 is the 24-hour flag and position 21 the nullable evStationId.
            _tmp_14 = _cursor.getInt(20);
            _tmpIsOperating24Hours = _tmp_14 != 0;
            final String _tmpEvStationId;
            if (_cursor.isNull(21)) {
              _tmpEvStationId = null;
            } else {
              _tmpEvStationId = _cursor.getString(21);
            }
            _item = new Station(_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsActive,_tmpIsMaintenance,_tmpIsComingSoon,_tmpVendorType,_tmpStatus,_tmpStoreStatus,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpConciergeStatus,_tmpEvChargingStatus,_tmpSendParcelStatus,_tmpOperatingHours,_tmpIsOperating24Hours,_tmpEvStationId);
            // Rows are collected in cursor order, one Station per grouped station id.
            _result.add(_item);
          }
          return _result;
        } finally {
          // As with the other observers, only the cursor is closed per run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is deferred to garbage collection of the callable, matching the other observers.
        _statement.release();
      }
    });
  }

  // Emits every row of the Station table unfiltered, re-querying on each Station change; the
  // feature tables are not observed, so feature selection has no effect here.
  @Override
  public Flow<List<Station>> getFavouriteStations() {
    final String _sql = "SELECT * FROM Station";
    // No arguments are bound, so the same statement serves every re-run of this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Station"}, new Callable<List<Station>>() {
      @Override
      public List<Station> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookups, so SELECT * stays correct even if the table's column order
          // changes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
          final int _cursorIndexOfIsComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isComingSoon");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "storeStatus");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfConciergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "conciergeStatus");
          final int _cursorIndexOfEvChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "evChargingStatus");
          final int _cursorIndexOfSendParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendParcelStatus");
          final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
          final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
          final int _cursorIndexOfEvStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "evStationId");
          // An empty table produces an empty list emission, not null.
          final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Station _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Date _tmpCreatedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final Date _tmp_1 = __dateConverter.toDate(_tmp);
            // A NULL or unconvertible creation date in any row ends the Flow with
            // IllegalStateException.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedDate = _tmp_1;
            }
            final Date _tmpUpdatedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
            }
            final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdatedDate = _tmp_3;
            }
            final boolean _tmpIsActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_4 != 0;
            final boolean _tmpIsMaintenance;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMaintenance);
            _tmpIsMaintenance = _tmp_5 != 0;
            final boolean _tmpIsComingSoon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsComingSoon);
            _tmpIsComingSoon = _tmp_6 != 0;
            final VendorTypeEnum _tmpVendorType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVendorType);
            }
            _tmpVendorType = __enumConverter.toVendorType(_tmp_7);
            final StationStatusEnum _tmpStatus;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __enumConverter.toStationStatus(_tmp_8);
            final StationStatusEnum _tmpStoreStatus;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfStoreStatus);
            }
            _tmpStoreStatus = __enumConverter.toStationStatus(_tmp_9);
            final double _tmpGeofenceLatitude;
            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
            final double _tmpGeofenceLongitude;
            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
            final double _tmpGeofenceRadius;
            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
            final StationStatusEnum _tmpConciergeStatus;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConciergeStatus)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConciergeStatus);
            }
            _tmpConciergeStatus = __enumConverter.toStationStatus(_tmp_10);
            final StationStatusEnum _tmpEvChargingStatus;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfEvChargingStatus)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfEvChargingStatus);
            }
            _tmpEvChargingStatus = __enumConverter.toStationStatus(_tmp_11);
            final StationStatusEnum _tmpSendParcelStatus;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSendParcelStatus)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSendParcelStatus);
            }
            _tmpSendParcelStatus = __enumConverter.toStationStatus(_tmp_12);
            final List<OperatingHour> _tmpOperatingHours;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfOperatingHours);
            }
            // Stored operating hours are decoded here, as in observeStations.
            _tmpOperatingHours = __enumConverter.toOperatingHourList(_tmp_13);
            final boolean _tmpIsOperating24Hours;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
            _tmpIsOperating24Hours = _tmp_14 != 0;
            final String _tmpEvStationId;
            if (_cursor.isNull(_cursorIndexOfEvStationId)) {
              _tmpEvStationId = null;
            } else {
              _tmpEvStationId = _cursor.getString(_cursorIndexOfEvStationId);
            }
            _item = new Station(_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsActive,_tmpIsMaintenance,_tmpIsComingSoon,_tmpVendorType,_tmpStatus,_tmpStoreStatus,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpConciergeStatus,_tmpEvChargingStatus,_tmpSendParcelStatus,_tmpOperatingHours,_tmpIsOperating24Hours,_tmpEvStationId);
            // Each row becomes one Station appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed per run; the statement stays open until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Statement released when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Blocking lookup by id on the caller's thread; returns the Station or null, with the same
  // decoding as getStationById.
  @Override
  public Station findStation(String id) {
    final String _sql = "SELECT * FROM Station WHERE id = ?";
    // Acquired per call and released in the finally below, unlike the Flow readers, which hold
    // theirs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // Throws if called from inside a suspending transaction, where a blocking query on this thread
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal: once started, the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
      final int _cursorIndexOfIsComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isComingSoon");
      final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStoreStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "storeStatus");
      final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
      final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
      final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
      final int _cursorIndexOfConciergeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "conciergeStatus");
      final int _cursorIndexOfEvChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "evChargingStatus");
      final int _cursorIndexOfSendParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendParcelStatus");
      final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
      final int _cursorIndexOfIsOperating24Hours = CursorUtil.getColumnIndexOrThrow(_cursor, "isOperating24Hours");
      final int _cursorIndexOfEvStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "evStationId");
      final Station _result;
      // With WHERE id = ? only the first row is read; an unknown id skips decoding and yields
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final Date _tmpCreatedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final Date _tmp_1 = __dateConverter.toDate(_tmp);
        if (_tmp_1 == null) {
          // A NULL creation date throws IllegalStateException straight to the caller of
          // findStation.
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreatedDate = _tmp_1;
        }
        final Date _tmpUpdatedDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        final Date _tmp_3 = __dateConverter.toDate(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpUpdatedDate = _tmp_3;
        }
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final boolean _tmpIsMaintenance;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMaintenance);
        _tmpIsMaintenance = _tmp_5 != 0;
        final boolean _tmpIsComingSoon;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsComingSoon);
        _tmpIsComingSoon = _tmp_6 != 0;
        final VendorTypeEnum _tmpVendorType;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVendorType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVendorType);
        }
        _tmpVendorType = __enumConverter.toVendorType(_tmp_7);
        final StationStatusEnum _tmpStatus;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __enumConverter.toStationStatus(_tmp_8);
        final StationStatusEnum _tmpStoreStatus;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfStoreStatus)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfStoreStatus);
        }
        _tmpStoreStatus = __enumConverter.toStationStatus(_tmp_9);
        final double _tmpGeofenceLatitude;
        _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
        final double _tmpGeofenceLongitude;
        _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
        final double _tmpGeofenceRadius;
        _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
        final StationStatusEnum _tmpConciergeStatus;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfConciergeStatus)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfConciergeStatus);
        }
        _tmpConciergeStatus = __enumConverter.toStationStatus(_tmp_10);
        final StationStatusEnum _tmpEvChargingStatus;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfEvChargingStatus)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfEvChargingStatus);
        }
        _tmpEvChargingStatus = __enumConverter.toStationStatus(_tmp_11);
        final StationStatusEnum _tmpSendParcelStatus;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfSendParcelStatus)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfSendParcelStatus);
        }
        _tmpSendParcelStatus = __enumConverter.toStationStatus(_tmp_12);
        final List<OperatingHour> _tmpOperatingHours;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfOperatingHours);
        }
        // Operating hours decode from their stored string as in the other name-based readers.
        _tmpOperatingHours = __enumConverter.toOperatingHourList(_tmp_13);
        final boolean _tmpIsOperating24Hours;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsOperating24Hours);
        _tmpIsOperating24Hours = _tmp_14 != 0;
        final String _tmpEvStationId;
        if (_cursor.isNull(_cursorIndexOfEvStationId)) {
          _tmpEvStationId = null;
        } else {
          _tmpEvStationId = _cursor.getString(_cursorIndexOfEvStationId);
        }
        _result = new Station(_tmpId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpAddress,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsActive,_tmpIsMaintenance,_tmpIsComingSoon,_tmpVendorType,_tmpStatus,_tmpStoreStatus,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpConciergeStatus,_tmpEvChargingStatus,_tmpSendParcelStatus,_tmpOperatingHours,_tmpIsOperating24Hours,_tmpEvStationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released right after the cursor closes, so repeated calls do not grow the pool's
      // outstanding entries.
      _statement.release();
    }
  }

  // Blocking insert of any number of stations in one transaction; returns their row ids in
  // argument order.
  @Override
  public List<Long> insert(Station... stations) {
    // Guard first, so a misuse inside a suspending transaction fails before a transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty argument array inserts nothing and returns an empty list; an existing id is
      // replaced rather than rejected.
      final List<Long> _result = __insertionAdapterOfStation.insertAndReturnIdsList(stations);
      __db.setTransactionSuccessful();
      // Marking success before returning lets endTransaction commit; an exception above skips this
      // and rolls back every row of the call.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking update of the row whose id matches station's id, using the ABORT conflict form.
  @Override
  public void update(Station station) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is discarded, so updating an id that is not
      // stored completes quietly with no row changed.
      __updateAdapterOfStation.handle(station);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; it commits only if the line above marked it successful.
      __db.endTransaction();
    }
  }

  // Reports no converter classes that must be supplied from outside; both converters used here are
  // created in this class's own field initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking delete by the entity's id inside a transaction; deleting an id that is not stored
  // changes nothing and does not throw.
  @Override
  public void delete(final Station entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id, so the rest of the entity's fields do not affect which row is
      // removed.
      __deletionAdapterOfStation.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending counterpart of update, run through CoroutinesRoom.execute on the transaction
  // executor.
  @Override
  public Object updateSuspend(final Station entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same ABORT update as the blocking method; a constraint failure throws out of the
          // callable and resumes the caller with that exception.
          __updateAdapterOfStation.handle(entity);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspend function completes with, since the update
          // itself returns nothing.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending counterpart of delete, run on the transaction executor with its own explicit
  // transaction.
  @Override
  public Object deleteSuspend(final Station entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row whose id matches entity's id; a missing row leaves the table
          // unchanged.
          __deletionAdapterOfStation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every path, committing only after setTransactionSuccessful
          // ran.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
