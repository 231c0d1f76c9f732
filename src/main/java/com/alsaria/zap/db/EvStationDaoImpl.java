/*
 * Room data-access implementation for the EvStation table that turns EvStation objects into rows
 * and back. The constructor prepares insert, delete and update adapters whose SQL and bind steps
 * share one 21-column layout. Enum, status and connector-list fields pass through an
 * EvConnectorConverter on the way in and on the way out. Blocking write methods run on the
 * caller's thread inside a database transaction, and the suspend variants hand the same work to
 * CoroutinesRoom.execute. observeStation returns a Flow that re-queries one station whenever the
 * table changes.
 */
package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.alsaria.zap.db.converter.EvConnectorConverter;
import com.alsaria.zap.db.model.EvStation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.ev_charging.ConnectorAggregatedStatus;
import my.setel.client.model.stations.EvVendorTypeEnum;
import my.setel.client.model.stations.StationStatusEnum;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EvStationDaoImpl extends EvStationDao {
  // Database that every adapter and shared statement is bound to; it also supplies the begin,
  // success and end transaction calls used by each write method.
  private final RoomDatabase __db;

  // One converter instance is used both when binding the enum, status and connector-list fields
  // and when rebuilding them from a cursor.
  private final EvConnectorConverter evStationConverters = new EvConnectorConverter();

  // Writes whole rows with INSERT OR REPLACE, so a conflict on a unique or primary key replaces
  // the stored row instead of failing.
  private final EntityInsertionAdapter<EvStation> __insertionAdapterOfEvStation;

  // Deletes by id alone; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<EvStation> __deletionAdapterOfEvStation;

  // Full-row update that resolves constraint conflicts by replacing the conflicting row, unlike
  // the OR ABORT adapter that update and updateSuspend use.
  private final EntityDeletionOrUpdateAdapter<EvStation> __updateOrReplaceAdapterOfEvStation;

  // Full-row update with OR ABORT: a constraint violation aborts the statement, and the exception
  // reaches the caller and rolls back its transaction.
  private final EntityDeletionOrUpdateAdapter<EvStation> __updateAdapterOfEvStation;

  // Shared statement that deletes the row whose id is bound to its single placeholder.
  private final SharedSQLiteStatement __deleteByIdQuery;

  // Shared statement that empties the EvStation table with one DELETE that has no WHERE clause.
  private final SharedSQLiteStatement __deleteAllQuery;

  public EvStationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions 1 to 21 follow the column list in createQuery. Adding or reordering a
    // column therefore means changing both the SQL and every bind index below, here and in both
    // update adapters.
    this.__insertionAdapterOfEvStation = new EntityInsertionAdapter<EvStation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `EvStation` (`id`,`vendorType`,`name`,`address`,`latitude`,`longitude`,`geofenceLatitude`,`geofenceLongitude`,`geofenceRadius`,`status`,`createdAt`,`updatedAt`,`remark`,`minKilowatt`,`maxKilowatt`,`connectorsAggregatedStatus`,`serviceFee`,`roamingFeePercentage`,`roamingFeeFlatRate`,`ctsMerchantId`,`shortDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvStation entity) {
        // id, name, address, createdAt and updatedAt are bound without a null check, so the entity
        // must supply non-null values for them.
        statement.bindString(1, entity.getId());
        // The enum is stored as text. A null from the converter becomes SQL NULL rather than a
        // string, and status below follows the same rule.
        final String _tmp = evStationConverters.vendorTypeToString(entity.getVendorType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getAddress());
        statement.bindDouble(5, entity.getLatitude());
        statement.bindDouble(6, entity.getLongitude());
        statement.bindDouble(7, entity.getGeofenceLatitude());
        statement.bindDouble(8, entity.getGeofenceLongitude());
        statement.bindDouble(9, entity.getGeofenceRadius());
        final String _tmp_1 = evStationConverters.stationStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        statement.bindString(11, entity.getCreatedAt());
        statement.bindString(12, entity.getUpdatedAt());
        // remark is the only plain nullable String among the first 15 columns, so it gets an
        // explicit NULL when absent.
        if (entity.getRemark() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemark());
        }
        // Kilowatt values are written with bindDouble, and observeStation reads them back with
        // getFloat.
        statement.bindDouble(14, entity.getMinKilowatt());
        statement.bindDouble(15, entity.getMaxKilowatt());
        // The connector status list is serialized into one JSON text column and rebuilt by
        // fromConnectorStatusJson when read.
        final String _tmp_2 = evStationConverters.toConnectorStatusJson(entity.getConnectorsAggregatedStatus());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        // The three fee fields are boxed and nullable, so each one gets an explicit NULL instead
        // of a number when absent.
        if (entity.getServiceFee() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getServiceFee());
        }
        if (entity.getRoamingFeePercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getRoamingFeePercentage());
        }
        if (entity.getRoamingFeeFlatRate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getRoamingFeeFlatRate());
        }
        if (entity.getCtsMerchantId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCtsMerchantId());
        }
        if (entity.getShortDesc() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getShortDesc());
        }
      }
    };
    this.__deletionAdapterOfEvStation = new EntityDeletionOrUpdateAdapter<EvStation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EvStation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvStation entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateOrReplaceAdapterOfEvStation = new EntityDeletionOrUpdateAdapter<EvStation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `EvStation` SET `id` = ?,`vendorType` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`remark` = ?,`minKilowatt` = ?,`maxKilowatt` = ?,`connectorsAggregatedStatus` = ?,`serviceFee` = ?,`roamingFeePercentage` = ?,`roamingFeeFlatRate` = ?,`ctsMerchantId` = ?,`shortDesc` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvStation entity) {
        // Binds the same 21 values as the insert adapter, then binds the id again at position 22
        // for the WHERE clause, so the row is found by the entity's own id. An entity whose id
        // matches no row updates nothing.
        statement.bindString(1, entity.getId());
        final String _tmp = evStationConverters.vendorTypeToString(entity.getVendorType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getAddress());
        statement.bindDouble(5, entity.getLatitude());
        statement.bindDouble(6, entity.getLongitude());
        statement.bindDouble(7, entity.getGeofenceLatitude());
        statement.bindDouble(8, entity.getGeofenceLongitude());
        statement.bindDouble(9, entity.getGeofenceRadius());
        final String _tmp_1 = evStationConverters.stationStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        statement.bindString(11, entity.getCreatedAt());
        statement.bindString(12, entity.getUpdatedAt());
        if (entity.getRemark() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemark());
        }
        statement.bindDouble(14, entity.getMinKilowatt());
        statement.bindDouble(15, entity.getMaxKilowatt());
        final String _tmp_2 = evStationConverters.toConnectorStatusJson(entity.getConnectorsAggregatedStatus());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        if (entity.getServiceFee() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getServiceFee());
        }
        if (entity.getRoamingFeePercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getRoamingFeePercentage());
        }
        if (entity.getRoamingFeeFlatRate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getRoamingFeeFlatRate());
        }
        if (entity.getCtsMerchantId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCtsMerchantId());
        }
        if (entity.getShortDesc() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getShortDesc());
        }
        statement.bindString(22, entity.getId());
      }
    };
    this.__updateAdapterOfEvStation = new EntityDeletionOrUpdateAdapter<EvStation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `EvStation` SET `id` = ?,`vendorType` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`remark` = ?,`minKilowatt` = ?,`maxKilowatt` = ?,`connectorsAggregatedStatus` = ?,`serviceFee` = ?,`roamingFeePercentage` = ?,`roamingFeeFlatRate` = ?,`ctsMerchantId` = ?,`shortDesc` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EvStation entity) {
        // Binding is identical to the update-or-replace adapter; only the conflict clause in the
        // SQL differs.
        statement.bindString(1, entity.getId());
        final String _tmp = evStationConverters.vendorTypeToString(entity.getVendorType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getAddress());
        statement.bindDouble(5, entity.getLatitude());
        statement.bindDouble(6, entity.getLongitude());
        statement.bindDouble(7, entity.getGeofenceLatitude());
        statement.bindDouble(8, entity.getGeofenceLongitude());
        statement.bindDouble(9, entity.getGeofenceRadius());
        final String _tmp_1 = evStationConverters.stationStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        statement.bindString(11, entity.getCreatedAt());
        statement.bindString(12, entity.getUpdatedAt());
        if (entity.getRemark() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemark());
        }
        statement.bindDouble(14, entity.getMinKilowatt());
        statement.bindDouble(15, entity.getMaxKilowatt());
        final String _tmp_2 = evStationConverters.toConnectorStatusJson(entity.getConnectorsAggregatedStatus());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        if (entity.getServiceFee() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getServiceFee());
        }
        if (entity.getRoamingFeePercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getRoamingFeePercentage());
        }
        if (entity.getRoamingFeeFlatRate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getRoamingFeeFlatRate());
        }
        if (entity.getCtsMerchantId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCtsMerchantId());
        }
        if (entity.getShortDesc() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getShortDesc());
        }
        statement.bindString(22, entity.getId());
      }
    };
    this.__deleteByIdQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EvStation WHERE id = ?";
        return _query;
      }
    };
    this.__deleteAllQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EvStation";
        return _query;
      }
    };
  }

  // Returns an empty list: the converters this class uses are created as its own fields rather
  // than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list in one transaction and returns one row id per station, in list order.
  // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls every row
  // back. CoroutinesRoom.execute with inTransaction true runs the callable away from the caller's
  // coroutine and returns either the result or the suspension marker that the Kotlin continuation
  // expects.
  @Override
  public Object insertAllSuspend(final List<? extends EvStation> stations,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList executes the prepared INSERT once per element and reuses one
          // compiled statement.
          final List<Long> _result = __insertionAdapterOfEvStation.insertAndReturnIdsList(stations);
          // Success is marked only after every insert returns; this is what lets endTransaction
          // commit instead of rolling back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The SQL and its single argument are bound once, before the Flow exists, and each emission
  // re-runs the callable against that same statement. createFlow watches the EvStation table name,
  // so any write to that table, not only to this station's row, triggers a fresh query.
  @NonNull
  @Override
  public Flow<EvStation> observeStation(@NonNull final String stationId) {
    final String _sql = "SELECT * FROM EvStation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite placeholders are 1-based.
    _statement.bindString(_argIndex, stationId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"EvStation"}, new Callable<EvStation>() {
      @Override
      @Nullable
      public EvStation call() throws Exception {
        // Column positions are looked up by name because SELECT * gives no fixed order; a missing
        // column throws instead of reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
          final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
          final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfMinKilowatt = CursorUtil.getColumnIndexOrThrow(_cursor, "minKilowatt");
          final int _cursorIndexOfMaxKilowatt = CursorUtil.getColumnIndexOrThrow(_cursor, "maxKilowatt");
          final int _cursorIndexOfConnectorsAggregatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectorsAggregatedStatus");
          final int _cursorIndexOfServiceFee = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceFee");
          final int _cursorIndexOfRoamingFeePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "roamingFeePercentage");
          final int _cursorIndexOfRoamingFeeFlatRate = CursorUtil.getColumnIndexOrThrow(_cursor, "roamingFeeFlatRate");
          final int _cursorIndexOfCtsMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "ctsMerchantId");
          final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
          final EvStation _result;
          // Only the first row is read. An empty result makes the Flow emit null, for example when
          // the id is unknown or the station has been deleted.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmp;
            // Nullable text columns are checked with isNull first, so the converters and the
            // constructor receive a real null.
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVendorType);
            }
            final EvVendorTypeEnum _tmpVendorType = evStationConverters.toVendorType(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            final StationStatusEnum _tmpStatus = evStationConverters.toStationStatus(_tmp_1);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            // The value is stored as REAL through bindDouble but narrowed to float here, matching
            // the float that the EvStation constructor takes.
            final float _tmpMinKilowatt;
            _tmpMinKilowatt = _cursor.getFloat(_cursorIndexOfMinKilowatt);
            final float _tmpMaxKilowatt;
            _tmpMaxKilowatt = _cursor.getFloat(_cursorIndexOfMaxKilowatt);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConnectorsAggregatedStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfConnectorsAggregatedStatus);
            }
            final List<ConnectorAggregatedStatus> _tmpConnectorsAggregatedStatus = evStationConverters.fromConnectorStatusJson(_tmp_2);
            // Boxed Float lets a NULL fee column come back as null.
            final Float _tmpServiceFee;
            if (_cursor.isNull(_cursorIndexOfServiceFee)) {
              _tmpServiceFee = null;
            } else {
              _tmpServiceFee = _cursor.getFloat(_cursorIndexOfServiceFee);
            }
            final Float _tmpRoamingFeePercentage;
            if (_cursor.isNull(_cursorIndexOfRoamingFeePercentage)) {
              _tmpRoamingFeePercentage = null;
            } else {
              _tmpRoamingFeePercentage = _cursor.getFloat(_cursorIndexOfRoamingFeePercentage);
            }
            final Float _tmpRoamingFeeFlatRate;
            if (_cursor.isNull(_cursorIndexOfRoamingFeeFlatRate)) {
              _tmpRoamingFeeFlatRate = null;
            } else {
              _tmpRoamingFeeFlatRate = _cursor.getFloat(_cursorIndexOfRoamingFeeFlatRate);
            }
            final String _tmpCtsMerchantId;
            if (_cursor.isNull(_cursorIndexOfCtsMerchantId)) {
              _tmpCtsMerchantId = null;
            } else {
              _tmpCtsMerchantId = _cursor.getString(_cursorIndexOfCtsMerchantId);
            }
            final String _tmpShortDesc;
            if (_cursor.isNull(_cursorIndexOfShortDesc)) {
              _tmpShortDesc = null;
            } else {
              _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
            }
            // The argument order must match the parameter order of EvStation. Swapping two
            // arguments of the same type, such as latitude and longitude, would still compile but
            // would map the data wrongly.
            _result = new EvStation(_tmpId,_tmpVendorType,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpGeofenceLatitude,_tmpGeofenceLongitude,_tmpGeofenceRadius,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRemark,_tmpMinKilowatt,_tmpMaxKilowatt,_tmpConnectorsAggregatedStatus,_tmpServiceFee,_tmpRoamingFeePercentage,_tmpRoamingFeeFlatRate,_tmpCtsMerchantId,_tmpShortDesc);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a converter throws.
          _cursor.close();
        }
      }

      // The pooled query goes back to RoomSQLiteQuery's pool only when this callable is
      // garbage-collected, because the Flow may re-run it for as long as it is being collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single-entity suspend insert with the same replace-on-conflict behaviour; the generated row id
  // is discarded and Unit is returned.
  public Object insert(final EvStation station, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEvStation.insert(station);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking variadic insert. assertNotSuspendingTransaction throws when it is called from inside
  // a suspending transaction block. An empty array inserts nothing and returns an empty list.
  @NonNull
  @Override
  public List<Long> insert(@NonNull final EvStation... stations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfEvStation.insertAndReturnIdsList(stations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking update by id with OR ABORT semantics. The affected-row count from handle is dropped,
  // so updating a station that is not stored is silent.
  @Override
  public void update(@NonNull final EvStation station) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEvStation.handle(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete by id; deleting a station that is not stored affects zero rows and raises
  // nothing.
  @Override
  public void delete(final EvStation entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvStation.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend counterpart of update, run through CoroutinesRoom in a transaction; like update, it
  // does not report a missing row.
  @Override
  public Object updateSuspend(final EvStation entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvStation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend counterpart of delete, with the same zero-row behaviour when the id is absent.
  @Override
  public Object deleteSuspend(final EvStation entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEvStation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
