/*
 * Fetches the user's vehicles once, at construction, and publishes the first vehicle's number as
 * live data for the sheet, showing loading during the request and handing failures to the shared
 * error handler.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.VehicleRepo
import javax.inject.Inject
import kotlinx.coroutines.launch
import base.BaseViewModel

class VehicleNumberInputBottomSheetViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo
): BaseViewModel() {

    /**
     * Left unset when the vehicle list is empty or the request fails.
     */
    val vehicleNumber = MutableLiveData<String>()

    init {
        loadVehicleNumber()
    }

    private fun loadVehicleNumber() {
        viewModelScope.launch {
            setLoading(true)
            vehicleRepo.loadVehicles().fold(
                onSuccess = { vehicle ->
                    vehicle.firstOrNull()?.let { vehicleNumber.value = it.vehicleNumber }
                },
                onFailure = { error -> handleError(error) }
            )
            setLoading(false)
        }
    }
}
