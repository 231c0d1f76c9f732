/*
 * Callable wrapper that emits CompletionEvent into the owning FrameProcessor's eventFlow, possibly
 * suspending.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.CompletionEvent

internal class CompletionEmitter(
    private val owner: FrameProcessor
) {
    suspend operator fun invoke() {
        owner.eventFlow.emit(CompletionEvent)
    }
}
