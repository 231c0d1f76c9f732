package com.alsaria.zap.search

/**
 * Keeps only places whose isAvailable is true; used as a sequence filter.
 */
object AvailablePlacesFilter : (PlaceViewState) -> Boolean {
    override fun invoke(p1: PlaceViewState): Boolean = p1.isAvailable
}
