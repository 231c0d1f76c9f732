/*
 * Forwards each sensor event to the owner's current session, if one exists, while holding the
 * owner's mutex.
 */
package com.jallelor.sdk.sensor

import com.jallelor.sdk.floating.SensorEvent2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex

internal class SafeFlowCollector(private val owner: SessionManager) :
    FlowCollector<SensorEvent2> {
    override suspend fun emit(value: SensorEvent2) {
        val safeMutex: Mutex = owner.mutex
        safeMutex.lock()
        try {
            val handle = owner.getCurrentSession()
            handle?.onEvent(value)
        } finally {
            // Unlocking in finally keeps the mutex from staying held when onEvent throws.
            safeMutex.unlock()
        }
    }
}
