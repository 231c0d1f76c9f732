/*
 * Handles a ProgressEvent in the Active state. Unlike a CompleteEvent, it gives a self-transition
 * whose only output is a side effect.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * The builder is typed to the Active state definition; dontTransition is reached through it, so
 * only an Active state fits here.
 */
internal class ProgressTransitionHandler(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Active>) :
    Function2<EventBus.GraphState.Active, EventBus.Event.ProgressEvent, StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action>> {
    /**
     * Progress never changes state: dontTransition keeps the current Active state and emits only a
     * NavigateAction carrying the event's progress.
     */
    fun createTransition(
        state: EventBus.GraphState.Active,
        event: EventBus.Event.ProgressEvent
    ): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> =
        with(builder) { state.dontTransition(EventBus.Action.NavigateAction(event.progress)) }

    /**
     * Delegates to createTransition so the instance fits the state machine's handler shape of
     * state plus event.
     */
    override fun invoke(
        state: EventBus.GraphState.Active,
        event: EventBus.Event.ProgressEvent
    ): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> =
        createTransition(state, event)
}
