/*
 * Handles a FlowInputEvent in the FlowEvent state by staying in that state and emitting an
 * ActiveState output built from the input's payload.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.FlowHost.FlowInput
import com.jallelor.sdk.floating.FlowHost.FlowInput.FlowInputEvent
import com.jallelor.sdk.floating.FlowHost.FlowOutput
import com.jallelor.sdk.floating.FlowHost.FlowOutput.ActiveState
import com.jallelor.sdk.floating.FlowHost.FlowState
import com.jallelor.sdk.floating.FlowHost.FlowState.FlowEvent
import com.tinder.StateMachine

internal class TransitionBuilder(
    private val registrar: StateMachine.GraphBuilder<FlowState, FlowInput, FlowOutput>.StateDefinitionBuilder<FlowEvent>,
) : (FlowEvent, FlowInputEvent) -> StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> {

    override fun invoke(
        event: FlowEvent,
        input: FlowInputEvent,
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        transitionTo(event, input)

    /**
     * dontTransition is a member of the state definition builder, so with(registrar) supplies it
     * as receiver; the machine stays in event and still returns the output as a side effect.
     */
    fun transitionTo(
        event: FlowEvent,
        input: FlowInputEvent,
    ): StateMachine.Graph.State.TransitionTo<FlowState, FlowOutput> =
        with(registrar) { event.dontTransition(ActiveState(input.payload())) }
}
