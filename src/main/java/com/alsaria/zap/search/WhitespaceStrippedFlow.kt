/*
 * Wraps a string flow so each collected value has all whitespace removed; nothing runs until
 * collect, which delegates through a new stripping collector.
 */
package com.alsaria.zap.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WhitespaceStrippedFlow : Flow<String> {
    private val source: Flow<String>

    constructor(source: Flow<String>) {
        this.source = source
    }

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(WhitespaceStrippedCollector(collector))
    }
}
