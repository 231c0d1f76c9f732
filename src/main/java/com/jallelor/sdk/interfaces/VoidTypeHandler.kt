/*
 * Stops an active graph on a void event and records the user as the one who cancelled it.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.ClientType
import com.tinder.StateMachine

internal class VoidTypeHandler(
                      private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>
                      .StateDefinitionBuilder<EventBus.GraphState.Active>) : (EventBus.GraphState.Active, EventBus.Event.VoidEvent) ->
            StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {
    /**
     * The event's contents are not read, so every VoidEvent in the active state yields
     * CancelledBy(ClientType.USER), unlike DoTypeHandler, which passes on the event's reason.
     */
    override fun invoke(graphState: EventBus.GraphState.Active, event: EventBus.Event.VoidEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) {
        graphState.transitionTo(EventBus.GraphState.Stopped, EventBus.Action.CancelledBy(ClientType.USER))
    }

}
