/*
 * Maps CafeMesraStoreInfo objects to and from rows of the CafeMesraStoreInfo table through Room.
 * The constructor builds four statement adapters: one insert, one delete and two full-row updates.
 * The insert and both update adapters share one StoreJsonConverter for the status, triggers and
 * operating-hours columns. Each blocking or suspending write method runs its adapter inside a
 * transaction. Reads come from two queries: a status filter that Room turns into a Flow, re-run
 * whenever the table changes, and a row count run once in a coroutine. The cursor mapping in
 * observeStores reads the same sixteen columns by name, so a column added in one place must be
 * added to every adapter and to that mapping.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsaria.zap.db.converter.StoreJsonConverter;
import com.alsaria.zap.db.model.CafeMesraStoreInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.StoreStatusEnum;
import my.setel.client.model.stations.OperatingHour;
import my.setel.client.model.stores.StoreTrigger;

/**
 * Room data access for the CafeMesraStoreInfo table. Every statement keys rows by the `id` column,
 * which is filled from getId(). Bind positions in each adapter must follow the column order
 * written in its SQL string.
 */
public final class CafeMesraStoreInfoDaoImpl extends StoreDao2 {

    /**
     * Shared by every adapter and query; it supplies the transactions, the query path and the
     * table-invalidation tracking that drives observeStores.
     */
    private final RoomDatabase database;

    /**
     * Writes whole rows with INSERT OR REPLACE, so inserting an id that is already stored deletes
     * the old row and inserts the new one instead of failing.
     */
    private final EntityInsertionAdapter<CafeMesraStoreInfo> insertionAdapter;

    /**
     * Turns status to and from text, and the trigger and operating-hour lists to and from JSON.
     * The insert and update adapters and the read mapping all use this one instance, so changing
     * its format changes both what is stored and how existing rows are read back.
     */
    private final StoreJsonConverter converter = new StoreJsonConverter();

    /**
     * Deletes by id alone; the other fields of the passed object are ignored, and an id with no
     * row deletes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<CafeMesraStoreInfo> deleteAdapter;

    /**
     * Full-row update that, on a constraint conflict, removes the conflicting row rather than
     * failing.
     */
    private final EntityDeletionOrUpdateAdapter<CafeMesraStoreInfo> updateOrReplaceAdapter;

    /**
     * Full-row update that aborts on a constraint conflict. update and updateSuspend use this one,
     * so a conflict surfaces as an exception and their surrounding transaction ends without being
     * marked successful, rolling the change back.
     */
    private final EntityDeletionOrUpdateAdapter<CafeMesraStoreInfo> updateOrAbortAdapter;

