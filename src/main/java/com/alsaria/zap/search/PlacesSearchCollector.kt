/*
 * Turns stations and other places into view states, keeps active entries of the chosen type that
 * match the query, sorts them by distance and publishes them to the view model. The list goes to
 * mutableSearchPlaces before any default selection is made. If nothing is selected, the first
 * entry is then marked selected and the camera target emitted. Only after that does the list go to
 * mutablePlaceViewStates and currentSelectedIndex get stored.
 */
package com.alsaria.zap.search

import com.alsaria.zap.db.model.Station
import org.norvevik.g.maps.model.LatLng
import app.model.Place
import app.model.PlaceType

class PlacesSearchCollector(private val model: PlacesViewModel, private val placeRecords: List<PlaceType>) {

    suspend operator fun invoke(
        location: LatLng,
        stations: List<Station>,
        manufacturers: List<Place>,
        mapKeyword: String,
        filter: SearchResult,
        query: String
    ) {
        // Outage state is read once, so every station in this pass gets the same flag and message.
        val isFuellingOutageEnabled = model.fuellingOutageSetting.value.isEnabled()
        val outageErrorMsg = model.fuellingOutageSetting.value.errorText

        // Every station uses the first station type; with none, no stations appear.
        val stationViewStates = stations.mapNotNull { station ->
            placeRecords
                .firstOrNull { it.isStation }
                ?.let { station.stationToPlaceViewState(location, mapKeyword, it, isFuellingOutageEnabled, outageErrorMsg) }
        }

        // Places whose type is not among the records are dropped.
        val places = manufacturers.mapNotNull { place ->
            placeRecords.firstOrNull { it.id == place.placeTypeId }?.let {
                place.toPlaceViewState(location, mapKeyword, it)
            }
        }

        val nearbyPlaces = (stationViewStates + places)
            .asSequence()
            .filter(AvailablePlacesFilter)
            .filter(PlaceFilterOptionMatcher(filter))
            .filter(PlaceQueryFilter(query))
            .sortedWith(PlaceSortComparator())
            .toMutableList()

        // A copy is emitted because nearbyPlaces is changed at index 0 below.
        model.mutableSearchPlaces.emit(nearbyPlaces.toMutableList())

        // Without a selection, the first place becomes selected and the camera moves to it
        if (nearbyPlaces.isNotEmpty() && nearbyPlaces.none { it.isSelected }) {
            nearbyPlaces[0] = nearbyPlaces[0].copy(isSelected = true)
            model.mutableCameraTarget.emit(nearbyPlaces[0].toLatLng() to true)
        }

        model.mutablePlaceViewStates.emit(nearbyPlaces)

        // This stays -1 only when the list is empty.
        val selectedIndex = nearbyPlaces.indexOfFirst { it.isSelected }
        model.currentSelectedIndex = selectedIndex
    }
}
