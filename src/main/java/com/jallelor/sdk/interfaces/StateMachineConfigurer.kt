package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

/**
 * Configures transitions for the failed state.
 */
internal class StateMachineConfigurer : (StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.FailedState>) -> Unit {

    /**
     * Applied by the state machine builder to the failed-state definition; it only forwards to the
     * extension that registers that state's handlers.
     */
    override fun invoke(graphBuilder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.FailedState>) {
        graphBuilder.registerTransitions()
    }

    private fun StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>.StateDefinitionBuilder<EventBus.GraphState.FailedState>.registerTransitions() {
        // A retry event while failed is handled by TransitionFactory3.
        on(
            StateMachine.Matcher.any(EventBus.Event.RetryEvent::class.java),
            TransitionFactory3(builder = this@registerTransitions)
        )
        // A complete event while failed is handled by TransitionFactory4.
        on(
            StateMachine.Matcher.any(EventBus.Event.CompleteEvent::class.java),
            TransitionFactory4(builder = this@registerTransitions)
        )
        // A cancel event while failed is handled by TransitionFactory2, so the failed state
        // answers retry, complete and cancel.
        on(
            StateMachine.Matcher.any(EventBus.Event.CancelEvent::class.java),
            TransitionFactory2(builder = this@registerTransitions)
        )
    }
}
