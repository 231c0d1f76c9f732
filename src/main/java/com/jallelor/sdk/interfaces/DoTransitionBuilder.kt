package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * Handles CancelEvent while Active: moves to Finished, carrying cancelResultCode into Action.Case.
 */
internal class DoTransitionBuilder(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) :
    (GraphState.Active, Event.CancelEvent) -> StateMachine.Graph.State.TransitionTo<GraphState, Action> {

    fun transitionTo(activeState: GraphState.Active, cancelEvent: Event.CancelEvent) = with(builder) {
        activeState.transitionTo(GraphState.Finished, Action.Case(cancelEvent.cancelResultCode))
    }

    override fun invoke(activeState: GraphState.Active, cancelEvent: Event.CancelEvent) = transitionTo(activeState, cancelEvent)
}
