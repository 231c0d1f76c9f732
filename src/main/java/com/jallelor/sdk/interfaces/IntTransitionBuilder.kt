/*
 * Supplies the completion transition out of Initial as a function object; invoke forwards to
 * transitionTo, which runs with the captured Initial definition builder as receiver to reach the
 * library's transitionTo extension.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Handles CompleteEvent while Initial: always moves to Finished and passes the event's type
 * into Action.Begin.
 */
internal class IntTransitionBuilder(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Initial>) :
    (GraphState.Initial, Event.CompleteEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {

    fun transitionTo(activeState: GraphState.Initial, eventItem: Event.CompleteEvent) = with(builder) {
        // The target state is fixed, so the event's type changes only the Action.Begin payload,
        // not the state reached.
        activeState.transitionTo(GraphState.Finished, Action.Begin(eventItem.type))
    }

    override fun invoke(activeState: GraphState.Initial, eventItem: Event.CompleteEvent) = transitionTo(activeState, eventItem)
}
