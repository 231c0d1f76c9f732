/*
 * Answers a SuccessResult input received in FlowStart by keeping FlowStart and emitting an
 * ErrorState output that wraps the whole input. MatcherSetup registers it for that input type, so
 * the Tinder StateMachine calls invoke with the current state and input.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.tinder.StateMachine

/**
 * Holds the FlowStart builder because dontTransition is a member of it, reachable only inside
 * with(stateBuilder).
 */
internal class DoIntTransition(
    private val stateBuilder: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowStart>
) : Function2<FlowState.FlowStart, FlowInput.SuccessResult, StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput>> {

    override fun invoke(state: FlowState.FlowStart, input: FlowInput.SuccessResult): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {
        return createTransition(state, input)
    }

    private fun createTransition(
        state: FlowState.FlowStart,
        input: FlowInput.SuccessResult
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {
        // Stays in the current state and only emits the side effect
        return with(stateBuilder) { state.dontTransition(FlowOutput.ErrorState(input)) }
    }
}
