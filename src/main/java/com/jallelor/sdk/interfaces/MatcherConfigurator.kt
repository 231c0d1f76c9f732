package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/**
 * Registers the event transitions of the running state.
 */
internal object MatcherConfigurator : (StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Running>) -> Unit {
    /**
     * Each handler is built with this builder, because transitionTo and dontTransition are scoped
     * to it; every Running event type gets exactly one handler here.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Running>) {
        builder.apply {
            on<Event.CharEvent>(CharTransitionFunction(this))
            on<Event.Other>(ElseTransitionFunction(this))
            on<Event.CompleteEvent>(IntTransitionFunction(this))
            on<Event.CancelEvent>(DoTransitionFunction(this))
            // Progress is the only event here that leaves the machine in Running; the other four are
            // handled by their own transition functions.
            on<Event.ProgressEvent>(ByteTransitionFunction(this))
        }
    }
}
