/*
 * Loads the zones for the council carried in the navigation arguments as soon as the view model is
 * created, sorts them by priority and publishes them through a read-only state flow. The loading
 * flag is raised before the repository call and lowered after it, and a failed result is handed to
 * the base class error handler.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData

@HiltViewModel
class ZoneSelectionViewModel @Inject constructor(
    private val streetParkingRepo: StreetParkingRepo,
    handle: SavedStateHandle
) : BaseViewModel() {
    private val args = DbklZoneSelectionFragmentArgs.fromSavedStateHandle(handle)

    private val streetParkingData: StreetParkingData by lazy { args.streetParkingData }

    private val mutableZones = MutableStateFlow<List<DbklZone>?>(null)
    val zones = mutableZones.asStateFlow()

    init {
        // No request is made when the council or its id is null, so zones then stays null, not an
        // empty list.
        streetParkingData.council?.councilId?.let { loadZones(it) }
    }

    private fun loadZones(councilId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = streetParkingRepo.fetchDbklZones(councilId)
            // sortedWith is stable, so zones with equal priority keep the order in which the
            // repository returned them.
            when (result) {
                is Either.Value -> mutableZones.value = result.value.sortedWith(ZonePriorityComparator())
                is Either.Failure -> handleError(result.error)
            }
            // Reached after either result, so the loading flag is cleared on success and on
            // failure alike.
            setLoading(false)
        }
    }

    // Orders zones by ascending priority.
    private class ZonePriorityComparator : Comparator<DbklZone> {
        override fun compare(first: DbklZone, second: DbklZone): Int {
            return compareValues(first.priority, second.priority)
        }
    }
}
