/*
 * Stops an active graph on a cancel event and passes the event's reason into the Cancelled action.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class DoTypeHandler(
                    private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>
                    .StateDefinitionBuilder<EventBus.GraphState.Active>) : (EventBus.GraphState.Active, EventBus.Event.CancelEvent) ->
            StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {
    /**
     * The reason is passed on unchanged; transitionTo, reachable through the builder scope, pairs
     * it as a Cancelled action with the Stopped target.
     */
    override fun invoke(graphState: EventBus.GraphState.Active, event: EventBus.Event.CancelEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) {
        graphState.transitionTo(EventBus.GraphState.Stopped, EventBus.Action.Cancelled(event.reason))
    }

}
