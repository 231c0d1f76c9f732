/*
 * Turns encoder events from a Flow into state machine transitions on the event bus. An error
 * report becomes a cancel event with its error, a stop event becomes EncoderStopped, and other
 * events cause no transition. emit forwards to the companion's dispatch, which runs
 * handleEncoderResult. The two counters are shared by all instances and rewritten on each call.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.events.EncoderEvent
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EncoderResultCollector(
    private val scope: CoroutineScope,
    private val flowController: EventBus
) : FlowCollector<EncoderEvent> {

    public override suspend fun emit(value: EncoderEvent): Unit {
        Companion.dispatch(arrayOf<Any?>(this, value), 1368463440, -1368463440, System.identityHashCode(this))
    }

    companion object {
        // Call counters; certain parities end the call with a NullPointerException
        private var packageState: Int = 1
        private var resumeState: Int = 0

        fun dispatch(params: Array<Any?>, classKey: Int, instanceKey: Int, caller: Int): Any? =
            handleEncoderResult(params)

        private fun handleEncoderResult(arguments: Array<out Any?>): Any? {
            val `this` = arguments[0] as EncoderResultCollector
            var decisionValue = packageState
            // Reduces to packageState + 83, so the initial packageState 1 gives 84.
            val step1 = (decisionValue and 84) + (decisionValue or 84) - 1
            resumeState = step1 % 128
            val value = arguments[1] as EncoderEvent
            val instance = logTag(`this`.scope)
            // The log message is built but not emitted
            val sb = StringBuilder()
            sb.append("Received: encoder ")
            sb.append(value)
            sb.toString()
            // packageState stays odd (1 at first, then even + 89 mod 128 at the end), so step1 is
            // even and this throw is not reached.
            if (step1 % 2 != 0) {
                throw NullPointerException()
            }
            if (!(value is EncoderEvent.ErrorReport)) {
                if (value is EncoderEvent.StopEvent) {
                    decisionValue = packageState
                    // Reduces to packageState + 53, e.g. 54 from 1, so the branch below is taken.
                    val step2 = -2 - (decisionValue + 54).inv()
                    resumeState = step2 % 128
                    if (step2 % 2 != 0) {
                        val eventInstance = `this`.flowController.machine()
                        eventInstance.transition(EventBus.Event.EncoderStopped)
                        throw NullPointerException()
                    }
                    val eventInstance = `this`.flowController.machine()
                    eventInstance.transition(EventBus.Event.EncoderStopped)
                }
            } else {
                val eventInstance = `this`.flowController.machine()
                eventInstance.transition(EventBus.Event.CancelEvent(value.error))
                decisionValue = resumeState
                val step3 = decisionValue xor 49
                val step4 = ((decisionValue and 49) or step3) shl 1
                val step5 = -step3
                // Reduces to resumeState + 49, e.g. 84 + 49 = 133, giving 5.
                packageState = ((step4 xor step5) + ((step4 and step5) shl 1)) % 128
            }
            val eventInstance = Unit
            decisionValue = resumeState
            // Reduces to resumeState + 89. resumeState is even on every path, so step6 is odd and
            // Unit is returned, e.g. 173 gives 45.
            val step6 = -2 - (decisionValue + 90).inv()
            packageState = step6 % 128
            if (step6 % 2 == 0) {
                throw NullPointerException()
            }
            return eventInstance
        }
    }
}
