/*
 * Holds the state of a screen that adds, edits or deletes a user's vehicle and turns it into
 * repository calls. The screen pushes selections in through the setters, `loadVehicle` and
 * `checkVehicleNumber`, which write private state and event flows. Derived flows such as
 * `canSaveState` and `electricCarFlow` recombine that state for the UI to observe.
 * `buildCreateVehicleInput` reads the current state when `addVehicle` or `editVehicle` runs, and
 * each save or delete reports its outcome on `saveStateFlow` or `vehicleFlow`. `vehicle` keeps the
 * first vehicle loaded, so the `is...Changed` checks can compare the edits against it.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.Source
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState.AddedSuccessState
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState.EditedState
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState.Error.EditVehicleDuringParkingSessionError
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState.Error.GenericError
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.collapseWhitespace
import com.alsaria.zap.vehicle.vehicle.VehicleActionChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.VehicleColor
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import base.BaseViewModel
import com.alsaria.zap.analytics.events.ParkingEvent
import com.alsaria.zap.analytics.AnalyticManager
import javax.inject.Inject

class SaveVehicleViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {

    /**
     * Assigned only by the first `loadVehicle` call that sees it null. A null value means a new
     * vehicle, which `hasUnsavedChanges` always treats as changed.
     */
    var vehicle: Vehicle? = null
        private set

    private val vehicleTypeState = MutableStateFlow<VehicleType?>(null)
    val vehicleTypeFlow: StateFlow<VehicleType?> = vehicleTypeState.asStateFlow()

    private val vehicleColorState = MutableStateFlow<VehicleColor?>(null)
    val vehicleColorFlow: StateFlow<VehicleColor?> = vehicleColorState.asStateFlow()

    /**
     * These event flows have no replay, but `canSaveState` collects them eagerly from creation, so
     * values sent by `checkVehicleNumber` are not lost.
     */
    private val vehicleNumberValidEvents = MutableSharedFlow<Boolean>()
    private val vehicleExistsEvents = MutableSharedFlow<Boolean>()
    /**
     * Whitespace-collapsed text from the last `checkVehicleNumber` call. It is sent as-is in the
     * save input and compared by `isVehicleNumberChanged`.
     */
    private var vehicleNumber: String? = null

    private val vehicleColorsState = MutableStateFlow<List<VehicleColor>?>(null)
    val vehicleColorsFlow: StateFlow<List<VehicleColor>?> = vehicleColorsState.asStateFlow()

    private val brandState = MutableStateFlow<VehicleBrandViewState?>(null)
    private val modelState = MutableStateFlow<VehicleModelViewState?>(null)
    /**
     * Falls back to an empty list while no model is selected, so collectors never see null.
     */
    val engineTypesFlow: Flow<List<EngineTypeViewState>> = modelState.map { it?.engineTypes ?: emptyList() }
    private val engineTypeNameFlow: Flow<String?> = engineTypesFlow.map { engineTypes ->
        engineTypes.firstOrNull { it.isSelected }?.name
    }
    /**
     * True only when the selected engine type is named exactly "Electric" and the vehicle type is
     * CAR. With no model selected, the engine name is null and the result is false.
     */
    val electricCarFlow = combine(vehicleTypeFlow, engineTypeNameFlow) { vehicleType, engineType ->
        engineType == "Electric" && vehicleType == VehicleType.CAR
    }

    /**
     * Started eagerly with an initial (null, null) pair, so `.value` is readable before any brand
     * or model is set.
     */
    val brandModelFlow = combine(brandState, modelState, ::Pair).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Pair(null, null),
    )

    private val saveStateEvents = MutableSharedFlow<VehicleSaveState>()
    val saveStateFlow: SharedFlow<VehicleSaveState> = saveStateEvents.asSharedFlow()

    private val vehicleEvents = MutableSharedFlow<Vehicle>()
    val vehicleFlow: SharedFlow<Vehicle> = vehicleEvents.asSharedFlow()

    private val vehicleExistsState = MutableStateFlow(false)
    val vehicleExistsFlow = vehicleExistsState.asStateFlow()

    private val connectorTypesState = MutableStateFlow<List<ChargingPointType>>(emptyList())
    val connectorTypesFlow = connectorTypesState.asStateFlow()

    private val connectorTypesEvents = MutableSharedFlow<List<ChargingPointType>>()
    val connectorTypesSharedFlow = connectorTypesEvents.asSharedFlow()

    /**
     * The brand/model pair and the connector list are ignored inside the lambda. They only cause a
     * re-check, because `hasUnsavedChanges` reads brand, model and connectors from state directly.
     */
    val canSaveState = combine(
        vehicleNumberValidEvents,
        vehicleColorFlow,
        vehicleTypeFlow,
        brandModelFlow,
        vehicleExistsEvents,
        connectorTypesState,
    ) { isValid, color, vehicleType, _, vehicleExists, _ ->
        val isNotExisting = !vehicleExists
        // For example, a valid, unique number with a color and type chosen, on an existing vehicle
        // where only the connectors differ, gives true.
        isValid && color != null && vehicleType != null && isNotExisting && hasUnsavedChanges()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    init {
        launchVehicleLoad()
    }

    /**
     * Without both a brand and a model, only color, number and type are filled in. Engine type,
     * brand, model and connectors are left as the constructor set them.
     */
    private fun buildCreateVehicleInput(): CreateVehicleInput {
        val input = CreateVehicleInput(
            vehicleColor = vehicleColorState.value?.type,
            vehicleNumber = vehicleNumber,
            vehicleType = vehicleTypeState.value?.value,
        )
        if (!isBrandAndModelSelected()) return input
        val engineType = modelState.value?.engineTypes?.firstOrNull { it.isSelected }?.name
        // Connectors are only sent for electric vehicles
        val connectors = connectorTypesState.value.takeIf { engineType == "Electric" && it.isNotEmpty() }
            ?.map { CreateVehicleInput.ConnectorType(it.type, "AC".takeIf { _ -> it == ChargingPointType.TYPE_1 || it == ChargingPointType.TYPE_2 } ?: "DC") }
        return input.copy(
            engineType = engineType,
            vehicleBrand =
                CreateVehicleInput.VehicleBrand(brandState.value?.brandId, brandState.value?.name),
            vehicleModel =
                CreateVehicleInput.VehicleModel(modelState.value?.id, modelState.value?.name),
            connectors = connectors,
        )
    }

    /**
     * PARKING, AUTOMATED_DEEPLINK and TOLL_MINI_APP all share the PARKING channel. The `when`
     * covers every `Source` value, so a new value added to `Source` will not compile until it is
     * mapped here.
     */
    private fun toVehicleActionChannel(source: Source) = when (source) {
        Source.PARKING -> VehicleActionChannel.PARKING
        Source.AUTOMATED_DEEPLINK -> VehicleActionChannel.PARKING
        Source.SELECT_PRIMARY_VEHICLE -> VehicleActionChannel.VEHICLE_SWITCHER
        Source.VEHICLES -> VehicleActionChannel.VEHICLE_PROFILES
        Source.SHOP_IN_CAR -> VehicleActionChannel.DELIVER2ME
        Source.TOLL_MINI_APP -> VehicleActionChannel.PARKING
    }

    /**
     * Fetches the selectable colors once, when the view model is created. On failure
     * `vehicleColorsFlow` stays null.
     */
    private fun launchVehicleLoad() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.getVehicleColors()) {
                is Either.Value -> vehicleColorsState.value = result.value
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Reads the repository's current snapshot on every access rather than a cached copy.
     */
    private val vehicleList: List<Vehicle>
        get() = vehicleRepo.getVehiclesFlow().value

    /**
     * One specific error code becomes an `EditVehicleDuringParkingSessionError` carrying the
     * loaded vehicle's number, or an empty string if none was loaded. Every other code becomes a
     * `GenericError`.
     */
    private suspend fun emitError(error: DomainError) {
        val state = if (error.errorCode == "6000020") {
            EditVehicleDuringParkingSessionError(vehicle?.vehicleNumber.orEmpty())
        } else {
            GenericError(error.errorMessage)
        }
        saveStateEvents.emit(state)
    }

    private fun isBrandAndModelSelected() = brandState.value != null && modelState.value != null

    /**
     * `orEmpty` on both sides makes a missing name equal to an empty one. For example, no stored
     * brand and no selected brand compare as "" and "", so nothing has changed.
     */
    private fun isBrandChanged(): Boolean {
        val brand = vehicle?.vehicleBrand.orEmpty()
        val newBrand = brandState.value?.name.orEmpty()
        return brand != newBrand
    }

    private fun isColorChanged() = vehicle?.vehicleColor != vehicleColorState.value

    /**
     * Compares as sets, so order and duplicates do not count. Stored types that
     * `ChargingPointType.fromValue` cannot map are dropped before comparing.
     */
    private fun isConnectorsChanged(): Boolean {
        val connectors =
            vehicle?.connectors ?: emptyList()
        val oldConnectors =
            connectors.mapNotNull { ChargingPointType.fromValue(it.type) }.toSet()
        val newConnectors = connectorTypesState.value.toSet()
        return oldConnectors != newConnectors
    }

    private fun isEngineTypeChanged(): Boolean {
        val engineType = vehicle?.engineType.orEmpty()
        val newEngineType = modelState.value?.engineTypes?.firstOrNull { it.isSelected }?.name.orEmpty()
        return engineType != newEngineType
    }

    private fun isModelChanged(): Boolean {
        val model = vehicle?.vehicleModel.orEmpty()
        val newModel = modelState.value?.name.orEmpty()
        return model != newModel
    }

    private fun isVehicleNumberChanged(): Boolean {
        return vehicle?.vehicleNumber != vehicleNumber
    }

    private fun isVehicleTypeChanged(): Boolean {
        return vehicle?.vehicleType != vehicleTypeState.value?.value
    }

    /**
     * Short-circuits to true when no vehicle was loaded, so the add flow always counts as changed.
     */
    private fun hasUnsavedChanges(): Boolean {
        return vehicle == null || isVehicleNumberChanged() || isColorChanged() || isVehicleTypeChanged() || isBrandChanged() || isModelChanged() ||
                isEngineTypeChanged() || isConnectorsChanged()
    }

    /**
     * On success the removed vehicle is emitted on `vehicleFlow`. On failure the error goes both
     * to `saveStateFlow` through `emitError` and to `handleError`.
     */
    fun deleteVehicle(source: Source, vehicle: Vehicle) {
        viewModelScope.launch {
            setLoading(true)
            val result = vehicleRepo.removeVehicle(toVehicleActionChannel(source).value, vehicle.vehicleId)
            when (result) {
                is Either.Value -> vehicleEvents.emit(vehicle)
                is Either.Failure -> emitError(result.error)
            }
            when (result) {
                is Either.Value -> {}
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Sends the current form state with the existing vehicle id. On success the returned vehicle
     * is also handed to `shopInCarRepo` before `EditedState` is emitted.
     */
    fun editVehicle(source: Source, vehicleId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = vehicleRepo.addVehicle(
                toVehicleActionChannel(source).value,
                vehicleId,
                input = buildCreateVehicleInput(),
            )
            when (result) {
                is Either.Value -> {
                    shopInCarRepo.setVehicle(result.value)
                    saveStateEvents.emit(EditedState(result.value))
                }
                is Either.Failure -> emitError(result.error)
            }
            when (result) {
                is Either.Value -> {}
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Looks in the repository's selected-vehicles list when opened from parking, and in the full
     * vehicle list otherwise. Returns null when that list is null or has no matching id.
     */
    fun findVehicle(vehicleId: String, isOpenFromParking: Boolean): Vehicle? {
        return if (isOpenFromParking) {
            vehicleRepo.getSelectedVehicles().value?.find { it.vehicleId == vehicleId }
        } else {
            vehicleRepo.getVehiclesFlow().value.find { it.vehicleId == vehicleId }
        }
    }

    fun isShopInCarEnabled(): Boolean {
        return shopInCarRepo.storeSyncValid
    }

    /**
     * Re-sends the current connector list as a one-off event. It has no replay, so collectors that
     * are not yet subscribed miss it.
     */
    fun emitConnectorTypes() {
        viewModelScope.launch {
            connectorTypesEvents.emit(connectorTypesState.value)
        }
    }

    /**
     * Validity is checked on the collapsed text, but the duplicate check strips all whitespace
     * first. For example, "AB  12" is validated as "AB 12" and compared to stored numbers as
     * "AB12". The vehicle with the same id is excluded, so keeping your own number is not a
     * duplicate.
     */
    fun checkVehicleNumber(vehicleNumberInput: String, vehicleId: String) {
        viewModelScope.launch {
            vehicleNumber = vehicleNumberInput.collapseWhitespace()
            val isValid =
                Constants.vehicleNumberPattern.matcher(vehicleNumber.toString()).matches()
            vehicleNumberValidEvents.emit(isValid)
            val newVehicleNumber = vehicleNumberInput.replace("\\s".toRegex(), "")
            val vehicleExists =
                vehicleList.any { it.vehicleId != vehicleId && it.vehicleNumber == newVehicleNumber }
            vehicleExistsEvents.emit(vehicleExists)
            vehicleExistsState.emit(vehicleExists)
        }
    }

    /**
     * Marks only entries whose name equals `engineType` as selected and clears all others. Nothing
     * changes while no model is set.
     */
    fun selectEngineType(engineType: String) {
        modelState.value =
            modelState.value?.copy(engineTypes = modelState.value?.engineTypes.orEmpty().map { it.copy(isSelected = it.name == engineType) })
    }

    /**
     * Connectors are cleared whenever a model is picked, so a previous model's connectors are
     * never carried over.
     */
    fun selectModel(vehicleModelViewState: VehicleModelViewState?) {
        setVehicleModel(vehicleModelViewState)
        setConnectorTypes(emptyList())
    }

    /**
     * Runs only while `vehicle` is null. Passing null leaves it null, so a later call can still
     * load a real vehicle.
     */
    fun loadVehicle(vehicle: Vehicle?) {
        if (this.vehicle == null) {
            this.vehicle = vehicle
            setVehicleColor(vehicle?.vehicleColor)
            setVehicleType(VehicleType.fromString(vehicle?.vehicleType))
            // A brand is restored only when both the brand name and a vehicle type that
            // `VehicleType.fromString` recognises are present. A missing brand id becomes 0.
            vehicle?.vehicleBrand?.let { brand ->
                VehicleType.fromString(vehicle.vehicleType)?.let { type ->
                    setVehicleBrand(
                        VehicleBrand(
                            brandId = vehicle.vehicleBrandId ?: 0,
                            logo = vehicle.vehicleBrandLogo.orEmpty(),
                            name = brand,
                        ).toBrandViewState(type),
                    )
                }
            }
            setConnectorTypes(vehicle?.connectors?.mapNotNull { ChargingPointType.fromValue(it.type) } ?: emptyList())

            // The model is restored asynchronously after the years lookup, with the stored engine
            // type passed along. If the vehicle has no model name, the model is set to null.
            viewModelScope.launch {
                setLoading(true)
                when (val result = vehicleRepo.getVehicleYears(vehicle?.vehicleModelId ?: 0)) {
                    is Either.Value -> setVehicleModel(
                        vehicle?.vehicleModel?.let {
                            VehicleModel(id = vehicle.vehicleModelId ?: 0, name = it).toModelViewState(
                                result.value,
                                vehicle.engineType.orEmpty(),
                            )
                        },
                    )
                    is Either.Failure -> handleError(result.error)
                }
                setLoading(false)
            }
        }
    }

    fun setVehicleBrand(vehicleBrandViewState: VehicleBrandViewState?) {
        brandState.value = vehicleBrandViewState
    }

    fun setVehicleColor(vehicleColor: VehicleColor?) {
        vehicleColorState.value = vehicleColor
    }

    fun setVehicleModel(vehicleModelViewState: VehicleModelViewState?) {
        modelState.value = vehicleModelViewState
    }

    fun setVehicleType(vehicleType: VehicleType?) {
        vehicleTypeState.value = vehicleType
    }

    fun setConnectorTypes(connectorTypes: List<ChargingPointType>) {
        connectorTypesState.value = connectorTypes
    }

    /**
     * On success the result goes to `shopInCarRepo`, and the analytics event is tracked only for
     * the PARKING source. A failure is always reported as `GenericError`, without the special code
     * mapping done in `emitError`.
     */
    fun addVehicle(source: Source) {
        viewModelScope.launch {
            setLoading(true)
            val result = vehicleRepo.updateVehicle(toVehicleActionChannel(source).value, buildCreateVehicleInput())
            when (result) {
                is Either.Value -> {
                    shopInCarRepo.setVehicle(result.value)
                    if (source == Source.PARKING) {
                        analyticManager.trackEventModel(ParkingEvent.AppVehicleCreate(result.value))
                    }
                    saveStateEvents.emit(AddedSuccessState(result.value))
                }
                is Either.Failure -> saveStateEvents.emit(GenericError(result.error.errorMessage))
            }
            when (result) {
                is Either.Value -> {}
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
