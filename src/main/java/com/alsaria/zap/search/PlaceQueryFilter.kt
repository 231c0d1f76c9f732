/*
 * Predicate keeping place view states whose matchesQuery accepts the query string.
 */
package com.alsaria.zap.search

class PlaceQueryFilter(private val query: String) : (PlaceViewState) -> Boolean {
    override fun invoke(state: PlaceViewState): Boolean = state.matchesQuery(query)
}
