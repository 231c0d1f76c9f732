package com.alsaria.zap.search

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector(
    private val collector: FlowCollector<List<PlaceFilterOption>>,
) : FlowCollector<List<PlaceFilterOption>> {
    /**
     * Empty lists are swallowed silently; order and timing of non-empty lists are unchanged.
     */
    override suspend fun emit(value: List<PlaceFilterOption>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
