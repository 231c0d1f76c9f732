package com.alsaria.zap.search

/**
 * Keeps only active places (isActive: not INACTIVE); used as a sequence filter.
 */
object AvailablePlacesFilter : (PlaceViewState) -> Boolean {
    override fun invoke(p1: PlaceViewState): Boolean = p1.isActive()
}
