package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Builds the transition from the Ready state to Completed when a complete event arrives.
 */
class CompleteTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Ready>) :
    Function2<GraphState.Ready, Event.CompleteEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {
    override fun invoke(
        active: GraphState.Ready,
        event: Event.CompleteEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        // The builder scope is needed because transitionTo is a member of the state definition
        // builder; the event's type becomes the CharAction payload.
        return with(builder) { active.transitionTo(GraphState.Completed, Action.CharAction(event.type)) }
    }

}
