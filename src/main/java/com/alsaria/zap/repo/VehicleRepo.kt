/*
 * Keeps vehicle data in three places and keeps them in step: an in-memory list exposed as a
 * StateFlow, a separate nullable list of selected vehicles, and local rows reached through
 * VehicleDao. Most write methods call a remote service first and change memory and then the DAO
 * only when the result is Either.Value, returning the remote result unchanged. Full-tank limits
 * and a vehicle id live in PreferenceManager: loadVehicles seeds them from the first vehicle, and
 * updateFullTankLimit and getFullTankLimit read them back. Directory and activity lookups pass
 * straight through to their services on the chosen dispatcher.
 */
package com.alsaria.zap.repo

import com.alsaria.zap.db.VehicleDao
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.VehicleActivityService
import com.alsaria.zap.network.services.VehicleDirectoryService
import com.alsaria.zap.network.services.VehicleRepository
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import my.setel.client.model.vehicle.ConnectorType
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.UpdateVehicleProfileInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.VehicleColor
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse
import my.setel.client.model.vehicle_activities.VehicleActivity
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel
import repository.toVehicle
import repository.toVehicleItem
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleRepo @Inject constructor(
    private val vehicleService: VehicleRepository,
    private val vehicleDirectoryService: VehicleDirectoryService,
    private val vehicleActivitiesService: VehicleActivityService,
    private val vehicleDao: VehicleDao,
    private val preferenceManager: PreferenceManager,
    private val dispatchersProvider: DispatcherProvider
) {
    /**
     * In-memory vehicle list, empty until saveVehicles or refreshVehicles fills it.
     * setPrimaryVehicle, addVehicle, updateVehicle and removeVehicle edit it, and getVehiclesFlow
     * exposes it read-only.
     */
    private val vehicles = MutableStateFlow<List<Vehicle>>(emptyList())
    private val vehiclesFlow = vehicles.asStateFlow()

    /**
     * Null means no selection has been loaded or it was cleared, which is not the same as an empty
     * list; removeVehicle turns a null value into an empty list.
     */
    private val selectedVehicles = MutableStateFlow<List<Vehicle>?>(null)
    private val selectedVehiclesFlow = selectedVehicles.asStateFlow()

    suspend fun getVehicleColors(): Either<DomainError, List<VehicleColor>> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        vehicleService.listVehicleColors()
    }

    suspend fun getEngineCapacities(
        year: Int,
        brandId: String
    ): Either<DomainError, List<VehicleEngineCapacity>> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        vehicleDirectoryService.fetchVehicleEngineCapacities(year, brandId)
    }

    suspend fun getVehicleYears(vehicleModelId: Int): Either<DomainError, List<String>> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        vehicleDirectoryService.fetchEngineTypes(vehicleModelId)
    }

    /**
     * The defaults ask for page 1 with size 9999 and an empty query.
     */
    suspend fun getVehicleModels(
        year: Int,
        brandId: String,
        query: String = "",
        size: Int = 9999,
        page: Int = 1
    ): Either<DomainError, List<VehicleModel>> = withContext(dispatchersProvider.mainDispatcher) {
        vehicleDirectoryService.fetchVehicleModels(year, brandId, query, size, page)
    }

    suspend fun updateFullTankLimit(
        total: BigDecimal?,
        purchaseType: FuelAmountType
    ): Either<DomainError, Unit> = withContext(
        dispatchersProvider.backgroundDispatcher
    ) {
        // The id comes from the preference that loadVehicles writes for the first listed vehicle.
        val vehicleId = preferenceManager.getString(vehicleIdKey)
        val result = vehicleService.updateFullTankLimit(vehicleId, total, purchaseType)
        // The limit is stored under the key for purchaseType whatever the remote result is, so a
        // later getFullTankLimit returns this total even when the call returned an error.
        preferenceManager.putAsString(
            getSharedPreferenceKey(purchaseType),
            total
        )
        return@withContext result
    }

    suspend fun setPrimaryVehicle(vehicleId: String): Either<DomainError, Unit> =
        withContext(
            dispatchersProvider.mainDispatcher
        ) {
            val result = vehicleService.setPrimaryVehicle(vehicleId)
            // Example: with A primary and B not, setting B leaves A false and B true; an id
            // matching no entry leaves every entry false.
            if (result is Either.Value) {
                vehicles.update { list ->
                    list.map {
                        it.copy(isPrimaryVehicle = it.vehicleId == vehicleId)
                    }
                }
                // On success every in-memory vehicle is re-flagged so that only the matching id is
                // primary, and the local rows are then re-flagged the same way (the DAO's
                // removeVehicle runs the set-primary update; it deletes no row).
                vehicleDao.removeVehicle(vehicleId)
            }
            result
        }

    // A single remaining vehicle becomes the primary one.
    private suspend fun refreshSelectedVehicleInternal() {
        // Read after the caller has changed the list, so it sees the count after the add or
        // removal; the result of setPrimaryVehicle is discarded, so a failure leaves the flags as
        // they were.
        val currentVehicles = vehiclesFlow.value
        if (currentVehicles.size == 1) {
            setPrimaryVehicle(currentVehicles.first().vehicleId)
        }
    }

    suspend fun loadVehicles(): Either<DomainError, List<Vehicle>> = withContext(
        dispatchersProvider.backgroundDispatcher
    ) {
        val result = vehicleService.listAllVehicles()
        // Only the first vehicle feeds the preferences; an empty list or an error writes nothing
        // and leaves earlier values in place. Unlike refreshVehicles, this changes neither the
        // in-memory list nor the DAO.
        if (result is Either.Value) {
            val firstVehicle = result.value.firstOrNull()
            firstVehicle?.let { vehicle ->
                preferenceManager.putAsString(
                    fullTankAmountSharedPrefKey,
                    vehicle.fullTankLimitAmount
                )
                preferenceManager.putAsString(fullTankLitreSharedPrefKey, vehicle.fullTankLimitLitres)
                preferenceManager.putAsString(vehicleIdKey, vehicle.vehicleId)
            }
        }
        result
    }

    fun saveFullTankLimitLocally(
        selectedAmount: BigDecimal?,
        purchaseType: FuelAmountType
    ) {
        // Writes the preference only, with no remote call, under the same key that
        // updateFullTankLimit and getFullTankLimit use.
        preferenceManager.putAsString(
            getSharedPreferenceKey(purchaseType),
            selectedAmount
        )
    }

    suspend fun saveVehicle(vehicle: Vehicle) {
        withContext(dispatchersProvider.mainDispatcher) {
            vehicleDao.saveVehicle(vehicle)
        }
    }

    /** Replaces the in-memory vehicle list that getVehiclesFlow emits. */
    fun saveVehicles(list: List<Vehicle>) {
        vehicles.value = list
    }

    /**
     * Replaces the selection wholesale; removeVehicle and refreshVehicleList also overwrite it.
     */
    fun setSelectedVehicles(vehicles: List<Vehicle>) {
        selectedVehicles.value = vehicles
    }

    suspend fun addVehicle(
        ownerId: String,
        vehicleNumber: String,
        input: CreateVehicleInput
    ): Either<DomainError, Vehicle> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        // The remote call used here is the service's updateVehicle.
        val result = vehicleService.updateVehicle(ownerId, vehicleNumber, input)
        if (result is Either.Value) {
            // The primary flag is kept from the in-memory copy. If no entry matches, the flag
            // becomes null and the map below replaces nothing, but the DAO update still runs.
            val currentVehicle = vehicles.value.find { it.vehicleId == result.value.vehicleId }

            // Null connector fields become empty strings, and a null connectors list stays null.
            val vehicle = result.value.copy(
                engineType = input.engineType,
                connectors = input.connectors?.map { ConnectorType(it.connectorType.orEmpty(), it.connectorPower.orEmpty()) },
                isPrimaryVehicle = currentVehicle?.isPrimaryVehicle
            )
            vehicles.update { list ->
                list.map { if (it.vehicleId == result.value.vehicleId) vehicle else it }
            }
            vehicleDao.update(vehicle.toVehicleItem())
        }
        result
    }

    suspend fun updateVehicleProfile(
        input: UpdateVehicleProfileInput,
        vehicleId: String? = null
    ): Either<DomainError, Unit> = withContext(dispatchersProvider.mainDispatcher) {
        vehicleService.updateVehicleProfile(input, vehicleId)
    }

    fun clearSelectedVehicles() {
        selectedVehicles.value = null
    }

    suspend fun createFuelActivity(input: CreateFuelActivityInput): Either<DomainError, CreateFuelActivityResponse> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            vehicleActivitiesService.createFuelActivity(input)
        }

    suspend fun updateVehicle(vehicleId: String, input: CreateVehicleInput): Either<DomainError, Vehicle> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // The remote call used here is the service's addVehicle.
            val result = vehicleService.addVehicle(vehicleId, input)
            if (result is Either.Value) {
                val vehicle =
                    result.value.copy(
                        engineType = input.engineType,
                        connectors = input.connectors?.map { ConnectorType(it.connectorType.orEmpty(), it.connectorPower.orEmpty()) })
                // The vehicle is appended without a duplicate check, so calling this twice for the
                // same vehicle leaves two entries; the local row is written from the same vehicle,
                // with the engine type and connectors taken from the input.
                vehicles.update { list -> list + vehicle }
                vehicleDao.insert(vehicle.toVehicleItem())
                // When this append leaves exactly one vehicle in the list, that vehicle is made
                // primary through setPrimaryVehicle.
                refreshSelectedVehicleInternal()
            }
            result
        }

    suspend fun removeVehicle(vehicleActionChannel: String, vehicleId: String): Either<DomainError, Unit> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        val result = vehicleService.removeVehicle(vehicleActionChannel, vehicleId)

        if (result is Either.Value) {
            // Example: a selection of [A, B] with B removed becomes [A]; a null selection becomes
            // an empty list.
            selectedVehicles.value = (selectedVehicles.value ?: emptyList()).filter { it.vehicleId != vehicleId }
            vehicles.update { list -> list.filter { it.vehicleId != vehicleId } }
            // The local row goes after both in-memory lists, and the primary check then runs on
            // the shortened list.
            vehicleDao.deleteVehicleById(vehicleId)
            refreshSelectedVehicleInternal()
        }
        result
    }

    suspend fun refreshVehicles(isPrimary: Boolean? = null): Either<DomainError, List<Vehicle>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            val result = vehicleService.listVehicles(isPrimary)
            if (result is Either.Value) {
                // The whole in-memory list is replaced, and then the local rows are replaced from
                // the same result.
                vehicles.value = result.value
                // The owner id of the first returned vehicle finds a stored row; an empty result
                // looks up an empty owner id, and the stored row's ownerId, or null, goes to every
                // toVehicleItem call.
                val storedVehicle = vehicleDao.getFirstVehicleByOwner(
                    result.value.firstOrNull()?.ownerId ?: ""
                )
                vehicleDao.replaceAllVehicles(result.value.map {
                    it.toVehicleItem(storedVehicle?.ownerId)
                })
            }
            result
        }

    fun getFullTankLimit(fuelAmountType: FuelAmountType): BigDecimal {
        // Example: a stored "45.5" under the ringgit key returns 45.5; a missing or non-numeric
        // value falls back to 100 for RINGGIT or 80 for LITRES.
        return preferenceManager.getString(getSharedPreferenceKey(fuelAmountType)).toBigDecimalOrNull()
            ?: when (fuelAmountType) {
                FuelAmountType.RINGGIT -> BigDecimal(100)
                FuelAmountType.LITRES -> BigDecimal(80)
            }
    }

    suspend fun getVehicle(id: String): Vehicle? = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        // The given id is passed to getFirstVehicleByOwner; the result is null when no row
        // matches.
        vehicleDao.getFirstVehicleByOwner(id)?.toVehicle()
    }

    fun getSelectedVehicles(): StateFlow<List<Vehicle>?> = selectedVehiclesFlow

    suspend fun getSelectedVehicle(): Vehicle? = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        vehicleDao.getActiveVehicle()?.toVehicle()
    }

    /**
     * distinctUntilChanged runs on the entities before mapping, so an unchanged row emits nothing
     * new.
     */
    fun getVehicleFlow(): Flow<Vehicle?> = vehicleDao.observeVehicle().distinctUntilChanged().map { entity ->
        entity?.toVehicle()
    }

    fun getVehiclesFlow(): StateFlow<List<Vehicle>> = vehiclesFlow

    fun getVehicleListFlow(): Flow<List<Vehicle>> = vehicleDao.observeAllVehicles().distinctUntilChanged().map { list ->
        list.map { it.toVehicle() }
    }

    /**
     * Not wrapped in withContext, so it runs on the caller's dispatcher, unlike the other DAO
     * reads here.
     */
    suspend fun fetchAllVehicles(): List<Vehicle> {
        return vehicleDao.getAllVehicles().map { it.toVehicle() }
    }

    suspend fun refreshVehicleList(): Either<DomainError, List<Vehicle>> = withContext(
        dispatchersProvider.backgroundDispatcher
    ) {
        val result = vehicleService.listVehiclesWithParkingProfile()
        if (result is Either.Value) {
            val vehicles = result.value
            // The selection is replaced with every vehicle in the parking-profile result, with no
            // filtering.
            selectedVehicles.value = vehicles
            // Example: two vehicles, one with parking status ACTIVE, store true; an empty list
            // stores false.
            val hasOffStreetParking =
                vehicles.any { it.parking?.status == Parking.StatusEnum.ACTIVE }
            preferenceManager.putBoolean(OFF_STREET_PARKING, hasOffStreetParking)
        }
        result
    }

    suspend fun getVehicleActivities(
        vehicleId: String,
        page: Int,
        size: Int
    ): Either<DomainError, List<VehicleActivity>> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        vehicleActivitiesService.getVehicleActivities(vehicleId, page, size)
    }

    suspend fun getVehicleBrands(
        year: String,
        vehicleType: String = ""
    ): Either<DomainError, List<VehicleBrand>> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        vehicleDirectoryService.fetchVehicleBrands(year, vehicleType)
    }

    /**
     * Returns the preference key that holds the full-tank limit for [fuelAmountType].
     */
    private fun getSharedPreferenceKey(fuelAmountType: FuelAmountType): String {
        return when (fuelAmountType) {
            FuelAmountType.RINGGIT -> fullTankAmountSharedPrefKey
            FuelAmountType.LITRES -> fullTankLitreSharedPrefKey
        }
    }

    /**
     * Preference keys used by the full-tank and parking methods; the vehicle id key is written by
     * loadVehicles and read by updateFullTankLimit.
     */
    companion object {
        private const val fullTankAmountSharedPrefKey = "KEY_FULL_TANK_LIMIT_RINGGIT"
        private const val fullTankLitreSharedPrefKey = "KEY_FULL_TANK_LIMIT_LITRES"

        private const val vehicleIdKey = "KEY_FULL_TANK_LIMIT_VEHICLE_ID"

        private const val OFF_STREET_PARKING = "KEY_HAS_OFF_STREET_PARKING_PARKING_PROFILE"
    }
}
