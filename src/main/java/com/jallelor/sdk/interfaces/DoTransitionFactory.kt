package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.FlowStateMachine.Action
import com.jallelor.sdk.interfaces.FlowStateMachine.Event
import com.jallelor.sdk.interfaces.FlowStateMachine.GraphState
import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

/**
 * Builds the transition from an active state to Completed when a cancel event arrives, carrying
 * its payload.
 */
class DoTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) :
    Function2<GraphState.Active, Event.CancelEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    override fun invoke(
        active: GraphState.Active,
        event: Event.CancelEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return createDoTransition(active, event)
    }

    /**
     * Public entry that only delegates, so direct callers and invoke yield the same transition.
     */
    fun createDoTransition(
        active: GraphState.Active,
        event: Event.CancelEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return transitionToCaseAction(active, event)
    }

    private fun transitionToCaseAction(
        active: GraphState.Active,
        event: Event.CancelEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        // A cancel ends in Completed just like a completion; only the action, CaseAction with the
        // event payload, tells them apart.
        return with(builder) { active.transitionTo(GraphState.Completed, Action.CaseAction(event.payload)) }
    }
}
