package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * Handles CompleteEvent while Active: always moves to Finished and passes the event's clientType
 * into Action.Begin.
 */
internal class IntTransitionBuilder(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) :
    (GraphState.Active, Event.CompleteEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {

    /**
     * The builder scope is needed because transitionTo is a member of the state definition
     * builder.
     */
    fun transitionTo(activeState: GraphState.Active, eventItem: Event.CompleteEvent) = with(builder) {
        activeState.transitionTo(GraphState.Finished, Action.Begin(eventItem.clientType))
    }

    override fun invoke(activeState: GraphState.Active, eventItem: Event.CompleteEvent) = transitionTo(activeState, eventItem)
}
