package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.tinder.StateMachine

/**
 * Each call builds a transition that keeps the machine in its current state and only emits an
 * output.
 */
internal class TransitionFactory(
    private val transitionBuilder: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowEvent>
) : (FlowState.FlowEvent, FlowInput.FlowInputHandler) -> StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {

    /**
     * Both FlowEvent and FlowInputHandler are needed. The call passes straight through helper
     * layers to applyTransition.
     */
    override fun invoke(
        p1: FlowState.FlowEvent,
        p2: FlowInput.FlowInputHandler
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        createTransitionTo(p1, p2)

    fun createTransitionTo(
        event: FlowState.FlowEvent,
        input: FlowInput.FlowInputHandler
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        createTransition(event, input)

    private fun createTransition(
        event: FlowState.FlowEvent,
        input: FlowInput.FlowInputHandler
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        applyTransition(event, input)

    private fun applyTransition(
        event: FlowState.FlowEvent,
        input: FlowInput.FlowInputHandler
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> = with(transitionBuilder) {
        // input() is called when this transition is built, not later. Its result is wrapped in
        // FlowOutputValue, and the state does not change.
        event.dontTransition(
            FlowOutput.FlowOutputValue(input())
        )
    }
}
