package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class TransitionFactory4(private val builder: StateMachine.a_2<GraphState, Event, Action>.a_3<GraphState.FailedState>) :
    Function2<GraphState.FailedState, Event.CompleteEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    /**
     * A complete event from the failed state also ends in Completed, passing its client into the
     * Char action.
     */
    override fun invoke(failedState: GraphState.FailedState, completeEvent: Event.CompleteEvent) =
        builder.e(failedState, GraphState.Completed, Action.Char(completeEvent.client))
}
