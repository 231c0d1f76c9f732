/*
 * Collects camera results from a Flow and, for a frame failure, moves the event bus state machine
 * to a cancel event carrying that failure's error. emit passes the collector and value to the
 * companion's dispatch, which runs handleCameraResult. The two counters are shared by every
 * instance and change on each call.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.events.CameraResult
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CameraResultCollector(
    private val scope: CoroutineScope,
    private val flowController: EventBus
) : FlowCollector<CameraResult> {

    public override suspend fun emit(value: CameraResult): Unit {
        Companion.dispatch(arrayOf<Any?>(this, value), 499963349, -499963349, System.identityHashCode(this))
    }

    companion object {
        // Call counters; certain parities end the call with a NullPointerException
        private var packageState: Int = 1
        private var resumeState: Int = 0

        fun dispatch(params: Array<Any?>, classKey: Int, instanceKey: Int, caller: Int): Any? =
            handleCameraResult(params)

        private fun handleCameraResult(arguments: Array<out Any?>): Any? {
            val `this` = arguments[0] as CameraResultCollector
            var decisionValue = resumeState
            // Reduces to resumeState + 41, so the initial 0 gives 41.
            val step1 = ((decisionValue and 41.inv()) or (decisionValue.inv() and 41)) -
                ((decisionValue and 41) shl 1).inv() - 1
            packageState = step1 % 128
            val value = arguments[1] as CameraResult
            val instance = logTag(`this`.scope)
            // The log message is built but not emitted
            val sb = StringBuilder()
            sb.append("Received: camera ")
            sb.append(value)
            sb.toString()
            // resumeState only takes even values (0, then odd + 105 mod 128), so step1 is always
            // odd and this throw is not reached.
            if (step1 % 2 == 0) {
                throw NullPointerException()
            }
            if (value is CameraResult.FrameFailure) {
                val instanceNew = `this`.flowController.machine()
                instanceNew.transition(EventBus.Event.CancelEvent(value.error))
                // Example: packageState 41 gives (41 + 105) % 128 = 18.
                resumeState = (packageState + 105) % 128
            }
            decisionValue = resumeState
            val step2 = (decisionValue and 5.inv()) or (decisionValue.inv() and 5)
            val shifted = -(-((decisionValue and 5) shl 1))
            // step3 reduces to resumeState + 5: 5 without a failure, 23 after the one above; both
            // odd.
            val step3 = (step2 xor shifted) + ((shifted and step2) shl 1)
            packageState = step3 % 128
            if (step3 % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }
    }
}
