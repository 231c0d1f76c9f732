/*
 * Wires FlowStart's transitions: applied to the FlowStart definition builder, it registers
 * DoIntTransition for SuccessResult and IntForTransition for ForInput, handing each that same
 * builder. Both handlers stay in FlowStart, so these inputs only emit outputs.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.tinder.StateMachine

internal object MatcherSetup : Function1<StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowStart>, Unit> {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowStart>) {
        configure(stateBuilder)
    }

    // Registers the transitions handled while in FlowStart
    private fun configure(stateBuilder: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowState.FlowStart>) {
        // Handlers are keyed by input class, so each input type reaches only its own transition.
        stateBuilder.on<FlowInput.SuccessResult>(
            DoIntTransition(stateBuilder)
        )
        stateBuilder.on<FlowInput.ForInput>(
            IntForTransition(stateBuilder)
        )
    }
}
