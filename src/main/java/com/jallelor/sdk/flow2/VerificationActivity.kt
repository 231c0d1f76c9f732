package com.jallelor.sdk.flow2

import com.jallelor.sdk.events.BackEvent
import com.jallelor.sdk.session2.CameraStateScope
import kotlinx.coroutines.CoroutineScope

internal class VerificationActivity {
    /**
     * Read only when the back event is sent, so it must be assigned first, or
     * UninitializedPropertyAccessException is thrown.
     */
    internal lateinit var stateHolder: CameraStateScope

    // Publishes a back event on the state holder's result stream
    private val sendBackEvent: suspend CoroutineScope.() -> Unit = {
        val holder: CameraStateScope = stateHolder
        holder.getResultEvents().emit(BackEvent.Pressed)
    }
}