    /**
     * Builds all adapters at construction; each takes its SQL from createQuery and binds every
     * entity it handles into that statement through its bind method.
     */
    public CafeMesraStoreInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CafeMesraStoreInfo>(database) {
            @Override
            protected String createQuery() {
                // The column list order fixes the placeholder numbers used in bind below: position
                // 1 is id, position 10 is status and position 16 is mesraCafePickupSubcategory.
                return "INSERT OR REPLACE INTO `CafeMesraStoreInfo` (`id`,`name`,`address`,`latitude`,`longitude`,`logo`,`isMesraCafePickup`,`stationId`,`stationName`,`status`,`triggers`,`operatingHours`,`geofenceLatitude`,`geofenceLongitude`,`geofenceRadius`,`mesraCafePickupSubcategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CafeMesraStoreInfo entity) {
                // Unlike name and the other text columns, id has no null branch, so every entity
                // written needs an id.
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddress());
                }
                // Latitude and longitude are primitive doubles and are always bound as numbers;
                // only the geofence values further down can be stored as NULL.
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                if (entity.getLogo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLogo());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // observeStores reads any non-zero value back as true.
                int _tmp = entity.isMesraCafePickup() ? 1 : 0;
                statement.bindLong(7, (long) (_tmp));
                if (entity.getStationId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStationId());
                }
                if (entity.getStationName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStationName());
                }

                // Status, triggers and operating hours go through the converter first; whenever it
                // returns null, the column is stored as NULL rather than as text.
                final String _status = converter.statusToString(entity.getStatus());
                if (_status == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _status);
                }
                final String _jsonTriggers = converter.toStoreTriggersJson(entity.getTriggers());
                if(_jsonTriggers == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _jsonTriggers);
                }
                final String _jsonOperatingHours = converter.toOperatingHoursJson(entity.getOperatingHours());
                if(_jsonOperatingHours == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _jsonOperatingHours);
                }
                // Geofence values are boxed Doubles, so a missing geofence is stored as NULL and
                // comes back as null in observeStores rather than as a number.
                if (entity.getGeofenceLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getGeofenceLatitude());
                }
                if (entity.getGeofenceLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getGeofenceLongitude());
                }
                if (entity.getGeofenceRadius() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getGeofenceRadius());
                }
                if (entity.getMesraCafePickupSubcategory() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMesraCafePickupSubcategory());
                }
            }
        };
        // Binds only position 1; none of the entity's other getters are called.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CafeMesraStoreInfo>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `CafeMesraStoreInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CafeMesraStoreInfo entity) {
                statement.bindString(1, entity.getId());
            }
        };
        // Binds the same sixteen values as the insert adapter, plus the id again at position 17
        // for the WHERE clause.
        this.updateOrReplaceAdapter = new EntityDeletionOrUpdateAdapter<CafeMesraStoreInfo>(database) {
            @Override
            protected String createQuery() {
                // Setting id to the same value that WHERE matches leaves the key unchanged, so
                // this statement cannot move a row to a new id: for a store x, positions 1 and 17
                // both receive x.getId().
                return "UPDATE OR REPLACE `CafeMesraStoreInfo` SET `id` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`logo` = ?,`isMesraCafePickup` = ?,`stationId` = ?,`stationName` = ?,`status` = ?,`triggers` = ?,`operatingHours` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`mesraCafePickupSubcategory` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CafeMesraStoreInfo entity) {
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddress());
                }
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                if (entity.getLogo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLogo());
                }
                final int _tmp = entity.isMesraCafePickup() ? 1 : 0;
                statement.bindLong(7, (long) (_tmp));
                if (entity.getStationId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStationId());
                }
                if (entity.getStationName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStationName());
                }
                final String _status = converter.statusToString(entity.getStatus());
                if (_status == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _status);
                }
                final String _jsonTriggers = converter.toStoreTriggersJson(entity.getTriggers());
                if (_jsonTriggers == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _jsonTriggers);
                }
                final String _jsonOperatingHours = converter.toOperatingHoursJson(entity.getOperatingHours());
                if (_jsonOperatingHours == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _jsonOperatingHours);
                }
                if (entity.getGeofenceLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getGeofenceLatitude());
                }
                if (entity.getGeofenceLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getGeofenceLongitude());
                }
                if (entity.getGeofenceRadius() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getGeofenceRadius());
                }
                if (entity.getMesraCafePickupSubcategory() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMesraCafePickupSubcategory());
                }
                // WHERE `id` = ?
                statement.bindString(17, entity.getId());
            }
        };
        // Bind layout is identical to updateOrReplaceAdapter; only the conflict clause in the SQL
        // differs.
        this.updateOrAbortAdapter = new EntityDeletionOrUpdateAdapter<CafeMesraStoreInfo>(database) {
            @Override
            protected String createQuery() {
                // When no row has the entity's id, the UPDATE changes zero rows and raises no
                // error; the callers below do not check the count returned by handle.
                return "UPDATE OR ABORT `CafeMesraStoreInfo` SET `id` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`logo` = ?,`isMesraCafePickup` = ?,`stationId` = ?,`stationName` = ?,`status` = ?,`triggers` = ?,`operatingHours` = ?,`geofenceLatitude` = ?,`geofenceLongitude` = ?,`geofenceRadius` = ?,`mesraCafePickupSubcategory` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull CafeMesraStoreInfo entity) {
                statement.bindString(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddress());
                }
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                if (entity.getLogo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLogo());
                }
                final int _tmp = entity.isMesraCafePickup() ? 1 : 0;
                statement.bindLong(7, (long) (_tmp));
                if (entity.getStationId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStationId());
                }
                if (entity.getStationName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStationName());
                }

                final String _status = converter.statusToString(entity.getStatus());
                if (_status == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _status);
                }
                final String _jsonTriggers = converter.toStoreTriggersJson(entity.getTriggers());
                if (_jsonTriggers == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _jsonTriggers);
                }
                final String _jsonOperatingHours = converter.toOperatingHoursJson(entity.getOperatingHours());
                if (_jsonOperatingHours == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _jsonOperatingHours);
                }
                if (entity.getGeofenceLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity.getGeofenceLatitude());
                }
                if (entity.getGeofenceLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity.getGeofenceLongitude());
                }
                if (entity.getGeofenceRadius() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity.getGeofenceRadius());
                }
                if (entity.getMesraCafePickupSubcategory() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMesraCafePickupSubcategory());
                }
                // WHERE `id` = ?
                statement.bindString(17, entity.getId());
            }
        };
    }

    /**
     * Reports no extra type converters to Room; the StoreJsonConverter field is created directly
     * in this class instead of being listed here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Emits, and re-emits on every change to the table, all stores whose status is not one of the
     * given statuses. The SQL is built on each call because the number of placeholders depends on
     * the list size.
     */
    @Override
    public Flow<List<CafeMesraStoreInfo>> observeStores(List<? extends StoreStatusEnum> statuses) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM CafeMesraStoreInfo WHERE status NOT IN (");
        final int _inputSize = statuses.size();
        // Appends one ? per status, comma separated. For two statuses the SQL ends with NOT IN
        // (?,?) and the loop binds positions 1 and 2. With an empty list SQLite accepts NOT IN ()
        // and every row matches.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each status is bound in the converter's text form, so it is compared with the same text
        // the write adapters stored in the status column.
        for (StoreStatusEnum _item : statuses) {
            String _tmp = converter.statusToString(_item);
            // Under SQL rules, a NULL in a NOT IN list makes the test false or NULL for every row,
            // so a status that converts to null yields an empty result. Rows whose own status is
            // NULL are likewise left out whenever the list is non-empty.
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // The flow watches only the CafeMesraStoreInfo table; each invalidation of it re-runs
        // call() with the same bound statement and emits a fresh list. Passing false means the
        // read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"CafeMesraStoreInfo"}, new Callable<List<CafeMesraStoreInfo>>() {
            @Override
            @NonNull
            public List<CafeMesraStoreInfo> call() throws Exception {
                // Unlike countStores, no cancellation signal is passed to this query.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the row loop; a
                    // missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfIsMesraCafePickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isMesraCafePickup");
                    final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
                    final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(_cursor, "triggers");
                    final int _cursorIndexOfOperatingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingHours");
                    final int _cursorIndexOfGeofenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLatitude");
                    final int _cursorIndexOfGeofenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceLongitude");
                    final int _cursorIndexOfGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceRadius");
                    final int _cursorIndexOfMesraCafePickupSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mesraCafePickupSubcategory");
                    // Capacity is set to the row count, so the list does not need to grow during
                    // the loop.
                    final ArrayList<CafeMesraStoreInfo> _result = new ArrayList<CafeMesraStoreInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // id is read without an isNull check, matching the non-null binding on
                        // write.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final double _tmpLatitude;
                        // Latitude and longitude are read straight into primitives, while each
                        // nullable column is first checked with isNull so that SQL NULL becomes
                        // Java null.
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final boolean _tmpIsMesraCafePickup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsMesraCafePickup);
                        _tmpIsMesraCafePickup = _tmp != 0;
                        final String _tmpStationId;
                        if (_cursor.isNull(_cursorIndexOfStationId)) {
                            _tmpStationId = null;
                        } else {
                            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
                        }
                        final String _tmpStationName;
                        if (_cursor.isNull(_cursorIndexOfStationName)) {
                            _tmpStationName = null;
                        } else {
                            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final StoreStatusEnum _convertedStatus;
                        // The converter receives null for a NULL status column; the status it
                        // yields in that case is decided by the converter.
                        _convertedStatus = converter.stringToStoreStatus(_tmpStatus);
                        final String _tmpTriggers;
                        if (_cursor.isNull(_cursorIndexOfTriggers)) {
                            _tmpTriggers = null;
                        } else {
                            _tmpTriggers = _cursor.getString(_cursorIndexOfTriggers);
                        }
                        final List<StoreTrigger> _convertedTriggerse;
                        // Triggers and operating hours are decoded from the JSON text written by
                        // toStoreTriggersJson and toOperatingHoursJson; a NULL column passes null
                        // to the decoder.
                        _convertedTriggerse = converter.fromStoreTriggersJson(_tmpTriggers);
                        final String _tmpOperatingHours;
                        if (_cursor.isNull(_cursorIndexOfOperatingHours)) {
                            _tmpOperatingHours = null;
                        } else {
                            _tmpOperatingHours = _cursor.getString(_cursorIndexOfOperatingHours);
                        }
                        final List<OperatingHour> _convertedOperatingHour;
                        _convertedOperatingHour = converter.fromOperatingHoursJson(_tmpOperatingHours);
                        final Double _tmpGeofenceLatitude;
                        if (_cursor.isNull(_cursorIndexOfGeofenceLatitude)) {
                            _tmpGeofenceLatitude = null;
                        } else {
                            _tmpGeofenceLatitude = _cursor.getDouble(_cursorIndexOfGeofenceLatitude);
                        }
                        final Double _tmpGeofenceLongitude;
                        if (_cursor.isNull(_cursorIndexOfGeofenceLongitude)) {
                            _tmpGeofenceLongitude = null;
                        } else {
                            _tmpGeofenceLongitude = _cursor.getDouble(_cursorIndexOfGeofenceLongitude);
                        }
                        final Double _tmpGeofenceRadius;
                        if (_cursor.isNull(_cursorIndexOfGeofenceRadius)) {
                            _tmpGeofenceRadius = null;
                        } else {
                            _tmpGeofenceRadius = _cursor.getDouble(_cursorIndexOfGeofenceRadius);
                        }
                        final String _tmpMesraCafePickupSubcategory;
                        if (_cursor.isNull(_cursorIndexOfMesraCafePickupSubcategory)) {
                            _tmpMesraCafePickupSubcategory = null;
                        } else {
                            _tmpMesraCafePickupSubcategory = _cursor.getString(_cursorIndexOfMesraCafePickupSubcategory);
                        }
                        // Arguments are passed by position, so this order has to match the
                        // parameters of the CafeMesraStoreInfo constructor.
                        final CafeMesraStoreInfo _item = new CafeMesraStoreInfo(_tmpId, _tmpName, _tmpAddress,
                                _tmpLatitude, _tmpLongitude, _tmpLogo, _tmpIsMesraCafePickup,
                                _tmpStationId, _tmpStationName, _convertedStatus,_convertedTriggerse, _convertedOperatingHour, _tmpGeofenceLatitude, _tmpGeofenceLongitude,
                                _tmpGeofenceRadius, _tmpMesraCafePickupSubcategory);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when a converter throws. The
                    // statement stays acquired because the flow reuses it on the next
                    // invalidation.
                    _cursor.close();
                }
            }

            // The shared statement is released only when this Callable is finalized, because
            // call() may run many times over the life of the flow.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspends until the row count is read. The query runs once, outside a transaction, and the
     * signal lets Room cancel it if the calling coroutine is cancelled.
     */
    @Override
    public Object countStores(Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM CafeMesraStoreInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    final Integer _result;
                    // count(*) with no GROUP BY yields exactly one row, so the 0 fallback applies
                    // only if the cursor comes back empty. For a table holding 12 stores, the
                    // result is 12.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here, unlike in observeStores, because this statement serves a
                    // single run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all entities in one transaction and returns their SQLite row ids in input order, for
     * example three ids for three entities. A conflicting id replaces the stored row. If any
     * insert throws, endTransaction runs without success being set and none of the batch is kept.
     */
    @Override
    public Object insertAllSuspend(List<? extends CafeMesraStoreInfo> entities, Continuation<? super List<Long>> continuation) {
        // Passing true asks Room to run the block on its transaction executor; the explicit begin
        // and end inside still treat the whole batch as one unit.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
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
        }, continuation);
    }

    /**
     * Blocking counterpart of insertAllSuspend that takes varargs; called with no stores, it
     * returns an empty list after an empty transaction.
     */
    @Override
    public List<Long> insert(CafeMesraStoreInfo... stores) {
        // Room throws here if the call comes from a coroutine context inherited from a suspending
        // transaction, since this blocking path would not join that transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(stores);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Overwrites every column of the row that has the store's id; if no such row exists, nothing
     * changes and nothing is reported.
     */
    @Override
    public void update(CafeMesraStoreInfo store) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateOrAbortAdapter.handle(store);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the row matching store.getId(); deleting an id that is not stored does nothing.
     */
    @Override
    public void delete(final CafeMesraStoreInfo store) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(store);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Suspending form of update using the same abort-on-conflict statement; it completes with Unit
     * once the transaction commits.
     */
    @Override
    public Object updateSuspend(final CafeMesraStoreInfo store, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateOrAbortAdapter.handle(store);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending form of delete; like deleteAdapter, it looks only at the id.
     */
    @Override
    public Object deleteSuspend(final CafeMesraStoreInfo store, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handle(store);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
