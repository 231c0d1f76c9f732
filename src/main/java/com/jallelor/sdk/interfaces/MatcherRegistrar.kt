/*
 * Binds Start, CompleteEvent and CancelEvent to handlers on the Initial state's builder, and
 * builds each handler object around that same builder.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal object MatcherRegistrar : (StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Initial>) -> Unit {

    // Registers the event handlers of the initial state.
    override fun invoke(initialState: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.Initial>) {
        // Matcher.any with a class matches every event of that type, whatever its field values.
        initialState.on(StateMachine.Matcher.any(EventBus.Event.Start::class.java), CaseTransitionBuilder(initialState))
        initialState.on(StateMachine.Matcher.any(EventBus.Event.CompleteEvent::class.java), IntTransitionBuilder(initialState))
        initialState.on(StateMachine.Matcher.any(EventBus.Event.CancelEvent::class.java), DoTransitionBuilder(initialState))
    }

}
