/*
 * Sets up the ActiveState definition so that StartEvent, CompleteEvent and CancelEvent each go to
 * their own handler object, all built around the same builder they are registered on.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * Registers the event handlers of [EventBus.GraphState.ActiveState].
 */
internal object MachineConfigurator : Function1<StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.ActiveState>, Unit> {

    fun setUp(graphStateBuilder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.ActiveState>) {
        graphStateBuilder.apply {
            on(StateMachine.Matcher.any(EventBus.Event.StartEvent::class.java), TransitionFactory(graphStateBuilder))
            // Matcher.any matches every event of the given class, so any CompleteEvent in
            // ActiveState, whatever its type, leads to Completed.
            on(StateMachine.Matcher.any(EventBus.Event.CompleteEvent::class.java), ActiveStateCompleteTransitionHandler(graphStateBuilder))
            on(StateMachine.Matcher.any(EventBus.Event.CancelEvent::class.java), ExitTransitionFactory(graphStateBuilder))
        }
    }

    /**
     * Implementing Function1 over the definition builder lets the object itself be passed as the
     * ActiveState definition block.
     */
    override fun invoke(graphStateBuilder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.ActiveState>) =
        setUp(graphStateBuilder)
}
