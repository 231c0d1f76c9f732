/*
 * Orders place view states by ascending distance using compareValues.
 */
package com.alsaria.zap.search

class PlaceSortComparator : Comparator<PlaceViewState> {
    override fun compare(state1: PlaceViewState, state2: PlaceViewState): Int =
        compareValues(state1.distance, state2.distance)
}
