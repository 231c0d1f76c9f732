/*
 * Supplies the cancel transition out of Initial as a function object, so it can be registered for
 * CancelEvent; invoke forwards to transitionTo, which builds the result within the captured
 * definition builder.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Handles CancelEvent while Initial: moves to Finished, carrying the cancel reason into Action.Case.
 */
internal class DoTransitionBuilder(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Initial>) :
    (GraphState.Initial, Event.CancelEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {

    fun transitionTo(activeState: GraphState.Initial, cancelEvent: Event.CancelEvent) = with(builder) {
        // The event's reason is the only data passed on: a CancelEvent whose reason is r gives
        // Finished with Action.Case(r).
        activeState.transitionTo(GraphState.Finished, Action.Case(cancelEvent.reason))
    }

    override fun invoke(activeState: GraphState.Initial, cancelEvent: Event.CancelEvent) = transitionTo(activeState, cancelEvent)
}
