/*
 * Stores and loads VehicleEntity rows in the SQLite table VehicleEntity through Room, as the
 * implementation of the abstract VehicleDao. The constructor builds three full-row adapters
 * (insert, delete, update) and five reusable single-statement writes, all tied to the one
 * RoomDatabase passed in. Full-row writes bind an entity's twenty columns in one fixed order. The
 * five readers rebuild entities from a cursor over the same columns, decoding the columns that go
 * through the two converter fields. Blocking methods check the calling thread first, suspend
 * methods hand their work to CoroutinesRoom, and the two Flow methods re-run their query whenever
 * the table is written. Every write runs between beginTransaction and endTransaction with
 * setTransactionSuccessful in between, so an exception thrown mid-write rolls it back.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.VehicleEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import com.alsaria.zap.db.converter.MoneyCentsConverter;
import com.alsaria.zap.db.converter.VehicleConverters;

import my.setel.client.model.vehicle.ConnectorType;
import my.setel.client.model.vehicle.Vehicle;
import my.setel.client.model.vehicle.VehicleColor;

/**
 * All fields are final and set once in the constructor; the adapters and shared statements they
 * hold are reused on every call rather than rebuilt, so one instance serves all callers of this
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class VehicleDaoImpl extends VehicleDao {
  // Database handle used by every adapter, statement and query in this class; transactions begun
  // and ended in the methods below are on this same handle, so nested calls from a withTransaction
  // block join the outer transaction.
  private final RoomDatabase __db;

  // Writes complete rows with INSERT OR REPLACE; insertVehicle, insert and insertAllSuspend all go
  // through it, so they share the same twenty-column binding.
  private final EntityInsertionAdapter<VehicleEntity> __insertionAdapterOfVehicleEntity;

  // Turns the VehicleColor value and the connector list into the strings bound to the vehicleColor
  // and connectors columns, and turns those strings back into objects when rows are read.
  private final VehicleConverters __vehicleConverters = new VehicleConverters();

  // Converts the two BigDecimal limit fields into the Long values bound to fullTankLimitAmount and
  // fullTankLimitLitres, and back with centsToAmount on read; both columns share this one
  // encoding.
  private final MoneyCentsConverter __moneyCentsConverter = new MoneyCentsConverter();

  // Deletes one row matched on vehicleId; delete and deleteSuspend use it.
  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __deletionAdapterOfVehicleEntity;

  // Full-row update whose conflict clause is REPLACE, so a uniqueness clash during the update
  // removes the clashing row instead of failing the statement.
  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity;

  // Full-row update with OR ABORT: a constraint clash fails the statement and throws, and because
  // the caller then skips setTransactionSuccessful, endTransaction rolls the whole transaction
  // back; update and updateSuspend use it.
  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity_1;

  // Statement that rewrites isPrimaryVehicle on every row in one pass; removeVehicle runs it.
  private final SharedSQLiteStatement __preparedStmtOfSetPrimary;

  // Statement that empties the table; clearVehicles runs it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement that deletes by id alone, without needing a full entity; deleteVehicleById runs it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Statement that zeroes lastUsed for every row of one owner; deleteVehiclesByOwner runs it.
  private final SharedSQLiteStatement __preparedStmtOfClearLastUsed;

  // Statement that sets lastUsed to 1 on one owner's one vehicle; updateVehicleOwner runs it.
  private final SharedSQLiteStatement __preparedStmtOfSetLastUsed;

  // Only builds the adapters and statements; no SQL runs here. Each one compiles the text from its
  // createQuery the first time it is acquired and then keeps the compiled statement for reuse.
  public VehicleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter; its bind method is the single place that maps entity fields to
    // placeholders for inserts.
    this.__insertionAdapterOfVehicleEntity = new EntityInsertionAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes placeholder positions 1 to 20 that bind must follow. Adding
        // a column means changing this list, the VALUES count, bind, both update adapters and all
        // five cursor readers. With OR REPLACE, a row that clashes on a unique key is deleted and
        // the new row written in its place instead of the insert failing.
        return "INSERT OR REPLACE INTO `VehicleEntity` (`vehicleId`,`ownerId`,`vehicleNumber`,`vehicleColor`,`vehicleBrandId`,`vehicleBrand`,`vehicleBrandLogo`,`vehicleModelId`,`vehicleModel`,`engineCapacity`,`engineCapacityUnit`,`vehicleType`,`engineType`,`lastOdometer`,`fullTankLimitAmount`,`fullTankLimitLitres`,`connectors`,`isPrimaryVehicle`,`isComplete`,`lastUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to its placeholder; every nullable field is checked first and sent as SQL
      // NULL, so a null never reaches bindString or bindLong, which reject null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleEntity entity) {
        // vehicleId is bound with no null check, so every entity passed to an insert must carry a
        // non-null id.
        statement.bindString(1, entity.getVehicleId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOwnerId());
        }
        // Nullable strings follow one pattern: null binds NULL, anything else binds the text
        // unchanged.
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleNumber());
        }
        // The color goes through vehicleColorToString first; whatever string comes back is stored,
        // and a null result binds NULL.
        final String _tmp = __vehicleConverters.vehicleColorToString(entity.getVehicleColor());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The Integer brand id is widened to long by bindLong; the readers take it back with
        // getInt into an Integer.
        if (entity.getVehicleBrandId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleBrandId());
        }
        if (entity.getVehicleBrand() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVehicleBrand());
        }
        if (entity.getVehicleBrandLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVehicleBrandLogo());
        }
        // The model id follows the same widen-on-write, getInt-on-read path as the brand id.
        if (entity.getVehicleModelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVehicleModelId());
        }
        if (entity.getVehicleModel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVehicleModel());
        }
        // The capacity is bound as a double; the readers take it back with getFloat into a Float.
        if (entity.getEngineCapacity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getEngineCapacity());
        }
        if (entity.getEngineCapacityUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEngineCapacityUnit());
        }
        if (entity.getVehicleType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleType());
        }
        if (entity.getEngineType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEngineType());
        }
        // The odometer is bound as a long and read back with getInt into an Integer.
        if (entity.getLastOdometer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastOdometer());
        }
        // The money amount passes through amountToCents before binding; a null from the converter
        // binds NULL, otherwise the Long is stored.
        final Long _tmp_1 = __moneyCentsConverter.amountToCents(entity.getFullTankLimitAmount());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_1);
        }
        // The litres limit goes through the same amountToCents as the money amount, so both
        // columns are decoded the same way by centsToAmount on read.
        final Long _tmp_2 = __moneyCentsConverter.amountToCents(entity.getFullTankLimitLitres());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        // The connector list is flattened to a single string by the converter; a null result binds
        // NULL.
        final String _tmp_3 = __vehicleConverters.connectorTypesToString(entity.getConnectors());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        // Boolean to integer in three states: true binds 1, false binds 0, null binds NULL. A
        // vehicle saved with isPrimaryVehicle false stores 0 and is skipped by the
        // isPrimaryVehicle = 1 queries, as is one saved with null.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isPrimaryVehicle();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_4);
        }
        // isComplete gets the same three-state mapping: 1, 0 or NULL.
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isComplete();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        // lastUsed is a primitive boolean, so this column always gets 1 or 0 and never NULL; the
        // lastUsed queries depend on that.
        final int _tmp_8 = entity.getLastUsed() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
      }
    };
    // Deletion adapter; matches only on vehicleId.
    this.__deletionAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is bound, so the other fields of the entity passed in play no part; an id
        // with no row deletes nothing and does not throw.
        return "DELETE FROM `VehicleEntity` WHERE `vehicleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleEntity entity) {
        // Same non-null id requirement as the insert binding.
        statement.bindString(1, entity.getVehicleId());
      }
    };
    // REPLACE-conflict update adapter.
    this.__updateAdapterOfVehicleEntity = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET rewrites all twenty columns, vehicleId included, and the WHERE clause matches
        // through a 21st placeholder.
        return "UPDATE OR REPLACE `VehicleEntity` SET `vehicleId` = ?,`ownerId` = ?,`vehicleNumber` = ?,`vehicleColor` = ?,`vehicleBrandId` = ?,`vehicleBrand` = ?,`vehicleBrandLogo` = ?,`vehicleModelId` = ?,`vehicleModel` = ?,`engineCapacity` = ?,`engineCapacityUnit` = ?,`vehicleType` = ?,`engineType` = ?,`lastOdometer` = ?,`fullTankLimitAmount` = ?,`fullTankLimitLitres` = ?,`connectors` = ?,`isPrimaryVehicle` = ?,`isComplete` = ?,`lastUsed` = ? WHERE `vehicleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleEntity entity) {
        // Positions 1 to 20 follow the same order and null handling as the insert binding, so the
        // SET list and INSERT column list must change together.
        statement.bindString(1, entity.getVehicleId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOwnerId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleNumber());
        }
        final String _tmp = __vehicleConverters.vehicleColorToString(entity.getVehicleColor());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getVehicleBrandId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleBrandId());
        }
        if (entity.getVehicleBrand() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVehicleBrand());
        }
        if (entity.getVehicleBrandLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVehicleBrandLogo());
        }
        if (entity.getVehicleModelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVehicleModelId());
        }
        if (entity.getVehicleModel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVehicleModel());
        }
        if (entity.getEngineCapacity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getEngineCapacity());
        }
        if (entity.getEngineCapacityUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEngineCapacityUnit());
        }
        if (entity.getVehicleType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleType());
        }
        if (entity.getEngineType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEngineType());
        }
        if (entity.getLastOdometer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastOdometer());
        }
        // Same amountToCents step as on insert, so an update stores the amount in the same form
        // that centsToAmount decodes.
        final Long _tmp_1 = __moneyCentsConverter.amountToCents(entity.getFullTankLimitAmount());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_1);
        }
        final Long _tmp_2 = __moneyCentsConverter.amountToCents(entity.getFullTankLimitLitres());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        final String _tmp_3 = __vehicleConverters.connectorTypesToString(entity.getConnectors());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        // Three-state boolean mapping as on insert: true 1, false 0, null NULL.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isPrimaryVehicle();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isComplete();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        // Primitive lastUsed again: always 1 or 0.
        final int _tmp_8 = entity.getLastUsed() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        // Placeholder 21 feeds the WHERE clause with the id already bound at 1, so the row keeps
        // its key; an entity whose id has no row updates nothing.
        statement.bindString(21, entity.getVehicleId());
      }
    };
    // ABORT-conflict update adapter, the one the public update methods use.
    this.__updateAdapterOfVehicleEntity_1 = new EntityDeletionOrUpdateAdapter<VehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same SET list and WHERE as the REPLACE variant; only the conflict clause differs, and
        // with ABORT a clash throws back to the caller.
        return "UPDATE OR ABORT `VehicleEntity` SET `vehicleId` = ?,`ownerId` = ?,`vehicleNumber` = ?,`vehicleColor` = ?,`vehicleBrandId` = ?,`vehicleBrand` = ?,`vehicleBrandLogo` = ?,`vehicleModelId` = ?,`vehicleModel` = ?,`engineCapacity` = ?,`engineCapacityUnit` = ?,`vehicleType` = ?,`engineType` = ?,`lastOdometer` = ?,`fullTankLimitAmount` = ?,`fullTankLimitLitres` = ?,`connectors` = ?,`isPrimaryVehicle` = ?,`isComplete` = ?,`lastUsed` = ? WHERE `vehicleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleEntity entity) {
        // The binding order again mirrors the insert column list exactly; a change to one list has
        // to be made in all three adapters.
        statement.bindString(1, entity.getVehicleId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOwnerId());
        }
        if (entity.getVehicleNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVehicleNumber());
        }
        final String _tmp = __vehicleConverters.vehicleColorToString(entity.getVehicleColor());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getVehicleBrandId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleBrandId());
        }
        if (entity.getVehicleBrand() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVehicleBrand());
        }
        if (entity.getVehicleBrandLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVehicleBrandLogo());
        }
        if (entity.getVehicleModelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVehicleModelId());
        }
        if (entity.getVehicleModel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVehicleModel());
        }
        if (entity.getEngineCapacity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getEngineCapacity());
        }
        if (entity.getEngineCapacityUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEngineCapacityUnit());
        }
        if (entity.getVehicleType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVehicleType());
        }
        if (entity.getEngineType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEngineType());
        }
        if (entity.getLastOdometer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastOdometer());
        }
        // Same encoding step as on insert and the other update.
        final Long _tmp_1 = __moneyCentsConverter.amountToCents(entity.getFullTankLimitAmount());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_1);
        }
        final Long _tmp_2 = __moneyCentsConverter.amountToCents(entity.getFullTankLimitLitres());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        final String _tmp_3 = __vehicleConverters.connectorTypesToString(entity.getConnectors());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_3);
        }
        // Boolean mapped to 1, 0 or NULL as in the other adapters.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isPrimaryVehicle();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = entity.isComplete();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_6);
        }
        final int _tmp_8 = entity.getLastUsed() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        // The WHERE id is the entity's own id, so this update cannot move a row to a new key; it
        // only overwrites the row already stored under that id.
        statement.bindString(21, entity.getVehicleId());
      }
    };
    // Shared statement for setting the primary flag.
    this.__preparedStmtOfSetPrimary = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One statement visits every row: the row whose vehicleId equals the bound value gets 1,
        // all others get 0. With rows A, B and C and B bound, the result is A=0, B=1, C=0; an id
        // that matches no row leaves every row at 0.
        final String _query = "UPDATE VehicleEntity SET isPrimaryVehicle = CASE vehicleId WHEN ? THEN 1 ELSE 0 END;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM VehicleEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches one id; an id with no row changes nothing.
        final String _query = "DELETE FROM VehicleEntity WHERE vehicleId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLastUsed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on ownerId only; rows whose ownerId is NULL never match, since NULL = ? is never
        // true in SQL.
        final String _query = "UPDATE VehicleEntity SET lastUsed = 0 WHERE ownerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastUsed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold, so only rows with that owner and that id change; the owner's
        // other rows keep their lastUsed value.
        final String _query = "UPDATE VehicleEntity SET lastUsed = 1 WHERE ownerId = ? AND vehicleId = ?";
        return _query;
      }
    };
  }

  // Suspend insert of one entity. CoroutinesRoom.execute with true runs the callable in Room's
  // transaction context, or runs it directly if a transaction is already open, so the caller's
  // coroutine is suspended rather than blocked.
  @NonNull
  public Object insertVehicle(@NonNull final VehicleEntity vehicle,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // The row id the insert produces is dropped; the method only completes with Unit.
          __insertionAdapterOfVehicleEntity.insert(vehicle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking batch insert; the varargs entities go in under one transaction, so a failure on any
  // of them rolls all of them back.
  @Override
  @NonNull
  public List<Long> insert(@NonNull final VehicleEntity... vehicle) {
    // Throws on the main thread unless the database was built to allow main-thread queries, so
    // callers must run this on a background thread.
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // The returned list holds one row id per entity, in the varargs order; an empty varargs
      // inserts nothing and yields an empty list.
      final List<Long> _result = __insertionAdapterOfVehicleEntity.insertAndReturnIdsList(vehicle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking full-row update through the ABORT adapter; an entity whose vehicleId has no row
  // changes nothing and does not throw.
  @Override
  public void update(@NonNull final VehicleEntity vehicle) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is not passed back to the caller.
      __updateAdapterOfVehicleEntity_1.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend batch insert taking a list rather than varargs, run in Room's transaction context.
  @Override
  @NonNull
  public Object insertAllSuspend(@NonNull final List<? extends VehicleEntity> vehicles,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // REPLACE applies element by element in list order, so if the list holds the same
          // vehicleId twice, the later element is the one left stored. One row id comes back per
          // element.
          final List<Long> _result = __insertionAdapterOfVehicleEntity.insertAndReturnIdsList(vehicles);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the clear-last-used statement for the given owner: every row of that owner gets lastUsed
  // 0 and no row is deleted. For an owner with V1 at 1 and V2 at 0, both end at 0 and both rows
  // remain.
  @Override
  public void deleteVehiclesByOwner(@NonNull final String ownerId) {
    this.__db.assertNotMainThread();
    // The shared statement is taken once here and has to go back in the outer finally, or later
    // calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLastUsed.acquire();
    int _argIndex = 1;
    // A single placeholder, filled with the owner id before the transaction starts.
    _stmt.bindString(_argIndex, ownerId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count from executeUpdateDelete is not returned.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLastUsed.release(_stmt);
    }
  }

  // Wraps the inherited replaceAllVehicles in withTransaction, so every DAO call it makes joins
  // one transaction: all its writes commit together, or, if it throws, none of them do.
  @Override
  @Nullable
  public Object replaceAllVehicles(@NonNull final List<VehicleEntity> vehicles,
      @NonNull final Continuation<? super Unit> $completion) {
    // Runs the base implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VehicleDaoImpl.super.replaceAllVehicles(vehicles, __cont), $completion);
  }

  // Suspend read of one owner's row flagged lastUsed = 1, or null when there is none.
  @Override
  @Nullable
  public Object getFirstVehicleByOwner(@NonNull final String ownerId,
      @NonNull final Continuation<? super VehicleEntity> $completion) {
    // The query has no ORDER BY, so when several rows of the owner have lastUsed = 1, which one
    // comes first is left to SQLite.
    final String _sql = "SELECT * FROM VehicleEntity WHERE lastUsed = 1 AND ownerId = ?";
    // The 1 is the placeholder count. The query object comes from Room's shared pool and is
    // returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerId);
    // Cancelling the calling coroutine fires this signal and aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this is a read, so it runs on Room's query context instead of opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleEntity>() {
      @Override
      @Nullable
      public VehicleEntity call() throws Exception {
        // The false argument means the cursor is read in place rather than copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column throws.
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColor");
          final int _cursorIndexOfVehicleBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandId");
          final int _cursorIndexOfVehicleBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrand");
          final int _cursorIndexOfVehicleBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandLogo");
          final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfEngineCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacity");
          final int _cursorIndexOfEngineCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacityUnit");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfLastOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdometer");
          final int _cursorIndexOfFullTankLimitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitAmount");
          final int _cursorIndexOfFullTankLimitLitres = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitLitres");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfIsPrimaryVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryVehicle");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          final VehicleEntity _result;
          // Only the first row is turned into an entity; with no matching row the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpVehicleId;
            // vehicleId is read without a null check, relying on every write path binding it.
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final VehicleColor _tmpVehicleColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicleColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicleColor);
            }
            // For a NULL column toVehicleColor receives null; what it returns then is up to the
            // converter.
            _tmpVehicleColor = __vehicleConverters.toVehicleColor(_tmp);
            final Integer _tmpVehicleBrandId;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandId)) {
              _tmpVehicleBrandId = null;
            } else {
              // getInt narrows the long stored by bindLong back to an int.
              _tmpVehicleBrandId = _cursor.getInt(_cursorIndexOfVehicleBrandId);
            }
            final String _tmpVehicleBrand;
            if (_cursor.isNull(_cursorIndexOfVehicleBrand)) {
              _tmpVehicleBrand = null;
            } else {
              _tmpVehicleBrand = _cursor.getString(_cursorIndexOfVehicleBrand);
            }
            final String _tmpVehicleBrandLogo;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandLogo)) {
              _tmpVehicleBrandLogo = null;
            } else {
              _tmpVehicleBrandLogo = _cursor.getString(_cursorIndexOfVehicleBrandLogo);
            }
            final Integer _tmpVehicleModelId;
            if (_cursor.isNull(_cursorIndexOfVehicleModelId)) {
              _tmpVehicleModelId = null;
            } else {
              _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Float _tmpEngineCapacity;
            if (_cursor.isNull(_cursorIndexOfEngineCapacity)) {
              _tmpEngineCapacity = null;
            } else {
              // getFloat returns the double stored by bindDouble as a float.
              _tmpEngineCapacity = _cursor.getFloat(_cursorIndexOfEngineCapacity);
            }
            final String _tmpEngineCapacityUnit;
            if (_cursor.isNull(_cursorIndexOfEngineCapacityUnit)) {
              _tmpEngineCapacityUnit = null;
            } else {
              _tmpEngineCapacityUnit = _cursor.getString(_cursorIndexOfEngineCapacityUnit);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpEngineType;
            if (_cursor.isNull(_cursorIndexOfEngineType)) {
              _tmpEngineType = null;
            } else {
              _tmpEngineType = _cursor.getString(_cursorIndexOfEngineType);
            }
            final Integer _tmpLastOdometer;
            if (_cursor.isNull(_cursorIndexOfLastOdometer)) {
              _tmpLastOdometer = null;
            } else {
              _tmpLastOdometer = _cursor.getInt(_cursorIndexOfLastOdometer);
            }
            final BigDecimal _tmpFullTankLimitAmount;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFullTankLimitAmount);
            }
            // The stored long goes back through centsToAmount, reversing amountToCents on the
            // write side.
            _tmpFullTankLimitAmount = __moneyCentsConverter.centsToAmount(_tmp_1);
            final BigDecimal _tmpFullTankLimitLitres;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitLitres)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFullTankLimitLitres);
            }
            _tmpFullTankLimitLitres = __moneyCentsConverter.centsToAmount(_tmp_2);
            final List<ConnectorType> _tmpConnectors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConnectors);
            }
            // The stored string is expanded back into a connector list by the converter; NULL
            // reaches it as null.
            _tmpConnectors = __vehicleConverters.toConnectorTypeList(_tmp_3);
            final Boolean _tmpIsPrimaryVehicle;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPrimaryVehicle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryVehicle);
            }
            if (_tmp_4 == null) {
              _tmpIsPrimaryVehicle = null;
            } else {
              // Any non-zero value reads as true: 1 and 2 both give true, 0 gives false, and NULL
              // stays null, so the three states written by bind come back intact.
              _tmpIsPrimaryVehicle = _tmp_4 != 0;
            }
            final Boolean _tmpIsComplete;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsComplete)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsComplete);
            }
            if (_tmp_5 == null) {
              _tmpIsComplete = null;
            } else {
              _tmpIsComplete = _tmp_5 != 0;
            }
            final boolean _tmpLastUsed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastUsed);
            // No null check is needed here, because the writers only ever store 1 or 0 in
            // lastUsed.
            _tmpLastUsed = _tmp_6 != 0;
            // Constructor arguments follow the table's column order; a new field has to be added
            // here and in the other four readers.
            _result = new VehicleEntity(_tmpVehicleId,_tmpOwnerId,_tmpVehicleNumber,_tmpVehicleColor,_tmpVehicleBrandId,_tmpVehicleBrand,_tmpVehicleBrandLogo,_tmpVehicleModelId,_tmpVehicleModel,_tmpEngineCapacity,_tmpEngineCapacityUnit,_tmpVehicleType,_tmpEngineType,_tmpLastOdometer,_tmpFullTankLimitAmount,_tmpFullTankLimitLitres,_tmpConnectors,_tmpIsPrimaryVehicle,_tmpIsComplete,_tmpLastUsed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool whether reading succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read of the first row flagged isPrimaryVehicle = 1, or null. removeVehicle's statement
  // sets that flag on the rows matching its id and clears it on all others, so after it runs this
  // returns that vehicle if it exists.
  @Override
  @Nullable
  public Object getActiveVehicle(@NonNull final Continuation<? super VehicleEntity> $completion) {
    // Rows with 0 or NULL in isPrimaryVehicle are both excluded by this filter.
    final String _sql = "SELECT * FROM VehicleEntity WHERE isPrimaryVehicle = 1";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query context; cancelling the caller cancels the query through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleEntity>() {
      @Override
      @Nullable
      public VehicleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColor");
          final int _cursorIndexOfVehicleBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandId");
          final int _cursorIndexOfVehicleBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrand");
          final int _cursorIndexOfVehicleBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandLogo");
          final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfEngineCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacity");
          final int _cursorIndexOfEngineCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacityUnit");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfLastOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdometer");
          final int _cursorIndexOfFullTankLimitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitAmount");
          final int _cursorIndexOfFullTankLimitLitres = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitLitres");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfIsPrimaryVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryVehicle");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          final VehicleEntity _result;
          // moveToFirst fails on an empty result, giving null; any rows after the first are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final VehicleColor _tmpVehicleColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicleColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicleColor);
            }
            // Decoding the color follows the same converter path as the other readers.
            _tmpVehicleColor = __vehicleConverters.toVehicleColor(_tmp);
            final Integer _tmpVehicleBrandId;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandId)) {
              _tmpVehicleBrandId = null;
            } else {
              _tmpVehicleBrandId = _cursor.getInt(_cursorIndexOfVehicleBrandId);
            }
            final String _tmpVehicleBrand;
            if (_cursor.isNull(_cursorIndexOfVehicleBrand)) {
              _tmpVehicleBrand = null;
            } else {
              _tmpVehicleBrand = _cursor.getString(_cursorIndexOfVehicleBrand);
            }
            final String _tmpVehicleBrandLogo;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandLogo)) {
              _tmpVehicleBrandLogo = null;
            } else {
              _tmpVehicleBrandLogo = _cursor.getString(_cursorIndexOfVehicleBrandLogo);
            }
            final Integer _tmpVehicleModelId;
            if (_cursor.isNull(_cursorIndexOfVehicleModelId)) {
              _tmpVehicleModelId = null;
            } else {
              _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Float _tmpEngineCapacity;
            if (_cursor.isNull(_cursorIndexOfEngineCapacity)) {
              _tmpEngineCapacity = null;
            } else {
              _tmpEngineCapacity = _cursor.getFloat(_cursorIndexOfEngineCapacity);
            }
            final String _tmpEngineCapacityUnit;
            if (_cursor.isNull(_cursorIndexOfEngineCapacityUnit)) {
              _tmpEngineCapacityUnit = null;
            } else {
              _tmpEngineCapacityUnit = _cursor.getString(_cursorIndexOfEngineCapacityUnit);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpEngineType;
            if (_cursor.isNull(_cursorIndexOfEngineType)) {
              _tmpEngineType = null;
            } else {
              _tmpEngineType = _cursor.getString(_cursorIndexOfEngineType);
            }
            final Integer _tmpLastOdometer;
            if (_cursor.isNull(_cursorIndexOfLastOdometer)) {
              _tmpLastOdometer = null;
            } else {
              _tmpLastOdometer = _cursor.getInt(_cursorIndexOfLastOdometer);
            }
            final BigDecimal _tmpFullTankLimitAmount;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFullTankLimitAmount);
            }
            // Amount decoded with centsToAmount, matching what bind stored.
            _tmpFullTankLimitAmount = __moneyCentsConverter.centsToAmount(_tmp_1);
            final BigDecimal _tmpFullTankLimitLitres;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitLitres)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFullTankLimitLitres);
            }
            _tmpFullTankLimitLitres = __moneyCentsConverter.centsToAmount(_tmp_2);
            final List<ConnectorType> _tmpConnectors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConnectors);
            }
            _tmpConnectors = __vehicleConverters.toConnectorTypeList(_tmp_3);
            final Boolean _tmpIsPrimaryVehicle;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPrimaryVehicle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryVehicle);
            }
            if (_tmp_4 == null) {
              _tmpIsPrimaryVehicle = null;
            } else {
              // Non-zero means true, zero false, NULL null.
              _tmpIsPrimaryVehicle = _tmp_4 != 0;
            }
            final Boolean _tmpIsComplete;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsComplete)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsComplete);
            }
            if (_tmp_5 == null) {
              _tmpIsComplete = null;
            } else {
              _tmpIsComplete = _tmp_5 != 0;
            }
            final boolean _tmpLastUsed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastUsed);
            // lastUsed is read straight as an int and compared with zero.
            _tmpLastUsed = _tmp_6 != 0;
            // Same column-order construction as in the other readers.
            _result = new VehicleEntity(_tmpVehicleId,_tmpOwnerId,_tmpVehicleNumber,_tmpVehicleColor,_tmpVehicleBrandId,_tmpVehicleBrand,_tmpVehicleBrandLogo,_tmpVehicleModelId,_tmpVehicleModel,_tmpEngineCapacity,_tmpEngineCapacityUnit,_tmpVehicleType,_tmpEngineType,_tmpLastOdometer,_tmpFullTankLimitAmount,_tmpFullTankLimitLitres,_tmpConnectors,_tmpIsPrimaryVehicle,_tmpIsComplete,_tmpLastUsed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released on every exit from call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Cold Flow: nothing runs until it is collected. It then runs the primary-vehicle query once,
  // runs it again each time Room reports a write to the VehicleEntity table, and emits the
  // callable's result each time.
  @Override
  @NonNull
  public Flow<VehicleEntity> observeVehicle() {
    final String _sql = "SELECT * FROM VehicleEntity WHERE isPrimaryVehicle = 1";
    // The query object is acquired once for the Flow's whole life, not once per run, because every
    // re-query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the tables named here are watched; writes to any other table do not trigger a re-query.
    // false means no transaction is wrapped around each run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleEntity"}, new Callable<VehicleEntity>() {
      @Override
      @Nullable
      public VehicleEntity call() throws Exception {
        // No cancellation signal is passed; stopping collection of the Flow is what ends further
        // re-queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColor");
          final int _cursorIndexOfVehicleBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandId");
          final int _cursorIndexOfVehicleBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrand");
          final int _cursorIndexOfVehicleBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandLogo");
          final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfEngineCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacity");
          final int _cursorIndexOfEngineCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacityUnit");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfLastOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdometer");
          final int _cursorIndexOfFullTankLimitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitAmount");
          final int _cursorIndexOfFullTankLimitLitres = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitLitres");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfIsPrimaryVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryVehicle");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          final VehicleEntity _result;
          // Empty table or no flagged row gives a null result for this run.
          if (_cursor.moveToFirst()) {
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final VehicleColor _tmpVehicleColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicleColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicleColor);
            }
            // The color string goes back through the converter, as in the suspend readers.
            _tmpVehicleColor = __vehicleConverters.toVehicleColor(_tmp);
            final Integer _tmpVehicleBrandId;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandId)) {
              _tmpVehicleBrandId = null;
            } else {
              _tmpVehicleBrandId = _cursor.getInt(_cursorIndexOfVehicleBrandId);
            }
            final String _tmpVehicleBrand;
            if (_cursor.isNull(_cursorIndexOfVehicleBrand)) {
              _tmpVehicleBrand = null;
            } else {
              _tmpVehicleBrand = _cursor.getString(_cursorIndexOfVehicleBrand);
            }
            final String _tmpVehicleBrandLogo;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandLogo)) {
              _tmpVehicleBrandLogo = null;
            } else {
              _tmpVehicleBrandLogo = _cursor.getString(_cursorIndexOfVehicleBrandLogo);
            }
            final Integer _tmpVehicleModelId;
            if (_cursor.isNull(_cursorIndexOfVehicleModelId)) {
              _tmpVehicleModelId = null;
            } else {
              _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Float _tmpEngineCapacity;
            if (_cursor.isNull(_cursorIndexOfEngineCapacity)) {
              _tmpEngineCapacity = null;
            } else {
              _tmpEngineCapacity = _cursor.getFloat(_cursorIndexOfEngineCapacity);
            }
            final String _tmpEngineCapacityUnit;
            if (_cursor.isNull(_cursorIndexOfEngineCapacityUnit)) {
              _tmpEngineCapacityUnit = null;
            } else {
              _tmpEngineCapacityUnit = _cursor.getString(_cursorIndexOfEngineCapacityUnit);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpEngineType;
            if (_cursor.isNull(_cursorIndexOfEngineType)) {
              _tmpEngineType = null;
            } else {
              _tmpEngineType = _cursor.getString(_cursorIndexOfEngineType);
            }
            final Integer _tmpLastOdometer;
            if (_cursor.isNull(_cursorIndexOfLastOdometer)) {
              _tmpLastOdometer = null;
            } else {
              _tmpLastOdometer = _cursor.getInt(_cursorIndexOfLastOdometer);
            }
            final BigDecimal _tmpFullTankLimitAmount;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFullTankLimitAmount);
            }
            // Amount decoded with centsToAmount, as in the other readers.
            _tmpFullTankLimitAmount = __moneyCentsConverter.centsToAmount(_tmp_1);
            final BigDecimal _tmpFullTankLimitLitres;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitLitres)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFullTankLimitLitres);
            }
            _tmpFullTankLimitLitres = __moneyCentsConverter.centsToAmount(_tmp_2);
            final List<ConnectorType> _tmpConnectors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConnectors);
            }
            _tmpConnectors = __vehicleConverters.toConnectorTypeList(_tmp_3);
            final Boolean _tmpIsPrimaryVehicle;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPrimaryVehicle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryVehicle);
            }
            if (_tmp_4 == null) {
              _tmpIsPrimaryVehicle = null;
            } else {
              // Three-state decode of the primary flag: non-zero true, zero false, NULL null.
              _tmpIsPrimaryVehicle = _tmp_4 != 0;
            }
            final Boolean _tmpIsComplete;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsComplete)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsComplete);
            }
            if (_tmp_5 == null) {
              _tmpIsComplete = null;
            } else {
              _tmpIsComplete = _tmp_5 != 0;
            }
            final boolean _tmpLastUsed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastUsed);
            _tmpLastUsed = _tmp_6 != 0;
            // Constructor arguments again follow the table's column order.
            _result = new VehicleEntity(_tmpVehicleId,_tmpOwnerId,_tmpVehicleNumber,_tmpVehicleColor,_tmpVehicleBrandId,_tmpVehicleBrand,_tmpVehicleBrandLogo,_tmpVehicleModelId,_tmpVehicleModel,_tmpEngineCapacity,_tmpEngineCapacityUnit,_tmpVehicleType,_tmpEngineType,_tmpLastOdometer,_tmpFullTankLimitAmount,_tmpFullTankLimitLitres,_tmpConnectors,_tmpIsPrimaryVehicle,_tmpIsComplete,_tmpLastUsed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object has to stay alive for the
          // next emission.
          _cursor.close();
        }
      }

      // The query returns to the pool only when this callable is garbage-collected, since the Flow
      // has no fixed end point at which to release it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend read of every row in the table.
  @Override
  @Nullable
  public Object getAllVehicles(
      @NonNull final Continuation<? super List<VehicleEntity>> $completion) {
    // No filter and no ORDER BY, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM VehicleEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query context with a cancellation signal, like the other suspend readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleEntity>>() {
      @Override
      @NonNull
      public List<VehicleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColor");
          final int _cursorIndexOfVehicleBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandId");
          final int _cursorIndexOfVehicleBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrand");
          final int _cursorIndexOfVehicleBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandLogo");
          final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfEngineCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacity");
          final int _cursorIndexOfEngineCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacityUnit");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfLastOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdometer");
          final int _cursorIndexOfFullTankLimitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitAmount");
          final int _cursorIndexOfFullTankLimitLitres = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitLitres");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfIsPrimaryVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryVehicle");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          // Presized to the cursor's row count; with no rows the method returns an empty list,
          // never null.
          final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
          // moveToNext from the position before the first row visits every row exactly once.
          while (_cursor.moveToNext()) {
            final VehicleEntity _item;
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final VehicleColor _tmpVehicleColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicleColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicleColor);
            }
            // The color goes through the converter per row; a NULL column reaches it as null.
            _tmpVehicleColor = __vehicleConverters.toVehicleColor(_tmp);
            final Integer _tmpVehicleBrandId;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandId)) {
              _tmpVehicleBrandId = null;
            } else {
              _tmpVehicleBrandId = _cursor.getInt(_cursorIndexOfVehicleBrandId);
            }
            final String _tmpVehicleBrand;
            if (_cursor.isNull(_cursorIndexOfVehicleBrand)) {
              _tmpVehicleBrand = null;
            } else {
              _tmpVehicleBrand = _cursor.getString(_cursorIndexOfVehicleBrand);
            }
            final String _tmpVehicleBrandLogo;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandLogo)) {
              _tmpVehicleBrandLogo = null;
            } else {
              _tmpVehicleBrandLogo = _cursor.getString(_cursorIndexOfVehicleBrandLogo);
            }
            final Integer _tmpVehicleModelId;
            if (_cursor.isNull(_cursorIndexOfVehicleModelId)) {
              _tmpVehicleModelId = null;
            } else {
              _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Float _tmpEngineCapacity;
            if (_cursor.isNull(_cursorIndexOfEngineCapacity)) {
              _tmpEngineCapacity = null;
            } else {
              _tmpEngineCapacity = _cursor.getFloat(_cursorIndexOfEngineCapacity);
            }
            final String _tmpEngineCapacityUnit;
            if (_cursor.isNull(_cursorIndexOfEngineCapacityUnit)) {
              _tmpEngineCapacityUnit = null;
            } else {
              _tmpEngineCapacityUnit = _cursor.getString(_cursorIndexOfEngineCapacityUnit);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpEngineType;
            if (_cursor.isNull(_cursorIndexOfEngineType)) {
              _tmpEngineType = null;
            } else {
              _tmpEngineType = _cursor.getString(_cursorIndexOfEngineType);
            }
            final Integer _tmpLastOdometer;
            if (_cursor.isNull(_cursorIndexOfLastOdometer)) {
              _tmpLastOdometer = null;
            } else {
              _tmpLastOdometer = _cursor.getInt(_cursorIndexOfLastOdometer);
            }
            final BigDecimal _tmpFullTankLimitAmount;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFullTankLimitAmount);
            }
            // Each row's amount is decoded on its own with centsToAmount.
            _tmpFullTankLimitAmount = __moneyCentsConverter.centsToAmount(_tmp_1);
            final BigDecimal _tmpFullTankLimitLitres;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitLitres)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFullTankLimitLitres);
            }
            _tmpFullTankLimitLitres = __moneyCentsConverter.centsToAmount(_tmp_2);
            final List<ConnectorType> _tmpConnectors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConnectors);
            }
            _tmpConnectors = __vehicleConverters.toConnectorTypeList(_tmp_3);
            final Boolean _tmpIsPrimaryVehicle;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPrimaryVehicle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryVehicle);
            }
            if (_tmp_4 == null) {
              _tmpIsPrimaryVehicle = null;
            } else {
              // Non-zero reads as true, zero as false, NULL stays null.
              _tmpIsPrimaryVehicle = _tmp_4 != 0;
            }
            final Boolean _tmpIsComplete;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsComplete)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsComplete);
            }
            if (_tmp_5 == null) {
              _tmpIsComplete = null;
            } else {
              _tmpIsComplete = _tmp_5 != 0;
            }
            final boolean _tmpLastUsed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastUsed);
            _tmpLastUsed = _tmp_6 != 0;
            // Each row builds a new entity; nothing is shared between list items.
            _item = new VehicleEntity(_tmpVehicleId,_tmpOwnerId,_tmpVehicleNumber,_tmpVehicleColor,_tmpVehicleBrandId,_tmpVehicleBrand,_tmpVehicleBrandLogo,_tmpVehicleModelId,_tmpVehicleModel,_tmpEngineCapacity,_tmpEngineCapacityUnit,_tmpVehicleType,_tmpEngineType,_tmpLastOdometer,_tmpFullTankLimitAmount,_tmpFullTankLimitLitres,_tmpConnectors,_tmpIsPrimaryVehicle,_tmpIsComplete,_tmpLastUsed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the single run this method makes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Cold Flow over the whole table: it emits the full list when collected and again after each
  // write to VehicleEntity, so every emission reflects all rows at that moment.
  @Override
  @NonNull
  public Flow<List<VehicleEntity>> observeAllVehicles() {
    final String _sql = "SELECT * FROM VehicleEntity";
    // Held for the life of the Flow, like the single-vehicle observer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the VehicleEntity table; any insert, update or delete there, including
    // clearVehicles, triggers a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VehicleEntity"}, new Callable<List<VehicleEntity>>() {
      @Override
      @NonNull
      public List<VehicleEntity> call() throws Exception {
        // No cancellation signal; the Flow's collector controls when re-querying stops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
          final int _cursorIndexOfVehicleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleColor");
          final int _cursorIndexOfVehicleBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandId");
          final int _cursorIndexOfVehicleBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrand");
          final int _cursorIndexOfVehicleBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleBrandLogo");
          final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
          final int _cursorIndexOfEngineCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacity");
          final int _cursorIndexOfEngineCapacityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "engineCapacityUnit");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
          final int _cursorIndexOfLastOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdometer");
          final int _cursorIndexOfFullTankLimitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitAmount");
          final int _cursorIndexOfFullTankLimitLitres = CursorUtil.getColumnIndexOrThrow(_cursor, "fullTankLimitLitres");
          final int _cursorIndexOfConnectors = CursorUtil.getColumnIndexOrThrow(_cursor, "connectors");
          final int _cursorIndexOfIsPrimaryVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryVehicle");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          // An empty table emits an empty list rather than null.
          final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleEntity _item;
            final String _tmpVehicleId;
            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final VehicleColor _tmpVehicleColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicleColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicleColor);
            }
            // Color decoded by the shared converter.
            _tmpVehicleColor = __vehicleConverters.toVehicleColor(_tmp);
            final Integer _tmpVehicleBrandId;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandId)) {
              _tmpVehicleBrandId = null;
            } else {
              _tmpVehicleBrandId = _cursor.getInt(_cursorIndexOfVehicleBrandId);
            }
            final String _tmpVehicleBrand;
            if (_cursor.isNull(_cursorIndexOfVehicleBrand)) {
              _tmpVehicleBrand = null;
            } else {
              _tmpVehicleBrand = _cursor.getString(_cursorIndexOfVehicleBrand);
            }
            final String _tmpVehicleBrandLogo;
            if (_cursor.isNull(_cursorIndexOfVehicleBrandLogo)) {
              _tmpVehicleBrandLogo = null;
            } else {
              _tmpVehicleBrandLogo = _cursor.getString(_cursorIndexOfVehicleBrandLogo);
            }
            final Integer _tmpVehicleModelId;
            if (_cursor.isNull(_cursorIndexOfVehicleModelId)) {
              _tmpVehicleModelId = null;
            } else {
              _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Float _tmpEngineCapacity;
            if (_cursor.isNull(_cursorIndexOfEngineCapacity)) {
              _tmpEngineCapacity = null;
            } else {
              _tmpEngineCapacity = _cursor.getFloat(_cursorIndexOfEngineCapacity);
            }
            final String _tmpEngineCapacityUnit;
            if (_cursor.isNull(_cursorIndexOfEngineCapacityUnit)) {
              _tmpEngineCapacityUnit = null;
            } else {
              _tmpEngineCapacityUnit = _cursor.getString(_cursorIndexOfEngineCapacityUnit);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            }
            final String _tmpEngineType;
            if (_cursor.isNull(_cursorIndexOfEngineType)) {
              _tmpEngineType = null;
            } else {
              _tmpEngineType = _cursor.getString(_cursorIndexOfEngineType);
            }
            final Integer _tmpLastOdometer;
            if (_cursor.isNull(_cursorIndexOfLastOdometer)) {
              _tmpLastOdometer = null;
            } else {
              _tmpLastOdometer = _cursor.getInt(_cursorIndexOfLastOdometer);
            }
            final BigDecimal _tmpFullTankLimitAmount;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitAmount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfFullTankLimitAmount);
            }
            // Amount decoded with centsToAmount, as in the other readers.
            _tmpFullTankLimitAmount = __moneyCentsConverter.centsToAmount(_tmp_1);
            final BigDecimal _tmpFullTankLimitLitres;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFullTankLimitLitres)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfFullTankLimitLitres);
            }
            _tmpFullTankLimitLitres = __moneyCentsConverter.centsToAmount(_tmp_2);
            final List<ConnectorType> _tmpConnectors;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConnectors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConnectors);
            }
            _tmpConnectors = __vehicleConverters.toConnectorTypeList(_tmp_3);
            final Boolean _tmpIsPrimaryVehicle;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsPrimaryVehicle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryVehicle);
            }
            if (_tmp_4 == null) {
              _tmpIsPrimaryVehicle = null;
            } else {
              _tmpIsPrimaryVehicle = _tmp_4 != 0;
            }
            final Boolean _tmpIsComplete;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsComplete)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsComplete);
            }
            if (_tmp_5 == null) {
              _tmpIsComplete = null;
            } else {
              _tmpIsComplete = _tmp_5 != 0;
            }
            final boolean _tmpLastUsed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfLastUsed);
            // lastUsed is decoded as non-zero equals true.
            _tmpLastUsed = _tmp_6 != 0;
            _item = new VehicleEntity(_tmpVehicleId,_tmpOwnerId,_tmpVehicleNumber,_tmpVehicleColor,_tmpVehicleBrandId,_tmpVehicleBrand,_tmpVehicleBrandLogo,_tmpVehicleModelId,_tmpVehicleModel,_tmpEngineCapacity,_tmpEngineCapacityUnit,_tmpVehicleType,_tmpEngineType,_tmpLastOdometer,_tmpFullTankLimitAmount,_tmpFullTankLimitLitres,_tmpConnectors,_tmpIsPrimaryVehicle,_tmpIsComplete,_tmpLastUsed);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every emission while the query stays alive for the next
          // one.
          _cursor.close();
        }
      }

      // The query is returned to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking delete of every row, off the main thread; the observing Flows then emit null or an
  // empty list.
  @Override
  public void clearVehicles() {
    this.__db.assertNotMainThread();
    // The shared statement needs no binding, since the query has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so a failed delete still returns the statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspend delete of one row by id, run in Room's transaction context.
  @Override
  @Nullable
  public Object deleteVehicleById(@NonNull final String vehicleId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired inside the callable, so the statement is taken and bound on the thread that
        // runs it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, vehicleId);
        try {
          __db.beginTransaction();
          try {
            // An id with no row deletes nothing; the affected count is not returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement goes back whether the delete succeeded or threw.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the set-primary statement with the given id: that id's row gets isPrimaryVehicle 1, every
  // other row gets 0, and no row is deleted. An unknown id leaves no primary vehicle at all.
  @Override
  public void removeVehicle(@NonNull final String vehicleId) {
    this.__db.assertNotMainThread();
    // Shared statement, so concurrent callers wait for it between acquire and release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPrimary.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        // One statement updates all rows, so the flag never changes on only some of them.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPrimary.release(_stmt);
    }
  }

  // Takes a client-model Vehicle rather than an entity. The inherited saveVehicle runs inside
  // withTransaction, so all its DAO calls share one transaction and commit together or not at all.
  @Override
  @Nullable
  public Object saveVehicle(@NonNull final Vehicle vehicle,
      @NonNull final Continuation<? super Unit> $completion) {
    // Runs the base implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VehicleDaoImpl.super.saveVehicle(vehicle, __cont), $completion);
  }

  // Runs the set-last-used statement: the matching row of that owner gets lastUsed 1. The row's
  // ownerId column is not changed, and other rows of the owner keep their lastUsed value.
  @Override
  public void updateVehicleOwner(@NonNull final String vehicleId,
      @NonNull final String ownerId) {
    this.__db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastUsed.acquire();
    int _argIndex = 1;
    // ownerId fills placeholder 1 and vehicleId placeholder 2, matching the WHERE clause order;
    // swapping them would match no row in the usual case.
    _stmt.bindString(_argIndex, ownerId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        // A pair that matches no row changes nothing and does not throw.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetLastUsed.release(_stmt);
    }
  }

  // Empty list: the converters used here are created directly as fields rather than supplied
  // through the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking delete by the entity's vehicleId. It checks assertNotSuspendingTransaction, which
  // throws when the call runs outside a transaction while carrying a coroutine context inherited
  // from a suspending transaction. beginTransaction then applies Room's main-thread check.
  @Override
  public void delete(final VehicleEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only vehicleId; a missing row deletes nothing.
      __deletionAdapterOfVehicleEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend full-row update through the ABORT adapter, run in Room's transaction context; a
  // constraint clash throws and rolls the transaction back.
  @Override
  public Object updateSuspend(final VehicleEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same adapter as the blocking update, so both paths share one conflict rule.
          __updateAdapterOfVehicleEntity_1.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend delete by the entity's vehicleId, run in Room's transaction context.
  @Override
  public Object deleteSuspend(final VehicleEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the entity's id matters here; the other fields are ignored, and a missing row
          // deletes nothing.
          __deletionAdapterOfVehicleEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
