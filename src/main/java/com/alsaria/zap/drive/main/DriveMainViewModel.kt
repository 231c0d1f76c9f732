/*
 * Exposes the user's vehicles and the activities of one chosen vehicle as read-only state flows
 * for the UI. The vehicle list starts from the repository's cache and is fetched only when that
 * cache is empty. selectVehicle must run before syncVehicleProfile, because it stores the id that
 * the sync uses. Each repository call runs in viewModelScope, sets loading around itself and
 * passes failures to handleError.
 */
package com.alsaria.zap.drive.main

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.vehicle.vehicle.VehicleActionChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.VehicleActivity
import base.BaseViewModel

class DriveMainViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
) : BaseViewModel() {

    /**
     * Seeded from the cached snapshot so the UI can show vehicles before any network call.
     */
    private val vehiclesFlow = MutableStateFlow<List<Vehicle>>(vehicleRepo.cachedVehicles().value)
    val vehicles: StateFlow<List<Vehicle>> = vehiclesFlow.asStateFlow()

    private val vehicleActivitiesFlow = MutableStateFlow<List<VehicleActivity>>(emptyList())
    val vehicleActivities: StateFlow<List<VehicleActivity>> = vehicleActivitiesFlow.asStateFlow()

    /**
     * Blank until selectVehicle runs, and syncVehicleProfile returns early while it stays blank.
     */
    private var selectedVehicleId = ""

    init {
        if (vehiclesFlow.value.isEmpty()) {
            loadVehicles()
        }
    }

    fun syncVehicleProfile() {
        if (selectedVehicleId.isBlank()) return
        viewModelScope.launch {
            setLoading(true)
            val result = vehicleRepo.fetchVehicleProfile(
                channel = VehicleActionChannel.VEHICLE_PROFILES.value,
                vehicleId = selectedVehicleId,
            )
            result.onValue {
                // Success starts loadVehicles as a separate coroutine with its own loading toggle,
                // instead of writing the profile result anywhere.
                loadVehicles()
            }
            result.onFailure { handleError(it) }
            setLoading(false)
        }
    }

    fun loadVehicles() {
        viewModelScope.launch {
            setLoading(true)
            vehicleRepo.loadVehicles()
                .onValue { vehiclesFlow.value = it }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }

    fun selectVehicle(vehicleId: String) {
        selectedVehicleId = vehicleId
        viewModelScope.launch {
            setLoading(true)
            vehicleRepo.fetchVehicleActivities(vehicleId, 5, 1)
                .onValue { if (vehicleId == selectedVehicleId) vehicleActivitiesFlow.value = it }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }
}
