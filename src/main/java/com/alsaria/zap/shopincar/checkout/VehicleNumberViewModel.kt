/*
 * Loads the user's vehicles as soon as the view model is created and publishes the first vehicle's
 * number through vehicleNumber. The loading flag is set for the whole request, and a failed
 * request goes to handleError.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class VehicleNumberViewModel @Inject constructor(private val repo: VehicleRepo) : BaseViewModel() {

    val vehicleNumber = MutableLiveData<String>()

    init {
        fetchVehicle()
    }

    private fun fetchVehicle() {
        viewModelScope.launch {
            setLoading(true)

            when (val response = repo.refreshVehicles()) {
                is Either.Value -> {
                    // Only the first vehicle in the refreshed list is used; an empty list leaves
                    // vehicleNumber unset, with no error.
                    val vehicle = response.value.firstOrNull()
                    if (vehicle != null) {
                        vehicleNumber.value = vehicle.vehicleNumber
                    }
                }
                is Either.Failure -> {
                    handleError(response.error)
                }
            }

            setLoading(false)
        }
    }
}
