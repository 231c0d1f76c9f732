/*
 * Drives a two-step vehicle picker: it loads brands for a vehicle type read from saved state,
 * searches brands and models as the user types, and, once a model is picked, fetches that model's
 * years and emits the model together with its brand. Query text is trimmed, debounced by 400 ms
 * and sent to repo searches that are collected eagerly in viewModelScope. Search failures are
 * ignored, while the initial loads and the model-year fetch toggle loading and report errors
 * through handleError. The selected brand is shared state: model searches and model selection do
 * nothing while it is null, and clearModelSelection sets it back to null.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleModel

class SelectVehicleBrandAndModelViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    // Refresh
    private val _refreshEvents = MutableSharedFlow<Unit>()
    /**
     * Emitted once after each brand load ends, whether the load succeeded or failed.
     */
    val refreshEvents = _refreshEvents.asSharedFlow()

    // The type of vehicle being selected
    private val vehicleType: VehicleType by handle.savedStateValue()

    // Local fields to support filtering
    private val brandQuery = MutableStateFlow("")
    /**
     * Trimming makes a query of only spaces blank, so it searches like an empty query and counts
     * as blank for showEmptyState.
     */
    private val brandQueryFlow = brandQuery.map { it.trim() }
    private val _brands = MutableStateFlow<List<VehicleBrandViewState>>(emptyList())
    /**
     * Holds only popular brands, because loadBrands filters on isPopular. filteredBrands holds the
     * full list or the latest search results.
     */
    val brands = _brands.asStateFlow()
    private val _filteredBrands = MutableStateFlow<List<VehicleBrandViewState>>(emptyList())
    val filteredBrands = _filteredBrands.asStateFlow()
    private val _selectedBrand = MutableStateFlow<VehicleBrandViewState?>(null)
    val selectedBrand = _selectedBrand.asStateFlow()

    private val modelQuery = MutableStateFlow("")
    private val modelQueryFlow = modelQuery.map { it.trim() }
    private val _models = MutableStateFlow<List<VehicleModel>>(emptyList())
    val models = _models.asStateFlow()
    /**
     * Set only in selectModel after the years load. resetModelsOnFirstPage checks it.
     */
    private val _selectedModel = MutableStateFlow<VehicleModelViewState?>(null)

    private val _modelSelection =
        MutableSharedFlow<Pair<VehicleModelViewState, VehicleBrandViewState>>()
    val modelSelectionEvents = _modelSelection.asSharedFlow()

    // True while the brand query is blank and there are popular brands to show
    val showEmptyState =
        combine(brandQueryFlow, _brands) { query, brands -> query.isBlank() && brands.isNotEmpty() }

    val brandQueryBlank = brandQueryFlow.map { it.isBlank() }
    val modelQueryBlank = modelQueryFlow.map { it.isBlank() }

    private val _modelReset = MutableSharedFlow<Unit>()
    val modelResetEvents = _modelReset.asSharedFlow()

    init {
        loadBrands()

        // A StateFlow emits its current value at once, so a search with an empty query starts
        // alongside loadBrands. Typing "to" then "toy" within 400 ms sends a single search for
        // "toy". shareIn with Eagerly keeps this collection running for the ViewModel's lifetime,
        // and only the onEach side effects are used.
        brandQueryFlow
            .debounce(400L)
            .onEach {
                vehicleRepo
                    .searchVehicleBrands(vehicleType.value, search = it)
                    .fold(
                        onFailure = { /* no-op */ },
                        onSuccess = { brands ->
                            _filteredBrands.value = brands.map {
                                VehicleViewStateMapper.toBrandViewState(
                                    it,
                                    vehicleType,
                                )
                            }
                        },
                    )
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

        modelQueryFlow
            .debounce(400L)
            .onEach { query ->
                val brandId = _selectedBrand.value?.id ?: return@onEach
                vehicleRepo
                    .getVehicleModels(brandId, vehicleType.value, search = query)
                    .fold(
                        onFailure = { /* no-op */ },
                        onSuccess = { models -> _models.value = models },
                    )
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
    }

    private fun loadBrands() {
        viewModelScope.launch {
            setLoading(true)
            val result = vehicleRepo.getVehicleBrands(vehicleType.value)
            result.fold(
                onFailure = { /* no-op */ },
                onSuccess = { brands ->
                    val brandStates =
                        brands.map {
                            VehicleViewStateMapper.toBrandViewState(
                                it,
                                vehicleType,
                            )
                        }
                    if (brandQuery.value.isBlank()) {
                        _filteredBrands.value = brandStates
                    }
                    _brands.emit(brandStates.filter { it.isPopular })
                },
            )

            // Sent before the error is handled, so listeners refresh even when the load failed.
            _refreshEvents.emit(Unit)
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Takes the brand id and type as arguments instead of reading _selectedBrand, so it does not
     * depend on when selectBrand's coroutine stores the brand.
     */
    private fun loadModels(vehicleBrandId: Int, vehicleType: VehicleType) {
        viewModelScope.launch {
            setLoading(true)

            val result = vehicleRepo.getVehicleModels(vehicleBrandId, vehicleType.value)
            result.fold(
                onFailure = {
                    // no-op
                },
                onSuccess = { models -> _models.value = models },
            )

            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setBrandQuery(brandQuery: String) {
        this.brandQuery.value = brandQuery
    }

    fun setModelQuery(modelQuery: String) {
        this.modelQuery.value = modelQuery
    }

    /**
     * Returns true only on page 1 when no model has been selected. In that case it drops the brand
     * and models and emits a reset event. Any other page, or a chosen model, returns false and
     * changes nothing.
     */
    fun resetModelsOnFirstPage(currentPage: Int): Boolean {
        if (currentPage == 1 && _selectedModel.value == null) {
            clearModelSelection()
            viewModelScope.launch { _modelReset.emit(Unit) }
            return true
        }

        return false
    }

    fun selectBrand(vehicleBrand: VehicleBrandViewState) {
        viewModelScope.launch { _selectedBrand.value = vehicleBrand }

        // Uses the brand's own vehicleType, not the one from saved state.
        loadModels(vehicleBrand.id, vehicleBrand.vehicleType)
    }

    fun selectModel(vehicleModel: VehicleModel) {
        viewModelScope.launch {
            setLoading(true)
            // If the brand was cleared while the years were loading, the years are still fetched
            // but no selection is stored or emitted.
            val result = vehicleRepo.getVehicleModelYears(vehicleModel.id)
            result.fold(
                onFailure = { /* no-op */ },
                onSuccess = { years ->
                    val state = VehicleViewStateMapper.toModelViewState(vehicleModel, years)
                    val vehicleBrand = _selectedBrand.value

                    if (vehicleBrand != null) {
                        _selectedModel.value = state
                        _modelSelection.emit(state to vehicleBrand)
                    }
                },
            )

            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * Only the brand and the model list are reset. Both queries and _selectedModel keep their
     * values.
     */
    fun clearModelSelection() {
        _selectedBrand.value = null
        _models.value = emptyList()
    }
}
