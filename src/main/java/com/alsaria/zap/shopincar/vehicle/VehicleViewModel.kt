/*
 * Holds the state of a vehicle add/edit form and sends it to the vehicle repository. Each form
 * field lives in its own flow, and derived flows combine them to show engine types, the
 * electric-car switch and whether the form can be submitted. Loading an existing vehicle fills
 * those flows once and keeps the original, so the change checks can compare against it. Saving
 * builds a create-vehicle input from the current flow values, calls the repository, updates the
 * shop-in-car repository on success and reports the outcome through the save-state flow.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.ParkingEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.Source
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState
import com.alsaria.zap.utils.collapseWhitespace
import com.alsaria.zap.utils.combineSix
import com.alsaria.zap.vehicle.vehicle.VehicleActionChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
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

class VehicleViewModel @Inject constructor(private val vehicleRepo: VehicleRepo, private val shopInCarRepo: ShopInCarRepo, private val analyticManager: AnalyticManager) : BaseViewModel() {
    /**
     * Whitespace-collapsed number from the last validateVehicleNumber call; stays null until then
     * and is sent as-is in the save input.
     */
    private var vehicleNumber: String? = null
    /**
     * The vehicle being edited, set at most once by loadVehicle; null means the form is adding a
     * new vehicle.
     */
    private var selectedVehicle: Vehicle? = null

    private val vehicleTypeFlow = MutableStateFlow<VehicleType?>(null)
    private val vehicleColorFlow = MutableStateFlow<VehicleColor?>(null)
    /**
     * Shared flows with no initial value, so anything combining them gets nothing until
     * validateVehicleNumber has emitted at least once.
     */
    private val vehicleNumberIsValid = MutableSharedFlow<Boolean>()
    private val vehicleExists = MutableSharedFlow<Boolean>()

    private val colorOptionsFlow = MutableStateFlow<List<VehicleColor>?>(null)

    private val brandFlow = MutableStateFlow<VehicleBrandViewState?>(null)
    private val modelFlow = MutableStateFlow<VehicleModelViewState?>(null)

    private val engineTypesFlow = modelFlow.map { it?.engineTypes ?: emptyList() }
    /**
     * Name of the first engine type marked selected, or null when there is no model or nothing is
     * selected.
     */
    private val selectedEngineType = engineTypesFlow.map { engineTypes -> engineTypes.find { it.selected }?.name}

    /**
     * True only for an exact "Electric" engine name on a CAR, e.g. "electric" or a motorcycle with
     * "Electric" gives false.
     */
    private val isElectricCarFlow = combine(vehicleTypeFlow, selectedEngineType) { vehicleType: VehicleType?, engineType: String? ->
        engineType == "Electric" && vehicleType == VehicleType.CAR
    }

    /**
     * Started eagerly with (null, null) so getBrandModelPair has a value to read before any brand
     * or model is chosen.
     */
    private val brandModelPairFlow = combine(brandFlow, modelFlow) { brand, model -> Pair(brand, model) }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(null, null))
    private val saveState = MutableSharedFlow<VehicleSaveState>()
    private val vehicleSaved = MutableSharedFlow<Vehicle>()

    private val vehicleExistState = MutableStateFlow(false)

    private val connectorTypesFlow = MutableStateFlow<List<ChargingPointType>>(emptyList())
    private val connectorTypesEventFlow = MutableSharedFlow<List<ChargingPointType>>()

    /**
     * The brand/model pair and connector list are not read in the lambda; changes to them are
     * judged by hasChanges, which reads the current state directly. When editing, submit also
     * needs at least one field to differ from the loaded vehicle.
     */
    private val canSubmit = combineSix(
        vehicleNumberIsValid,
        vehicleColorFlow,
        vehicleTypeFlow,
        brandModelPairFlow,
        vehicleExists,
        connectorTypesFlow
    ) { valid, color, type, _, exist, _ ->
        valid && color != null && type != null && !exist && (selectedVehicle == null || hasChanges())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        loadVehicles()
    }

    /**
     * Runs once from init to fill the colour options; on failure the options stay null and the
     * error goes to handleError.
     */
    private fun loadVehicles() {
        viewModelScope.launch {
            setLoading(true)
            val vehicleColor = vehicleRepo.getVehicleColors()
            if (vehicleColor is Either.Value) {
                colorOptionsFlow.value = vehicleColor.value
            }
            if (vehicleColor is Either.Failure) {
                handleError(vehicleColor.error)
            }
            setLoading(false)
        }
    }

    private fun vehicleList(): List<Vehicle> = vehicleRepo.getVehiclesFlow().value

    /**
     * Maps the screen that opened the form to the channel value each repository call is tagged
     * with; several parking-related sources share PARKING.
     */
    private fun toActionChannel(source: Source) = when (source) {
        Source.TOLL_MINI_APP, Source.PARKING, Source.AUTOMATED_DEEPLINK -> VehicleActionChannel.PARKING
        Source.SELECT_PRIMARY_VEHICLE -> VehicleActionChannel.VEHICLE_SWITCHER
        Source.VEHICLES -> VehicleActionChannel.VEHICLE_PROFILES
        Source.SHOP_IN_CAR -> VehicleActionChannel.DELIVER2ME
    }

    /**
     * Base input always has colour, number and type; brand, model, engine type and connectors are
     * added only when both brand and model are set, otherwise they are left unset.
     */
    private fun buildCreateVehicleInput(): CreateVehicleInput {
        val vehicleTypeValue = vehicleTypeFlow.value
        val vehicleColorValue = vehicleColorFlow.value
        val vehicleInput = CreateVehicleInput(
            vehicleColor = vehicleColorValue?.type,
            vehicleNumber = vehicleNumber,
            vehicleType = vehicleTypeValue?.value,
        )
        return if (hasBrandAndModel()) {
            val engineType = modelFlow.value?.engineTypes?.find { it.selected }?.name
            val connectorTypes = connectorTypesFlow.value
            // Connectors are sent only for an "Electric" engine with a non-empty list, else null.
            // TYPE_1 and TYPE_2 are tagged "AC" and every other type "DC", so [TYPE_2, any other
            // type] becomes AC then DC.
            val parsedConnectors = if (engineType == "Electric" && connectorTypes.isNotEmpty()) connectorTypes.map {
                CreateVehicleInput.ConnectorType(
                    connectorType = it.type,
                    connectorPower = when (it) {
                        ChargingPointType.TYPE_1,
                        ChargingPointType.TYPE_2 -> "AC"

                        else -> "DC"
                    }
                )
            } else null

            vehicleInput.copy(
                engineType = engineType,
                vehicleModel = CreateVehicleInput.VehicleModel(
                    name = modelFlow.value?.name,
                    id = modelFlow.value?.id
                ),
                vehicleBrand = CreateVehicleInput.VehicleBrand(
                    name = brandFlow.value?.name,
                    id = brandFlow.value?.brandId,
                ),
                connectors = parsedConnectors
            )
        } else {
            vehicleInput
        }
    }

    fun getIsElectricCar() = isElectricCarFlow

    fun hasShopInCarAccess(): Boolean {
        return shopInCarRepo.isStoreSyncValid()
    }

    fun getVehicleSavedFlow() = vehicleSaved.asSharedFlow()

    fun getConnectorTypesEventFlow() = connectorTypesEventFlow.asSharedFlow()

    fun getSelectedVehicle() = selectedVehicle

    /**
     * The vehicle's id is passed as the number-plate argument. Success is reported on vehicleSaved
     * with the removed vehicle, not on saveState.
     */
    fun deleteVehicle(source: Source, vehicle: Vehicle) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.removeVehicle(vehicleNumberPlate = vehicle.vehicleId, vehicleActionChannel = toActionChannel(source).value)) {
                is Either.Value -> {
                    vehicleSaved.emit(vehicle)
                }

                is Either.Failure -> {
                    // Emitted before handleError, so listeners of saveState see the specific error
                    // first.
                    emitSaveError(result.error)

                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun getCanSubmit() = canSubmit

    fun getConnectorTypes() = connectorTypesFlow.asStateFlow()

    fun getVehicleColor() = vehicleColorFlow.asStateFlow()

    fun getVehicleType() = vehicleTypeFlow.asStateFlow()

    fun getBrandModelPair() = brandModelPairFlow

    fun getColorOptions() = colorOptionsFlow.asStateFlow()

    fun getEngineTypes() = engineTypesFlow

    fun getVehicleExistState() = vehicleExistState.asStateFlow()

    fun getSaveState() = saveState.asSharedFlow()

    /**
     * Sends the current form through vehicleRepo.addVehicle under the given id, then stores the
     * returned vehicle in the shop-in-car repository before emitting EditedState.
     */
    fun editVehicle(source: Source, vehicleId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.addVehicle(vehicleActionChannel = toActionChannel(source).value, vehicleNumber = vehicleId, vehicle = buildCreateVehicleInput())) {
                is Either.Value -> {
                    val vehicle = result.value
                    shopInCarRepo.setVehicle(vehicle)
                    saveState.emit(VehicleSaveState.EditedState(vehicle))
                }

                is Either.Failure -> {
                    emitSaveError(result.error)

                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    private suspend fun emitSaveError(error: DomainError) {
        // This error code means the vehicle cannot be edited while it has an active parking session
        if (error.errorCode == "6000020") {
            // Uses the loaded vehicle's number; if nothing was loaded the message gets an empty
            // string.
            saveState.emit(VehicleSaveState.Error.EditVehicleDuringParkingSessionError(selectedVehicle?.vehicleNumber.orEmpty()))
        } else {
            saveState.emit(VehicleSaveState.Error.GenericError(errorDescription = error.errorMessage))
        }
    }

    /**
     * Parking callers search the repository's selected-vehicles list, others the full list;
     * returns null when the list is null or no id matches.
     */
    fun findVehicle(vehicleId: String, isOpenFromParking: Boolean): Vehicle? {
        val vehicles = if (isOpenFromParking) vehicleRepo.getSelectedVehicles().value else vehicleRepo.getVehiclesFlow().value
        return vehicles?.find { it.vehicleId == vehicleId }
    }

    /**
     * Re-sends the current connector list as a one-off event, e.g. to hand it to a connector
     * picker.
     */
    fun publishConnectorTypes() {
        viewModelScope.launch {
            connectorTypesEventFlow.emit(connectorTypesFlow.value)
        }
    }

    /**
     * vehicleId is the vehicle being edited, so it is excluded from the duplicate search. The
     * pattern check uses the collapsed number, but the duplicate check strips all whitespace, so
     * input "ABC 1234" is matched against stored numbers as "ABC1234".
     */
    fun validateVehicleNumber(vehicleNumberInput: String, vehicleId: String) {
        viewModelScope.launch {
            vehicleNumber = vehicleNumberInput.collapseWhitespace()
            vehicleNumberIsValid.emit(Constants.vehicleNumberPattern.matcher(vehicleNumber.toString()).matches())
            val sanitizedNumberPlate = vehicleNumberInput.replace("\\s".toRegex(), "")
            val isPresent = vehicleList().any { vehicle: Vehicle ->
                vehicle.vehicleId != vehicleId && vehicle.vehicleNumber == sanitizedNumberPlate
            }
            // Emitted to both the shared flow feeding canSubmit and the state flow the UI can read
            // at any time.
            vehicleExists.emit(isPresent)
            vehicleExistState.emit(isPresent)
        }
    }

    /**
     * Rebuilds the list so only entries whose name equals engineType are selected and all others
     * are cleared; does nothing when no model is set.
     */
    fun selectEngineType(engineType: String) {
        modelFlow.value?.let { viewState ->
            val newEngineTypes = viewState.engineTypes.map { engineTypeState ->
                engineTypeState.copy(selected = engineTypeState.name == engineType)
            }
            modelFlow.value = viewState.copy(engineTypes = newEngineTypes)
        }
    }

    /**
     * Picking a model from the UI clears the chosen connectors, unlike setModel, which loadVehicle
     * uses to keep the loaded connectors.
     */
    fun setVehicleModel(vehicleModelViewState: VehicleModelViewState?) {
        setModel(vehicleModelViewState)
        setConnectorTypes(emptyList())
    }

    /**
     * Only the first call with a non-null vehicle takes effect; later calls are ignored so a
     * re-shown screen does not overwrite user edits. A null vehicle leaves selectedVehicle null
     * and the next call runs again.
     */
    fun loadVehicle(vehicle: Vehicle?) {
        if (selectedVehicle == null) {
            selectedVehicle = vehicle
            setColor(vehicle?.vehicleColor)
            setVehicleType(VehicleType.fromString(vehicle?.vehicleType))
            // The brand is set only when the vehicle type parses, since the brand view state needs
            // it.
            vehicle?.vehicleBrandDetail?.let { brand ->
                VehicleType.fromString(vehicle.vehicleType)?.let { vehicleType ->
                    setBrand(brand.toBrandViewState(vehicleType))
                }
            }
            // Unknown connector values are dropped by mapNotNull rather than failing the load.
            setConnectorTypes(vehicle?.connectors?.mapNotNull { ChargingPointType.fromValue(it.type) } ?: emptyList())
            viewModelScope.launch {
                setLoading(true)
                // Model years are fetched asynchronously with id 0 when the vehicle has no model
                // id; the model is set only after this returns, so hasChanges can briefly see a
                // model difference.
                val modelYears = vehicleRepo.getVehicleYears(vehicleModelId = vehicle?.vehicleModelId ?: 0)

                when (modelYears) {
                    is Either.Value -> {
                        // If the vehicle has no model detail this sets the model to null.
                        setModel(
                            vehicle?.vehicleModelDetail?.toModelViewState(
                                years = modelYears.value,
                                engineType = vehicle.engineType.orEmpty()
                            )
                        )
                    }

                    is Either.Failure -> handleError(modelYears.error)
                }

                setLoading(false)
            }
        }
    }

    fun setBrand(vehicleBrandViewState: VehicleBrandViewState?) {
        brandFlow.value = vehicleBrandViewState
    }

    fun setColor(vehicleColor: VehicleColor?) {
        vehicleColorFlow.value = vehicleColor
    }

    fun setModel(vehicleModelViewState: VehicleModelViewState?) {
        modelFlow.value = vehicleModelViewState
    }

    fun setVehicleType(vehicleType: VehicleType?) {
        vehicleTypeFlow.value = vehicleType
    }

    /**
     * The change checks compare the loaded vehicle against current flow values; with no loaded
     * vehicle they are not consulted, because canSubmit only calls hasChanges when editing.
     */
    private fun isColorChanged() = selectedVehicle?.vehicleColor != vehicleColorFlow.value

    fun setConnectorTypes(connectorTypes:List<ChargingPointType>) {
        connectorTypesFlow.value = connectorTypes
    }

    private fun isTypeChanged() = selectedVehicle?.vehicleType != vehicleTypeFlow.value?.value

    /**
     * orEmpty makes a missing name and an empty name count as the same, so null vs "" is not a
     * change; the model and engine-type checks below do the same.
     */
    private fun isBrandChanged() = selectedVehicle?.vehicleBrandDetail?.name.orEmpty() != brandFlow.value?.name.orEmpty()

    private fun isModelChanged() = selectedVehicle?.vehicleModelDetail?.name.orEmpty() != modelFlow.value?.name.orEmpty()

    private fun isEngineTypeChanged() = selectedVehicle?.engineType.orEmpty() != modelFlow.value?.engineTypes?.find { it.selected }?.name.orEmpty()

    /**
     * Compared as sets, so reordering or repeating the same connectors is not a change; connector
     * values that do not parse are ignored on the stored side.
     */
    private fun isConnectorsChanged() = (selectedVehicle?.connectors ?: emptyList()).mapNotNull { ChargingPointType.fromValue(it.type) }.toSet() != connectorTypesFlow.value.toSet()

    private fun hasBrandAndModel() = brandFlow.value != null && modelFlow.value != null

    private fun isNumberChanged() = selectedVehicle?.vehicleNumber != vehicleNumber

    private fun hasChanges() = isNumberChanged() || isColorChanged() || isTypeChanged() || isBrandChanged() || isModelChanged() || isEngineTypeChanged() || isConnectorsChanged()

    /**
     * Sends a new vehicle through vehicleRepo.updateVehicle. The parking create event is tracked
     * only for the PARKING source, not for the other parking-channel sources.
     */
    fun addVehicle(source: Source) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.updateVehicle(vehicleActionChannel = toActionChannel(source).value, vehicle = buildCreateVehicleInput())) {
                is Either.Value -> {
                    val vehicle = result.value
                    shopInCarRepo.setVehicle(vehicle)
                    if (source == Source.PARKING) {
                        analyticManager.trackEventModel(ParkingEvent.VehicleCreate(vehicle))
                    }
                    saveState.emit(VehicleSaveState.AddedSuccessState(vehicle))
                }

                is Either.Failure -> {
                    // Failures always become GenericError here; the parking-session code mapping
                    // in emitSaveError is used only for edits and deletes.
                    saveState.emit(VehicleSaveState.Error.GenericError(errorDescription = result.error.errorMessage))
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }
}
