/*
 * Holds the vehicle list and the selected vehicle's activities as read-only state flows backed by
 * private mutable ones. Every load runs in viewModelScope between setLoading(true) and
 * setLoading(false), emitting on success and passing failures to handleError. loadActivities
 * stores the vehicle id that refreshVehicleProfile depends on, so it must run first.
 */
package com.alsaria.zap.drive.main

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.vehicle.vehicle.VehicleActionChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.VehicleActivity

class DriveViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
) : BaseViewModel() {

    /**
     * Seeded once from the repo flow's current value; that flow is not collected afterwards, so
     * the list only changes when loadVehicles emits.
     */
    private val vehiclesState = MutableStateFlow(vehicleRepo.getVehiclesFlow().value)
    val vehicles: StateFlow<List<Vehicle>> = vehiclesState.asStateFlow()

    private val activitiesState = MutableStateFlow<List<VehicleActivity>>(emptyList())
    val activities: StateFlow<List<VehicleActivity>> = activitiesState.asStateFlow()

    private var vehicleId = ""

    init {
        // Fetches only when the seed is empty, so an already held list is shown without a refresh.
        if (vehiclesState.value.isEmpty()) {
            loadVehicles()
        }
    }

    fun refreshVehicleProfile() {
        // Returns early until loadActivities has stored an id.
        if (vehicleId.isBlank()) return

        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.removeVehicle(VehicleActionChannel.VEHICLE_PROFILES.value, vehicleId)) {
                is Either.Value -> {
                    // After the removal succeeds, reloading keeps vehicles in step with the repo.
                    loadVehicles()
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun loadVehicles() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.refreshVehicles()) {
                is Either.Value -> {
                    vehiclesState.emit(result.value)
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun loadActivities(vehicleId: String) {
        this.vehicleId = vehicleId
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.getVehicleActivities(vehicleId, 5, 1)) {
                is Either.Value -> {
                    // Drops results for an id that is no longer current: if loadActivities("A")
                    // and then loadActivities("B") are called and A's response arrives last, A's
                    // list is not emitted.
                    if (vehicleId == this@DriveViewModel.vehicleId) activitiesState.emit(result.value)
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }
}
