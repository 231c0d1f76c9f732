package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class TransitionFactory2(private val builder: StateMachine.a_2<GraphState, Event, Action>.a_3<GraphState.FailedState>) :
    Function2<GraphState.FailedState, Event.CancelEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    /**
     * From the failed state, a cancel ends in Completed and carries the cancel event's client into
     * the Case action.
     */
    override fun invoke(failedState: GraphState.FailedState, cancelEvent: Event.CancelEvent) =
        builder.e(failedState, GraphState.Completed, Action.Case(cancelEvent.client))
}
