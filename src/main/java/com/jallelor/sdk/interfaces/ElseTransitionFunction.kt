/*
 * Supplies the Running state's handler for Event.Other, which leaves the machine in its current
 * state and emits Action.None, so such events change nothing.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class ElseTransitionFunction(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Running>) : (EventBus.GraphState.Running, EventBus.Event.Other) -> StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {

    override fun invoke(state: EventBus.GraphState.Running, event: EventBus.Event.Other): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = createElseTransition(state, event)

    /**
     * dontTransition, like transitionTo, needs the builder as receiver; the resulting transition
     * keeps the state that was passed in.
     */
    fun createElseTransition(state: EventBus.GraphState.Running, event: EventBus.Event.Other): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) { state.dontTransition(EventBus.Action.None) }

}
