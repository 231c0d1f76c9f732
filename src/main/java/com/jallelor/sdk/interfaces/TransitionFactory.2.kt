package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.FlowStateMachine.Action
import com.jallelor.sdk.interfaces.FlowStateMachine.Event
import com.jallelor.sdk.interfaces.FlowStateMachine.GraphState
import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

/**
 * Builds the transition from an active state to Completed when a complete event arrives.
 */
class TransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) :
    Function2<GraphState.Active, Event.CompleteEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {
    override fun invoke(
        active: GraphState.Active,
        event: Event.CompleteEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        // The builder scope is needed because transitionTo is a member of the state definition
        // builder; the event's clientType becomes the CharAction payload.
        return with(builder) { active.transitionTo(GraphState.Completed, Action.CharAction(event.clientType)) }
    }

}
