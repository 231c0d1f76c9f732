package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.FlowStateMachine.Action
import com.jallelor.sdk.interfaces.FlowStateMachine.Event
import com.jallelor.sdk.interfaces.FlowStateMachine.GraphState
import com.tinder.StateMachine
import kotlin.Unit
import kotlin.jvm.functions.Function1

// Registers one transition handler per event type on the builder of the started state.
object StateBindings : Function1<StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Started>, Unit> {

    /**
     * Each event type gets its own matcher, so an event matching none of these six classes has no
     * handler in the started state.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Started>) {
        builder.on(StateMachine.Matcher.any(Event.ClassEvent::class.java), ClassTypeHandler(builder))

        // The progress event is handled by the byte handler; the handler names do not follow the
        // event names.
        builder.on(StateMachine.Matcher.any(Event.ProgressEvent::class.java), ByteTransitionHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.VoidEvent::class.java), VoidTypeHandler(builder))

        // The complete event is routed to the int handler, not to a handler named after
        // completion.
        builder.on(StateMachine.Matcher.any(Event.CompleteEvent::class.java), IfIntTransitionHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.CancelEvent::class.java), DoTypeHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.CharEvent::class.java), CharTypeHandler(builder))
    }
}
