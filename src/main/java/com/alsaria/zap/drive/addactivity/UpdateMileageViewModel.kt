/*
 * Builds a fuel activity from an input held in saved state plus the odometer reading, vehicle and
 * full-tank flag the user picks, sends it through VehicleRepo and publishes the created activity
 * on a shared flow. The vehicle list starts from whatever the repository flow holds at
 * construction and is fetched only when that snapshot is empty. Both repository calls raise the
 * loading state before the call, clear it afterwards, and pass failures to handleError.
 */
package com.alsaria.zap.drive.addactivity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse
import base.BaseViewModel

class UpdateMileageViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {
    private val createFuelActivityInput: CreateFuelActivityInput by handle.savedStateValue()

    /**
     * Seeded from a single read of the repository flow's current value; later changes to that flow
     * are not followed, and only loadVehicles replaces this list.
     */
    private val vehiclesFlow: MutableStateFlow<List<Vehicle>> = MutableStateFlow(vehicleRepo.getVehiclesFlow().value)
    private val vehiclesState: StateFlow<List<Vehicle>> = vehiclesFlow.asStateFlow()
    /**
     * Created with no replay, so a response emitted while nothing collects is dropped rather than
     * delivered to a later collector.
     */
    private val responseFlow = MutableSharedFlow<CreateFuelActivityResponse>()
    val responses: SharedFlow<CreateFuelActivityResponse> = responseFlow.asSharedFlow()

    init {
        if (vehiclesFlow.value.isEmpty()) {
            loadVehicles()
        }
    }

    fun submitFuelActivity(vehicleId: String, odometerReading: Int, isFullTank: Boolean) {
        // copy keeps every other field of the saved input and overrides only these three.
        val newInputData = createFuelActivityInput.copy(
            vehicleId = vehicleId,
            odometer = odometerReading,
            isFullTank = isFullTank,
        )
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.createFuelActivity(newInputData)) {
                is Either.Value -> responseFlow.emit(result.value)
                is Either.Failure -> handleError(result.error)
            }
            // Reached after either branch, so loading is cleared on failure as well as success.
            setLoading(false)
        }
    }

    val vehicles: StateFlow<List<Vehicle>>
        get() = vehiclesState

    /**
     * Public so the screen can call it again; each call launches its own coroutine and overwrites
     * the list on success.
     */
    fun loadVehicles() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.loadVehicles()) {
                is Either.Value -> vehiclesFlow.value = result.value
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
