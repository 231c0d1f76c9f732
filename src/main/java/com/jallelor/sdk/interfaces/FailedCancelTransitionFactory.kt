package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

internal class FailedCancelTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.FailedState>) :
    Function2<GraphState.FailedState, Event.CancelEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    /**
     * From the failed state, a cancel ends in Completed and carries the cancel event's reason into
     * the Case action.
     */
    override fun invoke(failedState: GraphState.FailedState, cancelEvent: Event.CancelEvent) =
        with(builder) { failedState.transitionTo(GraphState.Completed, Action.Case(cancelEvent.reason)) }
}
