/*
 * Keeps the local place, place-type, place-group and deleted-place tables in step with a remote
 * sync API, saving the server's last-synced timestamp after each successful run so the next call
 * can start from that point. Public sync methods switch to the IO dispatcher, read a stored
 * timestamp (or an empty string when the matching table has no rows), call PlacesSyncApiClient and
 * write the results through the DAOs. Places and deleted places are fetched page by page through
 * recursive helpers. An empty places table is first seeded from a bundled raw resource. The flow
 * properties expose DAO queries to observers and drop consecutive equal emissions.
 */
package com.alsaria.zap.repo

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toPlace
import com.alsaria.zap.model.toPlaceGroup
import com.alsaria.zap.model.toMultilingualText
import com.alsaria.zap.network.services.PlacesSyncApiClient
import com.alsaria.zap.utils.decryptPayload
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import logging.Logger
import app.model.Place
import app.model.PlaceGroup
import app.model.PlaceType
import my.setel.client.model.places.AdvertisingPin
import my.setel.client.model.places.SyncDeletedPlacesResponseDto
import my.setel.client.model.places.SyncPlaceGroupsResponseDto
import my.setel.client.model.places.SyncPlaceTypesResponseDto
import my.setel.client.model.places.SyncPlacesResponseDto
import prefs.AppSharedPreference
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injection point shares one instance; it extends TransactionalRepository,
 * which gets the scope, database and dispatchers through the overridden members.
 */
