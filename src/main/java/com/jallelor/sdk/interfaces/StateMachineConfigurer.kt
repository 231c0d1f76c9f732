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
        // A retry event while failed is handled by FailedRetryTransitionFactory.
        on(
            StateMachine.Matcher.any(EventBus.Event.RetryEvent::class.java),
            FailedRetryTransitionFactory(builder = this@registerTransitions)
        )
        // A complete event while failed is handled by FailedCompleteTransitionFactory.
        on(
            StateMachine.Matcher.any(EventBus.Event.CompleteEvent::class.java),
            FailedCompleteTransitionFactory(builder = this@registerTransitions)
        )
        // A cancel event while failed is handled by FailedCancelTransitionFactory, so the failed state
        // answers retry, complete and cancel.
        on(
            StateMachine.Matcher.any(EventBus.Event.CancelEvent::class.java),
            FailedCancelTransitionFactory(builder = this@registerTransitions)
        )
    }
}
