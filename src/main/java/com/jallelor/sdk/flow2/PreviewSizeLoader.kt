package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

// Coroutine body that feeds the state holder's output sizes into a PreviewSizeCollector.
internal class PreviewSizeLoader(
    private val activity: VerificationActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs inside the caller's scope, which is handed to the collector so preview-size handling
     * shares that lifetime.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.stateHolder.outputSize.filterNotNull()
        flow.collect(PreviewSizeCollector(scope, activity))
    }
}
