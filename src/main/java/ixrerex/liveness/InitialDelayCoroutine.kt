/*
 * Suspends 500 ms, then sets the client's x to true and logs.
 */
package ixrerex.liveness

import com.ixrerex.commons.log.Log
import kotlinx.coroutines.delay

suspend fun LivenessExtractionClient.startAfterInitialDelay() {
    delay(500)
    x = true
    Log.i("LivenessExtractionClient", "Initial delay passed, starting to capture")
}
