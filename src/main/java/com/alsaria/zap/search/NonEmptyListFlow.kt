/*
 * Filters a flow of search result lists so downstream collectors never receive an empty list;
 * empty emissions are silently skipped.
 */
package com.alsaria.zap.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFlow(
    private val source: Flow<List<SearchResult>>,
) : Flow<List<SearchResult>> {
    override suspend fun collect(collector: FlowCollector<List<SearchResult>>) {
        source.collect(NonEmptyListCollector(collector))
    }
}
