package com.alsaria.zap.search

import com.alsaria.zap.db.model.Station
import org.norvevik.g.maps.model.LatLng
import places.Place
import places.PlaceRecord

class PlacesSearchCollector(private val model: PlacesViewModel, private val placeRecords: List<PlaceRecord>) {

    suspend operator fun invoke(
        location: LatLng,
        stations: List<Station>,
        manufacturers: List<Place>,
        mapKeyword: String,
        filter: PlaceFilterOption,
        query: String
    ) {
        val isFuellingOutageEnabled = model.fuellingOutageSettingFlow.value.isEnabled
        val outageErrorMsg = model.fuellingOutageSettingFlow.value.errorText

        // Every station uses the first selected record; with none selected, no stations appear.
        val stationViewStates = stations.mapNotNull { station ->
            placeRecords
                .firstOrNull { it.isSelected }
                ?.let { PlaceViewStateMapper.fromStation(station, location, mapKeyword, it, isFuellingOutageEnabled, outageErrorMsg) }
        }

        // Places without a record of the same id are dropped.
        val places = manufacturers.mapNotNull { place ->
            placeRecords.firstOrNull { it.placeId == place.id }?.let {
                PlaceViewStateMapper.fromPlace(place, location, mapKeyword, it)
            }
        }

        // Filters run in order: availability, filter option, then query, then sort by distance.
        val nearbyPlaces = (stationViewStates + places)
            .asSequence()
            .filter(AvailablePlacesFilter)
            .filter(PlaceFilterOptionMatcher(filter))
            .filter(PlaceQueryFilter(query))
            .sortedWith(PlaceSortComparator())
            .toMutableList()

        // This emission goes out before any default selection is applied.
        model.placeViewStates.emit(nearbyPlaces)

        // Without a selection, the first place becomes selected and the camera moves to it
        if (nearbyPlaces.isNotEmpty() && nearbyPlaces.none { it.isSelected }) {
            // Replaced by copy, so the list item changes while earlier emitted elements keep their
            // state.
            nearbyPlaces[0] = nearbyPlaces[0].copy(isSelected = true)
            model.cameraMoveEvents.emit(nearbyPlaces[0].location to true)
        }

        model.placeStatesState.emit(nearbyPlaces)

        // Is -1 only when the list is empty, since a non-empty list always has a selection here.
        val selectedIndex = nearbyPlaces.indexOfFirst { it.isSelected }
        model.setSelectedIndex(selectedIndex)
    }
}
