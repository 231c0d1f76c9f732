/*
 * Builds the failed state's transition on a retry event, using the state definition builder it is
 * given to move back to Pending with the Long action.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

internal class FailedRetryTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.FailedState>) :
    Function2<GraphState.FailedState, Event.RetryEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    /**
     * The retry event's fields are never read, so every retry from the failed state yields the
     * same target and action.
     */
    override fun invoke(failedState: GraphState.FailedState, retryEvent: Event.RetryEvent): StateMachine.Graph.State.TransitionTo<GraphState, Action> =
        with(builder) { failedState.transitionTo(GraphState.Pending, Action.Long) }
}
