/*
 * Flips expandedState on each call and then calls scope's j with true; as a Function0, it can
 * serve as a click callback.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.q_2

internal class ToggleStateAction(
    private val expandedState: MutableState<Boolean>,
    private val scope: q_2,
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        scope.j(true)
    }
}
