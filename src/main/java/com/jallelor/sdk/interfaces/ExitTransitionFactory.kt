/*
 * Builds the transition taken when a cancel event reaches the active state: it moves to Completed
 * and emits a CancelAction that carries the event's reason.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class ExitTransitionFactory(
    private val graphBuilder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.ActiveState>
) : (EventBus.GraphState.ActiveState, EventBus.Event.CancelEvent) -> StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {

    /**
     * with(graphBuilder) puts the builder's transitionTo extension in scope for the given state.
     */
    override fun invoke(
        state: EventBus.GraphState.ActiveState,
        event: EventBus.Event.CancelEvent
    ) = with(graphBuilder) { state.transitionTo(EventBus.GraphState.Completed, EventBus.Action.CancelAction(event.reason)) }
}
