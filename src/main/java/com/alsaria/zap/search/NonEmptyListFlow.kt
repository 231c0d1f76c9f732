package com.alsaria.zap.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the source's lists through, dropping empty ones, so collectors only ever receive at least
 * one option.
 */
class NonEmptyListFlow(
    private val source: Flow<List<PlaceFilterOption>>,
) : Flow<List<PlaceFilterOption>> {
    override suspend fun collect(collector: FlowCollector<List<PlaceFilterOption>>) {
        source.collect(NonEmptyListCollector(collector))
    }
}
