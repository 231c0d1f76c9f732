/*
 * Answers a ForInput received in FlowStart by keeping FlowStart and emitting a WaitingState built
 * from input.value() rather than from the whole input. MatcherSetup registers it under
 * on<ForInput>, and the StateMachine then calls invoke.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.tinder.StateMachine

internal class IntForTransition(
    private val stateBuilder: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowStart>
) : Function2<FlowState.FlowStart, FlowInput.ForInput, StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput>> {

    /**
     * Entry point the StateMachine calls; passes both arguments through unchanged to
     * createTransition.
     */
    override fun invoke(state: FlowState.FlowStart, input: FlowInput.ForInput): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {
        return createTransition(state, input)
    }

    private fun createTransition(
        state: FlowState.FlowStart,
        input: FlowInput.ForInput
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {
        // Stays in the current state and only emits the side effect
        return with(stateBuilder) { state.dontTransition(FlowOutput.WaitingState(input.value())) }
    }
}
