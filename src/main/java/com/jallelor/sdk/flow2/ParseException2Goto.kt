package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope

// Coroutine body that forwards the owner's status flow into a StatusCollector
internal class ParseException2Goto(private val owner: ParseException2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the status flow completes or this coroutine is cancelled.
        owner.statusProvider.statusFlow().collect(StatusCollector(owner))
    }
}
