/*
 * Sets up the Ready state's outgoing transitions; because the object is a function of the state
 * definition builder, it can serve as that state's configuration block. invoke forwards to
 * configure, which registers one handler per event type.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

/** Registers the transitions that leave the Ready state. */
internal object StateConfigurer : (StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Ready>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Ready>) {
        configure(builder)
    }

    fun configure(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Ready>) = with(builder) {
        // Each call keys its handler by the event class in the type argument, and every factory
        // receives this same Ready-state builder.
        on<Event.SessionItem>(IfTransitionFactory(builder))
        on<Event.CompleteEvent>(CompleteTransitionFactory(builder))
        on<Event.CancelEvent>(DoTransitionFactory(builder))
    }
}
