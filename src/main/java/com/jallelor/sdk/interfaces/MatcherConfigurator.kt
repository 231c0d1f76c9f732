package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.FlowStateMachine.Action
import com.jallelor.sdk.interfaces.FlowStateMachine.Event
import com.jallelor.sdk.interfaces.FlowStateMachine.GraphState
import com.tinder.StateMachine

/**
 * Registers the event transitions of the step state.
 */
internal object MatcherConfigurator : (StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Step>) -> Unit {
    /**
     * Each handler is built with this builder, because transitionTo and dontTransition are scoped
     * to it; every Step event type gets exactly one handler here.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Step>) {
        builder.apply {
            on<Event.CharEvent>(CharTransitionFunction(this))
            on<Event.ElseEvent>(ElseTransitionFunction(this))
            on<Event.CompleteEvent>(CompleteTransitionFunction(this))
            on<Event.CancelEvent>(CancelTransitionFunction(this))
            // Progress is the only event here that leaves the machine in Step; the other four are
            // handled by their own transition functions.
            on<Event.ProgressEvent>(ByteTransitionFunction(this))
        }
    }
}