@Singleton
class PlaceSyncRepository @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val placesService: PlacesSyncApiClient,
    override val database: ZapDatabase,
    private val preferenceManager: PreferenceManager,
    private val assetManager: AssetManager,
    private val context: Context,
    private val appSharedPreference: AppSharedPreference
): TransactionalRepository() {

    /**
     * Exposes the injected provider under the name the base class declares; the sync methods read
     * ioDispatcher from it.
     */
    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    private val placeDao = database.getPlaceDao()
    private val placeTypeDao = database.getPlaceTypeDao()
    /**
     * Place groups are read and written through the promotion DAO, whose offer queries back both
     * placeGroupsFlow and syncPlaceGroups.
     */
    private val placeGroupDao = database.getPromotionDao()
    private val placeIds = mutableListOf<String>()

    /**
     * Returns the stored deleted-places timestamp only while the places table has rows; with no
     * rows it returns an empty string whatever the preference holds.
     */
    private suspend fun fetchDeletedPlacesTimestamp(): String {
        val hasPlaces = placeDao.countPlaces() != 0

        return if (hasPlaces) lastDeletedPlacesSyncTimestamp else ""
    }

    /**
     * These getters read preferences on every access rather than caching, so they see a value
     * written earlier in the same run; a missing key yields an empty string.
     */
    private val lastDeletedPlacesSyncTimestamp: String
        get() = preferenceManager.getStringOrDefault(
            key = KEY_LAST_DELETED_PLACES_SYNC_SUCCESS_TIMESTAMP,
            defaultValue = ""
        )

    private val lastPlacesSyncTimestamp: String
        get() = preferenceManager.getStringOrDefault(
            KEY_LAST_PLACE_SYNC_SUCCESS_TIMESTAMP,
            defaultValue = ""
        )

    /**
     * Seeds the database from the bundled snapshot and returns its sync timestamp,
     * or an empty string when the snapshot can't be read.
     */
    private fun seedPlacesFromSnapshot(): String {
        return try {
            // The raw resource stream goes through decryptPayload before Gson parses it. A null
            // parse result returns an empty string early, and any exception in reading, parsing or
            // inserting is caught and also yields an empty string.
            val dto = Gson()
                .fromJson<SyncPlacesResponseDto>(
                    decryptPayload(
                        context.resources.openRawResource(R.raw.snakes_and_ladders)
                    ),
                    SyncPlacesResponseDto::class.java
                ) ?: return ""

            val places = dto.places.map { it.toPlace() }
            Logger.log("Inserting ${places.size} places from snapshot")
            runInTransaction { placeDao.insertAllSuspend(places) }
            // The snapshot's timestamp is stored as the places timestamp and also returned, so
            // syncPlaces can start paging from it at once.
            setPlacesSyncTimestamp(dto.lastSyncedTimestamp)
            dto.lastSyncedTimestamp
        } catch (ex: Exception) {
            ""
        }
    }

    private fun setDeletedPlacesSyncTimestamp(timestamp: String) {
        preferenceManager.putAsString(KEY_LAST_DELETED_PLACES_SYNC_SUCCESS_TIMESTAMP, timestamp)
    }

    private fun setPlaceTypesSyncTimestamp(timestamp: String) {
        preferenceManager.putAsString(KEY_LAST_PLACE_TYPE_SYNC_SUCCESS_TIMESTAMP, timestamp)
    }

    private fun setPlacesSyncTimestamp(timestamp: String) {
        preferenceManager.putAsString(KEY_LAST_PLACE_SYNC_SUCCESS_TIMESTAMP, timestamp)
    }

    /**
     * Maps each suggestion row to its advertising pin and emits the whole list once per database
     * emission; distinctUntilChanged then drops a list equal to the one before it.
     */
    val advertisingPinsFlow: Flow<List<AdvertisingPin>>
        get() = placeDao.getPlaceSuggestions()
            .transform { places ->
                places.map { place ->
                    place.advertisingPin!!
                }.toList().also { pins ->
                    emit(pins)
                }
            }
            .distinctUntilChanged()

    val placeGroupsFlow: Flow<List<PlaceGroup>>
        get() = placeGroupDao.getOffers()
            .distinctUntilChanged()

    /**
     * Despite its name, this emits the stored places list from getPlaces, not place types.
     */
    val placeTypesFlow: Flow<List<Place>>
        get() = placeDao.getPlaces()
            .distinctUntilChanged()

    /**
     * A missing label comes back as an empty string instead of null.
     */
    suspend fun getPlaceTypeIdentifier(subPlaceType: String): String =
        placeTypeDao.getSubPlaceTypeLabel(subPlaceType) ?: ""

    suspend fun loadPlaceTypes(): List<PlaceType> =
        withContext(dispatchers.ioDispatcher) {
            placeTypeDao.getPlaceTypes()
        }

    fun getPlaceIds(): List<String> = placeIds

    /**
     * Starts at page 1 with zero rows counted; the helper keeps requesting pages until the running
     * count reaches the server's totalCount.
     */
    suspend fun syncDeletedPlaces(): Either<DomainError, SyncDeletedPlacesResponseDto> =
        withContext(dispatchers.ioDispatcher) {
            val lastSyncedTimestamp = fetchDeletedPlacesTimestamp()
            syncDeletedPlacesPage(lastSyncedTimestamp, 1, 0)
        }

    private suspend fun syncDeletedPlacesPage(
        lastSyncedTimestamp: String,
        currentPage: Int,
        totalSyncedPlacesNum: Int,
    ): Either<DomainError, SyncDeletedPlacesResponseDto> =
        placesService.fetchDeletedPlaces(lastSyncedTimestamp, currentPage, PAGINATION_SIZE)
            .let { result ->
                if (result is Either.Value) {
                    val response = result.value
                    val deletedPlaces = response.places.map {
                        it.id
                    }

                    // Ids are deleted before the count check, so each page's deletions stay
                    // applied even if a later page fails.
                    placeDao.deletePlacesByIds(deletedPlaces)

                    // With PAGINATION_SIZE 200 and totalCount 450, the running totals are 200, 400
                    // and 450. Only the third page stores the timestamp, and because pages 2 and 3
                    // succeed, syncDeletedPlaces returns page 1's result.
                    val totalSynced = totalSyncedPlacesNum + deletedPlaces.size
                    if (totalSynced >= response.totalCount) {
                        // set timestamp
                        setDeletedPlacesSyncTimestamp(response.lastSyncedTimestamp)
                        return@let result
                    }

                    // Every page reuses the original lastSyncedTimestamp, so paging stays within
                    // one query window. A later page's error reaches the caller; otherwise the
                    // first page's result does.
                    val next = syncDeletedPlacesPage(
                        lastSyncedTimestamp,
                        currentPage + 1,
                        totalSynced,
                    )
                    if (next !is Either.Value) return@let next
                }
                result
            }

    suspend fun syncPlaceGroups(): Either<DomainError, SyncPlaceGroupsResponseDto> =
        withContext(dispatchers.ioDispatcher) {
            // The stored timestamp is taken as the first value of the preference flow, and only
            // when the offers table has rows; otherwise an empty string is sent.
            val hasPlaceGroups = placeGroupDao.countOffers() != 0

            val lastSyncedTimestamp =
                if (hasPlaceGroups) appSharedPreference.getPlaceGroupsSyncTimestampFlow().first()
                else ""

            placesService.fetchPlaceGroups(lastSyncedTimestamp)
                .also { result ->
                    if (result is Either.Value) {
                        val response = result.value
                        val placeGroups = response.placeTypes.map {
                                it.toPlaceGroup()
                            }

                        // New groups are inserted over the existing rows without clearing, and the
                        // timestamp is saved only after a successful response.
                        runInTransaction { placeGroupDao.insertAllSuspend(placeGroups) }
                        // set timestamp
                        appSharedPreference.setPlaceGroupsSyncTimestamp(response.lastSyncedTimestamp)
                    }
                }
        }

    /**
     * Place types are always fetched whole, with no timestamp or paging, so the stored set is
     * replaced rather than merged.
     */
    suspend fun syncPlaceTypes(): Either<DomainError, SyncPlaceTypesResponseDto> =
        withContext(dispatchers.ioDispatcher) {
            placesService.fetchPlaceTypes()
                .also { result ->
                    if (result is Either.Value) {
                        val response = result.value
                        // Optional text fields are converted with toMultilingualText only when
                        // present. A null isStation becomes false, and a missing created or
                        // updated date falls back to the current time at mapping.
                        val placeTypes = response.placeTypes.map { placeTypeDto ->
                            PlaceType(
                                id = placeTypeDto.id,
                                name = placeTypeDto.name,
                                displayName = placeTypeDto.displayName?.let {
                                    it.toMultilingualText()
                                },
                                services = placeTypeDto.services,
                                generalIcon = placeTypeDto.generalIcon,
                                selectedIcon = placeTypeDto.selectedIcon,
                                isStation = placeTypeDto.isStation ?: false,
                                deeplink = placeTypeDto.deeplink,
                                insideGeofenceCtaText = placeTypeDto.ctaButtonCopy?.insideOfGeofenceText?.let { text ->
                                    text.toMultilingualText()
                                },
                                outOfGeofenceCtaText = placeTypeDto.ctaButtonCopy?.outsideOfInGeofenceText?.let { text ->
                                    text.toMultilingualText()
                                },
                                subPlaceType = placeTypeDto.subPlaceType,
                                placeTypeIdentifier = placeTypeDto.placeTypeIdentifier,
                                createdDate = placeTypeDto.createdAt ?: Date(),
                                updatedDate = placeTypeDto.updatedAt ?: Date()
                            )
                        }

                        // Clear and insert are passed to one runInTransaction block, so the
                        // replacement is applied as a single step.
                        runInTransaction {
                            placeTypeDao.clearPlaceTypes()
                            placeTypeDao.insertAllSuspend(placeTypes)
                        }
                        // set timestamp
                        setPlaceTypesSyncTimestamp(response.lastSyncedTimestamp)
                    }
                }
        }

    suspend fun syncPlaces(): Either<DomainError, SyncPlacesResponseDto> =
        withContext(dispatchers.ioDispatcher) {
            // An empty places table is seeded from the snapshot first. The snapshot's timestamp,
            // or an empty string if seeding failed, becomes the starting point for the server
            // fetch.
            val hasPlaces = placeDao.countPlaces() != 0

            val lastSyncedTimestamp =
                if (hasPlaces) lastPlacesSyncTimestamp
                else {
                    Logger.log("No places in db, reading from snapshot")
                    seedPlacesFromSnapshot()
                }

            Logger.log("Fetching places from server, lastSyncedTimestamp: $lastSyncedTimestamp")
            syncPlacesPage(lastSyncedTimestamp, 1, 0)
        }

    private suspend fun syncPlacesPage(
        lastSyncedTimestamp: String,
        currentPage: Int,
        totalSyncedPlacesNum: Int,
    ): Either<DomainError, SyncPlacesResponseDto> = placesService.fetchPlaces(
        lastSyncedTimestamp, currentPage, PAGINATION_SIZE
    ).let { result ->
        if (result is Either.Value) {
            val response = result.value
            // Each page is inserted as soon as it arrives, so rows from earlier pages stay stored
            // if a later page fails; in that case the places timestamp is left unchanged.
            val places = response.places.map { it.toPlace() }

            runInTransaction {
                placeDao.insertAllSuspend(places)
            }

            // For example, totalCount 130 with a single page of 130 rows gives 130 >= 130, so the
            // timestamp is saved and page 1's result is returned without another request.
            val totalSynced = totalSyncedPlacesNum + places.size
            if (totalSynced >= response.totalCount) {
                // set timestamp
                setPlacesSyncTimestamp(response.lastSyncedTimestamp)
                return@let result
            }

            // Each page recurses with the same starting timestamp and a page number one higher.
            // A later page's error reaches the caller of syncPlaces; otherwise the first page's
            // Either does.
            val next = syncPlacesPage(
                lastSyncedTimestamp,
                currentPage + 1,
                totalSynced,
            )
            if (next !is Either.Value) return@let next
        }
        result
    }
}

/**
 * Preference keys for the stored timestamps; the place-group timestamp is kept in
 * AppSharedPreference instead.
 */
private const val KEY_LAST_PLACE_TYPE_SYNC_SUCCESS_TIMESTAMP =
    "KEY_LAST_PLACE_TYPE_SYNC_SUCCESS_TIMESTAMP"
private const val KEY_LAST_PLACE_SYNC_SUCCESS_TIMESTAMP =
    "KEY_LAST_PLACE_SYNC_SUCCESS_TIMESTAMP"
private const val KEY_LAST_DELETED_PLACES_SYNC_SUCCESS_TIMESTAMP =
    "KEY_LAST_DELETED_PLACES_SYNC_SUCCESS_TIMESTAMP"
/**
 * Page size sent with every places and deleted-places request.
 */
private const val PAGINATION_SIZE = 200
