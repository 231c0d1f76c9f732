package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits the owner's nav bar height into the state holder's flow.
 */
internal class EmissionCoroutine(
    private val owner: ParseException2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateHolder = owner.stateHolder
        val flow = stateHolder.getSensorAngle()
        // Reads navBarHeight when the coroutine runs, not when this object is built.
        flow.emit(owner.navBarHeight)
    }
}
