package com.jallelor.sdk.interfaces

import com.jallelor.sdk.interfaces.FlowStateMachine.Action
import com.jallelor.sdk.interfaces.FlowStateMachine.Event
import com.jallelor.sdk.interfaces.FlowStateMachine.GraphState
import com.tinder.StateMachine
import kotlin.jvm.functions.Function2

/**
 * Maps a session item in an active state to a transition into ActiveState.
 */
class IfTransitionFactory(private val builder: StateMachine.GraphBuilder<GraphState, Event, Action>.StateDefinitionBuilder<GraphState.Active>) :
    Function2<GraphState.Active, Event.SessionItem, StateMachine.Graph.State.TransitionTo<GraphState, Action>> {

    override fun invoke(
        active: GraphState.Active,
        event: Event.SessionItem
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return createTransition(active, event)
    }

    fun createTransition(
        active: GraphState.Active,
        event: Event.SessionItem
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        return transitionToImageAction(active, event)
    }

    /**
     * Despite the name, no image action is produced here.
     */
    fun transitionToImageAction(
        active: GraphState.Active,
        event: Event.SessionItem
    ): StateMachine.Graph.State.TransitionTo<GraphState, Action> {
        // The event is ignored: every SessionItem leads to ActiveState with Action.Break, whatever
        // it carries.
        return with(builder) { active.transitionTo(GraphState.ActiveState, Action.Break) }
    }

}
