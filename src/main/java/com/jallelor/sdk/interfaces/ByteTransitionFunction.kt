package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Stays in the current step and only emits a navigate action built from the event's progress.
 */
internal class ByteTransitionFunction(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Running>) : (GraphState.Running, Event.ProgressEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {
    /**
     * dontTransition keeps the machine in the same Running state, so progress events can arrive any number
     * of times and each one only emits a navigate action.
     */
    override fun invoke(input: GraphState.Running, event: Event.ProgressEvent): StateMachine.Graph.State.TransitionTo<GraphState, Action> =
            with(builder) { input.dontTransition(Action.NavigateAction(event.progress)) }
}
