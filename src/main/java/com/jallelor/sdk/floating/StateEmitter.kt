/*
 * Callable wrapper that emits a FlagEvent holding the constructor's fixed flag into the owner's
 * eventFlow.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.FlagEvent

internal class StateEmitter(
    private val owner: FrameProcessor,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        owner.eventFlow.emit(FlagEvent(flag))
    }
}
