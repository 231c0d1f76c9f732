/*
 * Turns a session item received in the Ready state into a transition to ActiveState with the Break
 * side effect. invoke delegates through createTransition to transitionToImageAction, and only the
 * last enters the builder's scope. The event's contents are never read, so every session item
 * yields the same target and action.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Maps a session item in the Ready state to a transition into ActiveState.
 */
class IfTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Ready>) :
    Function2<GraphState.Ready, Event.SessionItem, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    override fun invoke(
        active: GraphState.Ready,
        event: Event.SessionItem
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return createTransition(active, event)
    }

    fun createTransition(
        active: GraphState.Ready,
        event: Event.SessionItem
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return transitionToImageAction(active, event)
    }

    fun transitionToImageAction(
        active: GraphState.Ready,
        event: Event.SessionItem
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        // Break carries no payload, unlike the cancel and complete paths, which copy a field of
        // their event into the action.
        return with(builder) { active.transitionTo(GraphState.ActiveState, Action.Break) }
    }

}
