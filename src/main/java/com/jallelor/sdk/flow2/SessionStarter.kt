/*
 * Combines the session's state and ready flows through PreviewCombiner, converts the result with
 * toPreviewFlow, and collects it into a SessionCollector until the flow ends.
 */
package com.jallelor.sdk.flow2

import kotlinx.coroutines.flow.combine

internal class SessionStarter(private val session: ParseException2) {

    suspend fun startCollection() {
        runCollection()
    }

    private suspend fun runCollection() {
        collectPreviews()
    }

    private suspend fun collectPreviews() {

        // combine emits nothing until both flows have emitted, then emits again whenever either
        // one changes.
        val previewFlow = combine(
            ParseException2.getStateFlow(session),
            ParseException2.getReadyFlow(session),
            PreviewCombiner()
        ).toPreviewFlow()

        previewFlow.collect(SessionCollector(session))
    }
}
