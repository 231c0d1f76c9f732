package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * Keeps the Running-state builder because transitionTo can only be called inside that builder's
 * scope.
 */
internal class IntTransitionFunction(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Running>) : (EventBus.GraphState.Running, EventBus.Event.CompleteEvent) -> StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {

    override fun invoke(state: EventBus.GraphState.Running, event: EventBus.Event.CompleteEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = createTransition(state, event)

    /**
     * Running moves to the terminal Done state. The emitted action carries event.type, so
     * whoever handles side effects receives the outcome.
     */
    fun createTransition(state: EventBus.GraphState.Running, event: EventBus.Event.CompleteEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) { state.transitionTo(EventBus.GraphState.Done, EventBus.Action.Cancel(event.type)) }

}
