/*
 * Publishes the id of the place at the given index; the camera moves only when that index differs
 * from the current selection.
 */
package com.alsaria.zap.search

class SelectPlaceLambda(private val index: Int, private val model: PlacesViewModel) {
    suspend operator fun invoke() {
        if (index == -1) return
        val places = model.mutablePlaceViewStates.value ?: return
        // Out-of-range indexes return silently.
        val selectedPlace = places.getOrNull(index) ?: return

        if (model.currentSelectedIndex != index) {
            model.mutableCameraTarget.emit(selectedPlace.toLatLng() to true)
        }

        model.mutableSelectedPlaceId.emit(selectedPlace.placeId)
    }
}
