package com.alsaria.zap.search

import places.PlaceRecord

/**
 * Keeps only records whose isSelected is false.
 */
object NotSelectedPlaceFilter : (PlaceRecord) -> Boolean {
    override fun invoke(place: PlaceRecord): Boolean = !place.isSelected
}
