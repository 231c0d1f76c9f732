/*
 * Runs a timed loop that waits the owner's frame interval and then calls the ticker's process,
 * until the scope is inactive.
 */
package com.jallelor.sdk.sensor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ActiveLoopContinuation(
    private val owner: ImageFrame,
    private val ticker: SessionManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(owner.frameIntervalMillis().toLong())
            // Rechecks the scope after waiting, so no tick runs once it has become inactive.
            if (!scope.isActive) break
            ticker.process()
        }
    }
}
