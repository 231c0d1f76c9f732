package com.jallelor.sdk.flow2

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.CoroutineScope

internal class OrientationEmitter(
    private val outer: ParseException2
) {
    /**
     * Sends one orientation snapshot and returns; later orientation changes are not published by
     * this call.
     */
    suspend fun startEmission(scope: CoroutineScope) {
        emitOrientation()
    }

    // Publishes the outer object's current orientation to the state holder's shared flow.
    private suspend fun emitOrientation() {
        // Read once, so the emitted value is the orientation at call time.
        val orientation: Orientation = outer.orientation
        outer.stateHolder.orientationState.emit(orientation)
    }
}
