package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Moves the step to the completed state and dispatches the core result carried by the event.
 */
internal class CharTransitionFunction(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Running>) : (GraphState.Running, Event.CharEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {
    /**
     * A char event ends the step: the machine moves to Completed and the core result taken from
     * the event is dispatched once, so no later step event is handled here.
     */
    override fun invoke(input: GraphState.Running, event: Event.CharEvent): StateMachine.Graph.State.TransitionTo<GraphState, Action> =
            with(builder) { input.transitionTo(GraphState.Completed, Action.Dispatch(event.coreResult)) }
}
