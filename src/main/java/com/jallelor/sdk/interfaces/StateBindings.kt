package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine
import kotlin.Unit

// Registers one transition handler per event type on the builder of the active state.
object StateBindings : Function1<StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>, Unit> {

    /**
     * Each event type gets its own matcher, so an event matching none of these six classes has no
     * handler in the active state.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) {
        builder.on(StateMachine.Matcher.any(Event.OtherEvent::class.java), ClassTypeHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.ProgressEvent::class.java), ProgressTransitionHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.VoidEvent::class.java), VoidTypeHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.CompleteEvent::class.java), ActiveCompleteTransitionHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.CancelEvent::class.java), DoTypeHandler(builder))

        builder.on(StateMachine.Matcher.any(Event.CharEvent::class.java), CharTypeHandler(builder))
    }
}
