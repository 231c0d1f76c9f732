/*
 * Loads the user's vehicles into LiveData for a picker and passes the picked vehicle to the
 * shop-in-car repository, which holds the selection as a flow.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.VehicleRepo
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.Vehicle
import javax.inject.Inject

class SelectVehicleBottomSheetViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    private val vehicleRepo: VehicleRepo,
) : BaseViewModel() {

    /**
     * The LiveData is fed through setValue, and only when the fetch succeeds. On failure it keeps its previous
     * list.
     */
    val vehicles = MutableLiveData<List<Vehicle>>()

    fun refresh() {
        viewModelScope.launch {
            setLoading(true)
            // Loading is set before the repository call and cleared after the result is handled.
            when (val list = vehicleRepo.loadVehicles()) {
                is Either.Value -> vehicles.setValue(list.value)
                is Either.Failure -> handleError(list.error)
            }
            setLoading(false)
        }
    }

    /**
     * Accepts null, which is passed to the repository unchanged.
     */
    fun selectVehicle(vehicle: Vehicle?) = shopInCarRepo.setVehicle(vehicle)

    /**
     * Returns a one-time snapshot of the flow's current value, not an observed one.
     */
    fun getSelectedVehicle() = getSelectedVehicleFlow().value

    fun getSelectedVehicleFlow() = shopInCarRepo.vehicleFlow

    /**
     * Reads the repository's flow, not the vehicles LiveData, which only refresh fills.
     */
    fun getVehicleList() = vehicleRepo.getVehiclesFlow().value
}
