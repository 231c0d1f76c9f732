/*
 * Loads the vehicle brands for the vehicle type held in saved state, once when the view model is
 * created. brandsState carries every loaded brand, while brands is derived from the same flow and
 * keeps only popular ones, so both change together when the load completes. On failure the error
 * goes to handleError and both stay empty.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import base.BaseViewModel

class VehicleBrandsViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {
    private val vehicleType: VehicleType by handle.savedStateValue()

    private val brandsFlow = MutableStateFlow<List<VehicleBrand>>(emptyList())
    val brandsState = brandsFlow.asStateFlow()

    /**
     * Filters on each emission, so collectors first see an empty list, then the popular subset
     * once loading succeeds.
     */
    val brands: Flow<List<VehicleBrand>> = brandsFlow.map { brands -> brands.filter { it.isPopularBrand } }

    init {
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.getVehicleBrands(vehicleType.value)) {
                is Either.Value -> brandsFlow.value = result.value
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
