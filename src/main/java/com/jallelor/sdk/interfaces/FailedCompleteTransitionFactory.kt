package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

internal class FailedCompleteTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.FailedState>) :
    Function2<GraphState.FailedState, Event.CompleteEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    /**
     * A complete event from the failed state also ends in Completed, passing its type into the
     * Char action.
     */
    override fun invoke(failedState: GraphState.FailedState, completeEvent: Event.CompleteEvent) =
        with(builder) { failedState.transitionTo(GraphState.Completed, Action.Char(completeEvent.type)) }
}
