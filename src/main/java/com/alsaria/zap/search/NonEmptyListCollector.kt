/*
 * Drops empty result lists and forwards each non-empty list unchanged to the wrapped collector.
 */
package com.alsaria.zap.search

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector(
    private val collector: FlowCollector<List<SearchResult>>,
) : FlowCollector<List<SearchResult>> {
    override suspend fun emit(value: List<SearchResult>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
