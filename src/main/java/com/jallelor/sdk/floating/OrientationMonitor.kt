/*
 * Wraps a StateFlow of orientations in an OrientationFlow and hands whatever that flow emits to an
 * OrientationErrorCollector bound to the same session.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.StateFlow

internal class OrientationMonitor(
    private val orientations: StateFlow<Orientation>,
    private val owner: CameraSession
) {

    internal suspend fun collectOrientations() {
        OrientationFlow(orientations).collect(
            OrientationErrorCollector(owner)
        )
    }
}
