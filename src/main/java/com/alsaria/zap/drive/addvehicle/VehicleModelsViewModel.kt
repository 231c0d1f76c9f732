/*
 * Fetches the models of one vehicle brand for a given vehicle type as soon as the view model is
 * built, and publishes them through a read-only state flow. Brand and type are read from the
 * saved-state handle. A successful result replaces the empty list, a failure goes to the inherited
 * error handler, and the loading flag wraps the request either way.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import base.BaseViewModel

@HiltViewModel
class VehicleModelsViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val vehicleBrand: VehicleBrand by handle.savedStateValue()
    private val vehicleType: VehicleType by handle.savedStateValue()

    private val mutableModels = MutableStateFlow<List<VehicleModel>>(emptyList())
    val models: StateFlow<List<VehicleModel>> = mutableModels.asStateFlow()

    init {
        // A brand id of -1 means no request is made and the list stays empty.
        if (vehicleBrand.brandId != -1) {
            viewModelScope.launch {
                setLoading(true)

                when (val model = vehicleRepository.getVehicleModels(vehicleBrand.brandId, vehicleType.value)) {
                    is Either.Value -> mutableModels.value = model.value
                    is Either.Failure -> handleError(model.error)
                }

                setLoading(false)
            }
        }
    }
}
