/*
 * Holds screen state for adding a fuel activity: it exposes the user's vehicles and emits each
 * creation response. The base input comes from saved state, and createFuelActivity fills in the
 * vehicle, odometer and full-tank fields before sending it through VehicleRepo. loadVehicles
 * refreshes the list. Both run in viewModelScope, toggle the shared loading flag and route
 * failures to handleError.
 */
package com.alsaria.zap.drive.addactivity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse

@HiltViewModel
class AddActivityViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val createFuelActivityInput: CreateFuelActivityInput by handle.savedStateValue()

    /**
     * Seeded with the repository's current cached value so the list is available at once, and init
     * only fetches when that snapshot is empty.
     */
    private val mutableVehicles = MutableStateFlow(vehicleRepo.getVehiclesFlow().value)
    val vehicles = mutableVehicles.asStateFlow()

    /**
     * With default settings this flow keeps no replay. A response emitted while nothing collects
     * is lost rather than delivered to later collectors.
     */
    private val mutableResults = MutableSharedFlow<CreateFuelActivityResponse>()
    val results = mutableResults.asSharedFlow()

    init {
        if (mutableVehicles.value.isEmpty()) loadVehicles()
    }

    fun createFuelActivity(vehicleId: String, odometer: Int, isFullTank: Boolean) {
        val input = createFuelActivityInput.copy(
            vehicleId = vehicleId, odometer = odometer, isFullTank = isFullTank
        )
        viewModelScope.launch {
            // Loading is hidden after either outcome, since onValue and onFailure both return before
            // this line.
            setLoading(true)
            vehicleRepo.createFuelActivity(input)
                .onValue { mutableResults.emit(it) }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }

    fun loadVehicles() {
        viewModelScope.launch {
            setLoading(true)
            vehicleRepo.refreshVehicles()
                .onValue { mutableVehicles.value = it }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }
}
