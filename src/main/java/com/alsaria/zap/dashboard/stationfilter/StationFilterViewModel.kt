/*
 * Holds a working copy of station features, loaded once from the repository, and lets the user
 * toggle or clear selections in that copy. It exposes per-category lists and an any-selected flag
 * as flows. Nothing is written back until applyFilters saves the current list and reports the
 * selected names to analytics.
 */
package com.alsaria.zap.dashboard.stationfilter

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.PlacesEvent
import com.alsaria.zap.analytics.events.StationEvent
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.repo.StationRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StationFilterViewModel @Inject constructor(
    private val stationRepo: StationRepo,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    /**
     * Every edit replaces the whole list, so each derived flow re-emits from the new value.
     */
    private val features = MutableStateFlow<List<StationFeature>>(emptyList())

    /**
     * Matching is by exact typeId string, so a feature with any other typeId appears in none of
     * the four category flows.
     */
    val setelServices: Flow<List<StationFeature>> = features.map { it.filter { feature -> feature.typeId == "setel_services" } }
    val facilities: Flow<List<StationFeature>> = features.map { it.filter { feature -> feature.typeId == "facilities" } }
    val fuelFeatures: Flow<List<StationFeature>> = features.map { it.filter { feature -> feature.typeId == "fuel" } }
    val fnbFeatures: Flow<List<StationFeature>> = features.map { it.filter { feature -> feature.typeId == "fnb" } }
    val isAnyFeatureEnabled: Flow<Boolean> = features.map { it.any { feature -> feature.isSelected } }

    init {
        viewModelScope.launch {
            // first() takes a single snapshot, so later repository emissions never overwrite
            // selections made on screen.
            val allFeatures = stationRepo.observeAllFeatures().first()
            features.value = allFeatures
        }
    }

    fun toggleFeature(selectedFeature: StationFeature) {
        // Matching is by id, so a passed-in copy with stale fields still flips the current entry's
        // flag.
        features.value = features.value.map { feature ->
            if (feature.id == selectedFeature.id) {
                feature.copy(isSelected = !feature.isSelected)
            } else {
                feature
            }
        }
    }

    fun applyFilters(sourceScreen: StationFilterSourceScreen) {
        val filters = features.value
        stationRepo.saveStationFeatures(filters)
        analyticManager.trackEventModel(
            StationEvent.StationFilterSelected(filters.joinEnabledNames())
        )
        // Only the Places source sends this second event, in addition to the filter event above.
        if (sourceScreen is StationFilterSourceScreen.Places) {
            analyticManager.trackEventModel(PlacesEvent.FilterSubmitted(sourceScreen.placeTypeName))
        }
    }

    fun clearFilters() {
        features.value = features.value.map { feature -> feature.copy(isSelected = false) }
    }

    /**
     * Joins with the default ", " separator and yields an empty string when nothing is selected.
     */
    private fun List<StationFeature>.joinEnabledNames(): String {
        return filter { it.isSelected }
            .map { it.name }
            .joinToString()
    }
}
