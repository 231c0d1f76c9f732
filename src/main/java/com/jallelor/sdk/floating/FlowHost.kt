package com.jallelor.sdk.floating

import com.tinder.StateMachine

/**
 * Hosts the frame flow's state machine. In [FlowState.FlowStart] a result or a frame input keeps
 * the state and only emits an output (see [MatcherSetup]); each output is handed to the matching
 * call below by [CameraStreamContinuation].
 */
abstract class FlowHost {

    val machine: StateMachine<FlowState, FlowInput, FlowOutput> = StateMachine.create {
        initialState(FlowState.FlowStart)
        state<FlowState.FlowStart>(MatcherSetup)
    }

    abstract fun pushFrame(frame: Any?)

    abstract fun sendFrame(frame: Any?)

    abstract fun finish()

    abstract fun reportResult(result: FlowInput.SuccessResult)

    abstract fun handleValue(value: Any?)

    sealed class FlowState {
        object FlowStart : FlowState()
        object FlowEvent : FlowState()
    }

    sealed class FlowInput {
        data class SuccessResult(val result: Any?) : FlowInput()
        data class ForInput(private val value: Any?) : FlowInput() {
            fun value(): Any? = value
        }
        object FlowAction : FlowInput()
        class FlowInputHandler(private val handler: () -> Any?) : FlowInput() {
            operator fun invoke(): Any? = handler()
        }
        data class FlowInputEvent(private val payload: Any?) : FlowInput() {
            fun payload(): Any? = payload
        }
    }

    sealed class FlowOutput {
        /** Carries the result input that the start state received. */
        data class ErrorState(private val result: FlowInput.SuccessResult) : FlowOutput() {
            fun toSuccessResult(): FlowInput.SuccessResult = result
        }
        object FlowOutputEnd : FlowOutput()
        data class FlowOutputValue(val value: Any?) : FlowOutput()
        data class FrameState(val frame: Any?) : FlowOutput()
        data class WaitingState(val frame: Any?) : FlowOutput()
        data class ActiveState(val payload: Any?) : FlowOutput()
    }
}
