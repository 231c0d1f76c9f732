/*
 * Handles scanner events from a Flow by moving the event bus state machine to a cancel event that
 * carries the failure's error. emit forwards to the companion's dispatch, which runs
 * handleScannerResult.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.events.NativeEvent
import com.jallelor.sdk.utils.logTag
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ScannerResultCollector(
    private val scope: CoroutineScope,
    private val flowController: EventBus
) : FlowCollector<NativeEvent> {

    override suspend fun emit(value: NativeEvent): Unit {
        Companion.dispatch(arrayOf<Any?>(this, value), 131373512, -131373512, System.identityHashCode(this))
    }

    companion object {
        // Call counters; certain parities end the call with a NullPointerException
        private var packageState: Int = 1
        private var resumeState: Int = 0

        fun dispatch(params: Array<Any?>, classKey: Int, instanceKey: Int, caller: Int): Any? =
            handleScannerResult(params)

        private fun handleScannerResult(arguments: Array<out Any?>): Any? {
            val `this` = arguments[0] as ScannerResultCollector
            val value = arguments[1] as NativeEvent
            val instance = logTag(`this`.scope)
            // The log message is built but not emitted
            val sb = StringBuilder()
            sb.append("Received: scanner ")
            sb.append(value)
            sb.toString()
            val eventInstance = `this`.flowController.machine()
            // Each value must be a NativeEvent.Failure. Any other NativeEvent fails this cast with
            // a ClassCastException before any transition.
            val methodResult = eventInstance.transition(EventBus.Event.CancelEvent((value as NativeEvent.Failure).error))
            val decisionValue = packageState
            // A COROUTINE_SUSPENDED result is passed back unchanged instead of Unit.
            if (methodResult === COROUTINE_SUSPENDED) {
                // Reduces to packageState + 97. packageState is never written here and stays 1, so
                // step1 is 98, even, and no throw happens.
                val step1 = (decisionValue and 97) - (decisionValue or 97).inv() - 1
                resumeState = step1 % 128
                if (step1 % 2 != 0) {
                    throw NullPointerException()
                }
                return methodResult
            }
            // With packageState 1 this stores 64.
            resumeState = ((decisionValue and 63) + (decisionValue or 63)) % 128
            return Unit
        }
    }
}
