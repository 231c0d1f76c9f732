package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.jallelor.sdk.utils.logTag
import com.tinder.StateMachine
import java.util.Objects
import kotlinx.coroutines.launch

/**
 * Used as the machine's transition listener, so invoke runs once per transition.
 */
internal class StateChangeHandler(
    private val machine: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>,
    private val owner: FlowHost
) : (StateMachine.Transition<out FlowState, out FlowInput, out FlowOutput>) -> Unit {
    override fun invoke(p1: StateMachine.Transition<out FlowState, out FlowInput, out FlowOutput>) {
        transitionTo(p1)
    }

    /**
     * Only Valid transitions are acted on. Any other transition is dropped here and starts no
     * coroutine.
     */
    fun transitionTo(transition: StateMachine.Transition<out FlowState, out FlowInput, out FlowOutput>) {
        (transition as? StateMachine.Transition.Valid<*, *, *>)?.apply {
            // The side effect may be absent, so output can be null and is passed to
            // CameraStreaming as null.
            val output = sideEffect as FlowOutput?
            val s = logTag(machine)
            Objects.toString(d())
            Objects.toString(output)
            // Side effects of valid transitions are handled on the owner's coroutine context.
            owner.launch(owner.dispatcher) { CameraStreaming(output, owner) }
        }
    }
}
