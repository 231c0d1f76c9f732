/*
 * Asks the camera data for its status once per second until the given scope stops being active.
 */
package ixrerex.liveness

import com.ixrerex.liveness.CameraData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicLivenessCheck(
    private val cameraData: CameraData
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes first, so the first request is sent one second after run starts;
            // delay also throws when the coroutine is cancelled.
            delay(1000L)
            cameraData.sendRequestStatus()
        }
    }
}
