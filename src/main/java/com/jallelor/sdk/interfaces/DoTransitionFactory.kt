/*
 * Turns a cancel event received in the Ready state into a transition to Completed. invoke hands
 * the pair through createDoTransition to a private helper, and only that helper enters the state
 * definition builder's scope, which transitionTo needs.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Builds the transition from the Ready state to Completed when a cancel event arrives, carrying
 * its reason.
 */
class DoTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Ready>) :
    Function2<GraphState.Ready, Event.CancelEvent, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    override fun invoke(
        active: GraphState.Ready,
        event: Event.CancelEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return createDoTransition(active, event)
    }

    fun createDoTransition(
        active: GraphState.Ready,
        event: Event.CancelEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return transitionToCaseAction(active, event)
    }

    private fun transitionToCaseAction(
        active: GraphState.Ready,
        event: Event.CancelEvent
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        // The reason is the only event data kept, as the CaseAction payload, and the target is
        // Completed whatever the reason holds.
        return with(builder) { active.transitionTo(GraphState.Completed, Action.CaseAction(event.reason)) }
    }
}
