/*
 * Sets up the Completed state of the step graph with an empty builder block, so this final state
 * registers no event handlers.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine

internal object IntConfigurator : (StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Completed>) -> Unit {
    /**
     * Completed is reached from Running through CharTransitionFunction; handlers for it would be
     * registered in this apply block, as MatcherConfigurator does for Running.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Completed>) {
        builder.apply {
            // The completed state reacts to no events.
        }
    }
}
