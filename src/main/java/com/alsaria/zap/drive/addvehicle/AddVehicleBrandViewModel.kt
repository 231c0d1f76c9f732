/*
 * Fetches the vehicle brands for one vehicle type once, when the view model is created, and
 * exposes them both as the full list and as a popular-only subset. The type is read from the
 * SavedStateHandle through savedStateValue. Its value goes to the repository, whose result either
 * replaces the brand list or is handed to handleError, with setLoading turned on before the call
 * and off after it.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand

class AddVehicleBrandViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val vehicleType: VehicleType by handle.savedStateValue()

    private val brandsState = MutableStateFlow<List<VehicleBrand>>(emptyList())
    val brands: StateFlow<List<VehicleBrand>> = brandsState.asStateFlow()
    /**
     * Derived from brandsState, so it re-filters whenever a new list is stored; until the load
     * succeeds, or after a failure, it yields an empty list.
     */
    val popularBrands: Flow<List<VehicleBrand>> = brandsState.map { list -> list.filter { it.isPopularBrand } }

    init {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.getVehicleBrands(vehicleType.value)) {
                is Either.Value -> brandsState.value = result.value

                is Either.Failure -> handleError(result.error)
            }
            // Reached after either branch, so loading is cleared on failure as well as on success.
            setLoading(false)
        }
    }
}
