/*
 * Keeps station data in step between the station network service, the Room database and in-memory
 * state for the rest of the app. Reads are DAO flows passed through distinctUntilChanged, so
 * collectors see only changed values. syncStations pulls changes since a timestamp kept in
 * preferences and seeds an empty database from a bundled encrypted snapshot first; it then writes
 * stations and their tag records in one transaction before saving the new timestamp. fetchStation
 * and refreshStation read a single station. refreshStation also pushes the result into the
 * current-station and pump flows that callers observe.
 */
package com.alsaria.zap.repo

import android.content.Context
import androidx.room.withTransaction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.R
import com.alsaria.zap.db.StationDao
import com.alsaria.zap.db.StationFeatureDao
import com.alsaria.zap.db.StationRecordDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toStation
import com.alsaria.zap.model.toStationFeatureList
import com.alsaria.zap.network.services.StationNetworkService
import com.alsaria.zap.utils.decryptPayload
import app.dispatch.DispatcherProvider
import logging.Logger
import app.model.StationFeatureKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import my.setel.client.model.stations.PumpDto
import my.setel.client.model.stations.ReadStationSuccess
import my.setel.client.model.stations.SyncStationsSuccess

@Singleton
class StationRepo @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val stationsService: StationNetworkService,
    override val database: ZapDatabase,
    private val preferenceManager: PreferenceManager,
    private val context: Context
) : TransactionalRepository() {

    /**
     * Implements the base class's dispatchers member by returning the injected provider.
     */
    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    private val stationDao: StationDao = database.getStationDao()

    private val stationFeatureDao: StationFeatureDao = database.getStationFeatureDao()

    /**
     * Despite its name, this DAO stores StationFeatureKey rows pairing a station id with one of
     * its tags, apart from the feature catalogue held by stationFeatureDao.
     */
    private val stationFuelTypeDao: StationRecordDao = database.getStationRecordDao()

    /**
     * The currentStation field and this flow are set together only by updateCurrentStation;
     * selectStation and loadAndSelectStation change the field alone.
     */
    private val mutableCurrentStation = MutableStateFlow<Station?>(null)
    val currentStationFlow = mutableCurrentStation.asStateFlow()
    var currentStation: Station? = null
    var pendingStation: Station? = null

    /**
     * Replaced wholesale by refreshStation and setPumps, starting as an empty list.
     */
    private val mutablePumps = MutableStateFlow<List<PumpDto>>(emptyList())
    val pumpsFlow = mutablePumps.asStateFlow()

    /**
     * An empty string means no sync has been stored yet, and syncStations sends it to the server
     * as is.
     */
    val lastSyncedTimestamp: String
        get() = preferenceManager.getStringOrDefault(KEY_LAST_SYNC_TIMESTAMP, "")

    /**
     * Deletes only rows reached through stationFeatureDao; station rows are left in place.
     */
    fun clearStations() {
        runInTransaction { stationFeatureDao.deleteAllFeatures() }
    }

    fun deleteFeaturesByStationIds(ids: List<String>) {
        runInTransaction {
            stationFeatureDao.deleteFeatures(ids)
        }
    }

    fun observeStationFeatureCount() = stationFeatureDao.observeFeatureCount().distinctUntilChanged()
    fun observeStationList() = stationDao.getStations().distinctUntilChanged()
    fun observeStationsSummary() = stationDao.observeStations().distinctUntilChanged()
    fun observeStationFeatures(stationId: String) = stationFeatureDao.observeFeaturesByStation(stationId).distinctUntilChanged()

    fun observeAllFeatures() = stationFeatureDao.observeFeatures().distinctUntilChanged()
    fun observeStations() = stationDao.getFavouriteStations().distinctUntilChanged()

    /**
     * Runs the lookup on the main dispatcher instead of the background one used by the network
     * calls.
     */
    suspend fun getStation(stationId: String) = withContext(dispatchers.mainDispatcher) {
        stationDao.getStationById(stationId)
    }

    fun observeStation(id: String) = stationDao.observeStation(id).distinctUntilChanged()
    suspend fun getStationFeatures(stationId: String) = stationFeatureDao.getFeaturesByStation(stationId)

    /**
     * Uses update rather than insert, so this assumes the station row already exists. Old tag
     * records are deleted before the new ones are inserted, so dropped tags do not linger. For
     * example, tags ["a","b"] become the keys (id,"a") and (id,"b").
     */
    private suspend fun saveStationDetailsInBackground(readStationSuccess: ReadStationSuccess) {
        withContext(Dispatchers.IO) {
            val parsedStation = readStationSuccess.toStation()
            val stationFeatures = parsedStation.tags.map { StationFeatureKey(parsedStation.id, it) }
            database.withTransaction {
                stationDao.update(parsedStation)
                stationFuelTypeDao.deleteForStation(parsedStation.id)
                stationFuelTypeDao.insertRecords(stationFeatures)
            }
        }
    }

    /**
     * Linear scan of the station's features against the fuel type's apiKey. With a null fuelType
     * the key is null, so only a feature whose id is null can match.
     */
    suspend fun isFuelTypeAvailable(stationId: String, fuelType: FuelType?): Boolean {
        val features = getStationFeatures(stationId)
        features.forEach { feature ->
            if (feature.id == fuelType?.apiKey) {
                return true
            }
        }
        return false
    }

    /**
     * True as soon as at least one feature row exists, whatever station it belongs to.
     */
    suspend fun hasStationFeatures(): Boolean {
        return stationFeatureDao.countFeatures() > 0
    }

    /**
     * Persists the station only on Either.Value, but returns the raw response in every case so
     * callers can handle errors.
     */
    suspend fun fetchStation(stationId: String) = withContext(dispatchers.backgroundDispatcher) {
        val response = stationsService.readStation(stationId)
        if (response is Either.Value) {
            val readStationSuccess = response.value
            saveStationDetailsInBackground(readStationSuccess)
        }
        response
    }

    /**
     * Updates the in-memory station before writing it to the database, and publishes pumps last.
     * On an error response nothing is touched and the error is returned.
     */
    suspend fun refreshStation(stationId: String): Either<DomainError, ReadStationSuccess> =
        withContext(dispatchers.backgroundDispatcher) {
            val response = stationsService.readStation(stationId)
            if (response is Either.Value) {
                val readStationSuccess = response.value
                val station = readStationSuccess.toStation()
                updateCurrentStation(station)
                runInTransaction {
                    stationDao.update(station)
                }
                mutablePumps.value = readStationSuccess.pumps
            }
            response
        }

    fun deleteFeaturesByIds(ids: List<String>) {
        runInTransaction {
            stationFeatureDao.deleteFeaturesByIds(ids)
        }
    }

    fun saveStationFeatures(list: List<StationFeature>) {
        runInTransaction {
            stationFeatureDao.insertFeatures(list)
        }
    }

    /**
     * Writes both the plain field and the flow, so pollers and collectors see the same station.
     */
    fun updateCurrentStation(station: Station?, resetCurrentPump: Boolean = false) {
        currentStation = station
        mutableCurrentStation.value = station
    }

    /**
     * Sets only the currentStation field, with the lookup wrapped in runInTransaction;
     * currentStationFlow keeps its old value.
     */
    fun selectStation(stationId: String) {
        runInTransaction {
            currentStation = stationDao.findStation(stationId)
        }
    }

    /**
     * Suspending variant of selectStation that uses Room's withTransaction directly.
     */
    suspend fun loadAndSelectStation(stationId: String) = database.withTransaction {
        currentStation = stationDao.findStation(stationId)
    }

    fun setLastSyncedTimestamp(lastSyncedTimestamp: String) {
        preferenceManager.putAsString(KEY_LAST_SYNC_TIMESTAMP, lastSyncedTimestamp)
    }

    /**
     * Picks the starting timestamp: with zero stations stored it restores the snapshot and uses
     * that snapshot's timestamp (or "" on failure), otherwise it uses the saved preference.
     */
    suspend fun syncStations() = withContext(dispatchers.backgroundDispatcher) {
        val lastSyncedTimestamp = stationDao.countStations().let {
            if (it == 0) {
                Logger.log("No stations in db, reading from snapshot")
                restoreStationsFromSnapshot()
            } else {
                this@StationRepo.lastSyncedTimestamp
            }
        }

        Logger.log("Fetching stations from server, lastSyncedTimestamp: $lastSyncedTimestamp")
        val response = stationsService.syncStations(lastSyncedTimestamp)
        // A non-Value response is returned unchanged and the stored timestamp is not advanced.
        if (response !is Either.Value) return@withContext response

        val parsedResponse = response.value
        val stations = parsedResponse.stations.map { it.toStation() }
        // An empty station list skips the transaction, but the server's new timestamp is still
        // saved below.
        if (stations.isNotEmpty()) {
            database.withTransaction {
                stationDao.insertAllSuspend(stations)
                // Each station's tag records are replaced: delete first, then insert, all inside
                // the same transaction as the station insert.
                stations.forEach { station ->
                    stationFuelTypeDao.deleteForStation(station.id)
                    val stationFeatures = station.tags.map {
                        StationFeatureKey(station.id, it)
                    }
                    stationFuelTypeDao.insertRecords(stationFeatures)
                }
            }
        }
        setLastSyncedTimestamp(parsedResponse.lastSyncedTimestamp)
        response
    }

    /**
     * Seeds the database from the bundled snapshot and returns its sync timestamp,
     * or an empty string when anything fails.
     */
    private suspend fun restoreStationsFromSnapshot(): String {
        // Any failure in reading, decrypting or parsing, or in the database writes, ends this
        // block with "", so syncStations then sends an empty timestamp.
        val readStationSuccess = try {
            val gson = Gson()
            val syncStationsSuccess: SyncStationsSuccess? = try {
                val inputStream = context.resources.openRawResource(R.raw.snapshot)
                // A null result from decryptPayload is treated like a parse failure and yields
                // null.
                val json = decryptPayload(inputStream)
                if (json != null) {
                    // List types need a TypeToken to keep their element type
                    if (List::class.java.isAssignableFrom(SyncStationsSuccess::class.java)) {
                        gson.fromJson<SyncStationsSuccess>(json, object : TypeToken<SyncStationsSuccess>() {}.type)
                    } else {
                        gson.fromJson(json, SyncStationsSuccess::class.java)
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }

            // Returns from the whole function, not just this try block.
            if (syncStationsSuccess == null) return ""

            val stations = syncStationsSuccess.stations.map { dto -> dto.toStation() }
            Logger.log("Inserting ${stations.size} stations from snapshot")
            database.withTransaction {
                stationDao.insertAllSuspend(stations)
                stations.forEach { station ->
                    stationFuelTypeDao.deleteForStation(station.id)
                    val stationFeatures = station.tags.map {
                        StationFeatureKey(station.id, it)
                    }
                    stationFuelTypeDao.insertRecords(stationFeatures)
                }
            }
            syncStationsSuccess
        } catch (e: Exception) {
            return ""
        }

        // Saves the snapshot's timestamp so the later server sync asks only for changes after it.
        return try {
            setLastSyncedTimestamp(readStationSuccess.lastSyncedTimestamp)
            readStationSuccess.lastSyncedTimestamp
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Writes the catalogue only when the server list is non-empty and the local table has no rows.
     * Checking the count inside the transaction keeps the check and the insert together, so an
     * existing catalogue is never replaced here.
     */
    suspend fun fetchStationFeatureTypes() = withContext(dispatchers.backgroundDispatcher) {
        val response = stationsService.listStationFeatureTypes()
        if (response is Either.Value) {
            val stationFeatures = response.value.toStationFeatureList()
            if (stationFeatures.isNotEmpty()) {
                database.withTransaction {
                    if (stationFeatureDao.getFeatureCount() == 0) {
                        stationFeatureDao.resetAllFeatures()
                        stationFeatureDao.insertAllSuspend(stationFeatures)
                    }
                }
            }
        }
        response
    }

    /**
     * Lets callers set pumps directly without a network call.
     */
    fun setPumps(pumps: List<PumpDto>) {
        mutablePumps.value = pumps
    }

    companion object {
        private const val KEY_LAST_SYNC_TIMESTAMP = "KEY_LAST_SYNC_TIMESTAMP"
    }
}
