/*
 * Turns a Running state's builder into a handler that ends the machine on a CancelEvent, passing
 * the event's reason along in the emitted action.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class DoTransitionFunction(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Running>) : (EventBus.GraphState.Running, EventBus.Event.CancelEvent) -> StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {

    override fun invoke(state: EventBus.GraphState.Running, event: EventBus.Event.CancelEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = createDoTransition(state, event)

    /**
     * transitionTo can only be called with the state definition builder as receiver, hence
     * with(builder); the result pairs the Done state with an Action.Complete.
     */
    fun createDoTransition(state: EventBus.GraphState.Running, event: EventBus.Event.CancelEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) { state.transitionTo(EventBus.GraphState.Done, EventBus.Action.Complete(event.reason)) }

}
