/*
 * Turns a CompleteEvent received in the Active state into a move to Completed, with an
 * EffectAction carrying the event's type as the side effect.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class ActiveCompleteTransitionHandler(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Active>) :
    Function2<EventBus.GraphState.Active, EventBus.Event.CompleteEvent, StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action>> {

    fun createTransition(
        state: EventBus.GraphState.Active,
        event: EventBus.Event.CompleteEvent
    ): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> =
        with(builder) { state.transitionTo(EventBus.GraphState.Completed, EventBus.Action.EffectAction(event.type)) }

    override fun invoke(
        state: EventBus.GraphState.Active,
        event: EventBus.Event.CompleteEvent
    ): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> =
        createTransition(state, event)
}
