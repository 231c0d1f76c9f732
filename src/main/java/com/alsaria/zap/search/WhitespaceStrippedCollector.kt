/*
 * Removes every whitespace character from each string before forwarding it, so "a b\tc" arrives as
 * "abc".
 */
package com.alsaria.zap.search

import kotlinx.coroutines.flow.FlowCollector

class WhitespaceStrippedCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val stripped = Regex("\\s").replace(value, "")
        collector.emit(stripped)
    }
}
