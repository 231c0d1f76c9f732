/*
 * Builds the transition taken when a start event reaches the active state: it moves to
 * GraphState.Active and emits StartAction, without reading the event.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class TransitionFactory(
    private val graphBuilder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.ActiveState>
) : (EventBus.GraphState.ActiveState, EventBus.Event.StartEvent) -> StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {

    /**
     * Runs inside with(graphBuilder) so that transitionTo, a builder extension, can be applied to
     * the incoming state.
     */
    override fun invoke(
        state: EventBus.GraphState.ActiveState,
        event: EventBus.Event.StartEvent
    ) = with(graphBuilder) { state.transitionTo(EventBus.GraphState.Active, EventBus.Action.StartAction) }
}
