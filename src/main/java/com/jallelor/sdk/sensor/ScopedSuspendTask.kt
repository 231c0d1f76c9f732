package com.jallelor.sdk.sensor

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the session manager's suspending step once.
 */
internal class ScopedSuspendTask(
    private val scope: SessionManager,
) {
    /**
     * The coroutineScope argument is never read, so processSuspend runs in the caller's coroutine.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        scope.processSuspend()
    }
}
