/*
 * Finishes an active graph on an OtherEvent, moving it to Done with a Completed action.
 */
package com.jallelor.sdk.interfaces

import com.tinder.StateMachine

internal class ClassTypeHandler(
                       private val builder: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>
                       .StateDefinitionBuilder<EventBus.GraphState.Active>) : (EventBus.GraphState.Active, EventBus.Event.OtherEvent) ->
            StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> {
    /**
     * The event's contents are never read, so any OtherEvent that reaches the active state
     * completes the graph in the same way.
     */
    override fun invoke(graphState: EventBus.GraphState.Active, event: EventBus.Event.OtherEvent): StateMachine.Graph.State.TransitionTo<EventBus.GraphState, EventBus.Action> = with(builder) {
        graphState.transitionTo(EventBus.GraphState.Done, EventBus.Action.Completed)
    }

}
