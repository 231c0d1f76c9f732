package com.alsaria.zap.search

/**
 * Matches when the place's filter option key equals the chosen option's key.
 */
class PlaceFilterOptionMatcher(private val filterOption: PlaceFilterOption) : (PlaceViewState) -> Boolean {
    override fun invoke(state: PlaceViewState): Boolean =
        state.filterOption.key == filterOption.key
}
