package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * Handles CaseEvent while Active by returning to Ready with Action.Reset; the event's contents are
 * ignored.
 */
internal class CaseTransitionBuilder(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) :
    (GraphState.Active, Event.CaseEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {

    override fun invoke(activeState: GraphState.Active, eventItem: Event.CaseEvent) = transitionTo(activeState, eventItem)

    fun transitionTo(activeState: GraphState.Active, eventItem: Event.CaseEvent) = with(builder) {
        activeState.transitionTo(GraphState.Ready, Action.Reset)
    }
}
