/*
 * Ends an active graph on a character event by stopping it with a failure action.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class CharTypeHandler(private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>
                      .StateDefinitionBuilder<EventBus.GraphState.Active>) : (EventBus.GraphState.Active, EventBus.Event.CharEvent) ->
            StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {
    /**
     * The builder, opened through with, supplies transitionTo on the active state; the event
     * itself only feeds the failure action through toCancelEvent.
     */
    override fun invoke(graphState: EventBus.GraphState.Active, event: EventBus.Event.CharEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) {
        graphState.transitionTo(EventBus.GraphState.Stopped, EventBus.Action.Failed(event.toCancelEvent()))
    }

}
