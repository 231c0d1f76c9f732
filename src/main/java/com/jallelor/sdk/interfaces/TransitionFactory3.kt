package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class TransitionFactory3(private val builder: StateMachine.a_2<GraphState, Event, Action>.a_3<GraphState.FailedState>) :
    Function2<GraphState.FailedState, Event.RetryEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    /**
     * A retry from the failed state returns to Pending with the Long action; the retry event's
     * contents are ignored.
     */
    override fun invoke(failedState: GraphState.FailedState, retryEvent: Event.RetryEvent): StateMachine.Graph.State.TransitionTo<GraphState, Action> =
        builder.e(failedState, GraphState.Pending, Action.Long)
}
