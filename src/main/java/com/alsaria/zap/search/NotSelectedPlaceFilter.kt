package com.alsaria.zap.search

import app.model.PlaceType

/**
 * Keeps only place types that are not the station type.
 */
object NotSelectedPlaceFilter : (PlaceType) -> Boolean {
    override fun invoke(place: PlaceType): Boolean = !place.isStation
}
