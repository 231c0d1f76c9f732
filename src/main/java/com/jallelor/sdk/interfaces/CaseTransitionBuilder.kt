/*
 * Gives the Start transition as a function object: invoke forwards to transitionTo, which builds
 * the result inside the captured Initial-state definition builder.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Handles Start while Initial by moving to Ready with Action.Reset; the event carries nothing.
 */
internal class CaseTransitionBuilder(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Initial>) :
    (GraphState.Initial, Event.Start) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {

    override fun invoke(activeState: GraphState.Initial, eventItem: Event.Start) = transitionTo(activeState, eventItem)

    /**
     * with(builder) supplies the receiver that the library's state-level transitionTo extension
     * needs; the event argument is never read.
     */
    fun transitionTo(activeState: GraphState.Initial, eventItem: Event.Start) = with(builder) {
        activeState.transitionTo(GraphState.Ready, Action.Reset)
    }
}
