/*
 * Backs the vehicle picker. The selection lives in the shop-in-car repository's vehicle flow, so
 * reads and writes here go straight to that shared state, while the refreshed vehicle list is
 * published through LiveData.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.VehicleRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle

@HiltViewModel
class VehicleSelectViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    private val vehicleRepo: VehicleRepo,
) : BaseViewModel() {
    val vehicleListLiveData = MutableLiveData<List<Vehicle>>()

    val selectedVehicleFlow: StateFlow<Vehicle?>
        get() = shopInCarRepo.vehicleFlow

    /**
     * Setting this calls shopInCarRepo.setVehicle rather than storing a field, and getting it
     * returns whatever the repository flow currently holds.
     */
    var selectedVehicle: Vehicle?
        get() = selectedVehicleFlow.value
        set(vehicle) = shopInCarRepo.setVehicle(vehicle)

    /**
     * Reads the repository flow's current value, which can differ from the most recent value
     * posted to vehicleListLiveData.
     */
    val vehicles
        get() = vehicleRepo.getVehiclesFlow().value

    fun fetchVehicles() {
        viewModelScope.launch {
            setLoading(true)
            // A successful refresh posts its list, while a failure goes to handleError and leaves
            // the LiveData unchanged.
            vehicleRepo.refreshVehicles().also {
                if (it is Either.Value) {
                    vehicleListLiveData.value = it.value
                }
                if (it is Either.Failure) handleError(it.error)
            }
            setLoading(false)
        }
    }
}
