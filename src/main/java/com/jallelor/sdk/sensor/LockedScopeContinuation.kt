/*
 * Passes the request to the parent's current session while holding its mutex.
 */
package com.jallelor.sdk.sensor

import kotlinx.coroutines.sync.withLock

internal suspend fun lockedStart(parent: SessionManager, flow: Handle.Request2) {
    parent.mutex.withLock {
        // Drops the request when no session is current.
        parent.currentSession?.process(flow)
    }
}
