/*
 * Handles a CompleteEvent in the ActiveState state the same way the Active handler does: the
 * machine moves to Completed and emits an EffectAction holding the event's type.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class ActiveStateCompleteTransitionHandler(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.ActiveState>) :
    Function2<EventBus.GraphState.ActiveState, EventBus.Event.CompleteEvent, StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action>> {

    fun createTransition(
        state: EventBus.GraphState.ActiveState,
        event: EventBus.Event.CompleteEvent
    ): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> =
        with(builder) { state.transitionTo(EventBus.GraphState.Completed, EventBus.Action.EffectAction(event.type)) }

    /**
     * invoke lets an instance be registered where the state machine expects a handler taking state
     * and event; it only delegates to createTransition.
     */
    override fun invoke(
        state: EventBus.GraphState.ActiveState,
        event: EventBus.Event.CompleteEvent
    ): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> =
        createTransition(state, event)
}
