/*
 * Drives a two-step vehicle picker: the user searches for and picks a brand, then searches for and
 * picks one of its models. The model's years are fetched before the model and brand are emitted
 * together as a pair. Both query flows are trimmed, debounced and sent to the repository, and the
 * results are written into state flows the screen observes. The vehicle type is read from saved
 * state for each brand search and for model searches, while a picked brand loads models with its
 * own type. Model searches do nothing until a brand has been selected.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleModel

class VehicleSearchViewModel @Inject constructor(
    private val repo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val loading = MutableStateFlow(true)
    val loadingState = loading.asStateFlow()

    /**
     * Delegated to the SavedStateHandle, so the value is read from saved state each time it is
     * used.
     */
    private var vehicleType: VehicleType by handle.savedStateValue()

    private val brandQuery = MutableStateFlow("")
    private val trimmedBrandQuery = brandQuery.map { it.trim() }
    private val modelQuery = MutableStateFlow("")
    private val trimmedModelQuery = modelQuery.map { it.trim() }
    internal val brandSuggestions = MutableStateFlow(emptyList<VehicleBrandViewState>())
    private val brandSuggestionsFlow = brandSuggestions.asStateFlow()
    internal val brandList = MutableStateFlow(emptyList<VehicleBrandViewState>())
    private val brandListFlow = brandList.asStateFlow()
    private val selectedBrand = MutableStateFlow<VehicleBrandViewState?>(null)
    val selectedBrandFlow = selectedBrand.asStateFlow()
    private val modelList = MutableStateFlow<List<VehicleModel>>(emptyList())
    val modelListFlow = modelList.asStateFlow()
    internal val selectionEvents = MutableSharedFlow<Unit>()
    private val selectionEventsFlow = selectionEvents.asSharedFlow()
    private val selectedModel = MutableStateFlow<VehicleModelViewState?>(null)
    /**
     * Has no replay, so a pair emitted while nothing is collecting is lost rather than delivered
     * later.
     */
    private val selectionPairs = MutableSharedFlow<Pair<VehicleModelViewState, VehicleBrandViewState>>()
    val selectionPairsFlow = selectionPairs.asSharedFlow()

    // Popular brands are shown while there are some and the brand query is blank
    val showBrandSuggestions = combine(trimmedBrandQuery, brandSuggestions) { query, list ->
        list.isNotEmpty() && query.isBlank()
    }
    val isBrandQueryBlank = trimmedBrandQuery.map { it.isBlank() }
    val isModelQueryBlank = trimmedModelQuery.map { it.isBlank() }

    init {
        loadBrands()

        // Debounce waits for 400 ms of quiet, so typing "to" then "toy" quickly sends only "toy".
        // mapLatest cancels a request that is still running when a newer query arrives. shareIn
        // with Eagerly keeps the pipeline running in viewModelScope even when no UI collects it.
        trimmedBrandQuery.debounce(400)
            .mapLatest {
                val result = repo.getVehicleBrands(vehicleType.value, it)
                if (result is Either.Value) {
                    brandList.value =
                        result.value.map { brand -> brand.toBrandViewState(vehicleType) }
                }
            }.shareIn(viewModelScope, SharingStarted.Eagerly)

        trimmedModelQuery.debounce(400)
            .mapLatest { query ->
                val brand = selectedBrand.value
                // Without a selected brand the query is dropped and modelList keeps its old
                // contents.
                if (brand != null) {
                    val result = repo.getVehicleModels(
                        brand.brandId,
                        vehicleType.value,
                        query,
                    )
                    if (result is Either.Value) {
                        modelList.value = result.value
                    }
                }
            }.shareIn(viewModelScope, SharingStarted.Eagerly)
    }

    /**
     * Loads the full brand list for the vehicle type once at start-up. The popular subset becomes
     * the suggestions.
     */
    private fun loadBrands() {
        viewModelScope.launch {
            delay(400)
            val result = repo.getVehicleBrands(vehicleType.value)
            if (result is Either.Value) {
                val mapped = result.value.map { brand -> brand.toBrandViewState(vehicleType) }
                // Keeps the full list from overwriting search results if the user has already
                // typed a brand query.
                if (brandQuery.value.isBlank()) {
                    brandList.value = mapped
                }
                brandSuggestions.emit(mapped.filter { it.isPopular })
            }
            // Cleared on both success and failure, so the spinner never stays on after the first
            // load.
            loading.value = false
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }

    /**
     * The vehicleType parameter shadows the saved-state property, so the brand's own type is used
     * here.
     */
    private fun loadModels(vehicleBrandId: Int, vehicleType: VehicleType) {
        viewModelScope.launch {
            setLoading(true)
            val result = repo.getVehicleModels(
                vehicleBrandId,
                vehicleType.value,
            )
            if (result is Either.Value) {
                modelList.value = result.value
            }
            // Emitted on failure too, after any new list is stored, so collectors are signalled
            // once per load whatever the result.
            selectionEvents.emit(Unit)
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
     * Loads the brand's full model list without applying any text already in modelQuery.
     */
    fun selectBrand(vehicleBrand: VehicleBrandViewState) {
        viewModelScope.launch {
            selectedBrand.value = vehicleBrand
        }
        loadModels(
            vehicleBrand.brandId,
            vehicleBrand.vehicleType,
        )
    }

    /**
     * Fetches the model's years first. A pair is stored and emitted only if the years load and a
     * brand is still selected. Loading is reset in every case.
     */
    fun selectModel(vehicleModel: VehicleModel) {
        viewModelScope.launch {
            setLoading(true)
            val result = repo.getVehicleYears(vehicleModel.id)
            if (result is Either.Value) {
                val model = vehicleModel.toModelViewState(result.value)
                val brand = selectedBrand.value
                if (brand != null) {
                    selectedModel.value = model
                    selectionPairs.emit(model to brand)
                }
            }

            if (result is Either.Failure) {
                handleError(result.error)
            }

            setLoading(false)
        }
    }

    fun getBrandListFlow(): StateFlow<List<VehicleBrandViewState>> = brandListFlow

    fun getBrandSuggestionsFlow(): StateFlow<List<VehicleBrandViewState>> = brandSuggestionsFlow

    fun getSelectionEvents(): SharedFlow<Unit> = selectionEventsFlow

}
