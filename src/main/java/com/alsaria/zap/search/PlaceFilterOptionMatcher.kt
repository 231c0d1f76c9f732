package com.alsaria.zap.search

/**
 * Matches when the place's type has the chosen type's id.
 */
class PlaceFilterOptionMatcher(private val filterOption: SearchResult) : (PlaceViewState) -> Boolean {
    override fun invoke(state: PlaceViewState): Boolean =
        state.placeType.id == filterOption.id
}
