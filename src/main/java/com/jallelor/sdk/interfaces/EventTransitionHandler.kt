/*
 * Reacts to state machine transitions by handing each valid transition's side effect to an
 * EventJob. The job is launched on the owning EventBus with the supplied executor dispatcher.
 * Transitions that are not valid are ignored.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.utils.Timestamps
import com.tinder.StateMachine
import java.util.Objects
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch

internal class EventTransitionHandler(
    private val graph: StateMachine.GraphBuilder<EventBus.GraphState, EventBus.Event, EventBus.Action>,
    private val owner: EventBus,
    private val scope: ExecutorCoroutineDispatcher
) : (StateMachine.Transition<out EventBus.GraphState, out EventBus.Event, out EventBus.Action>) -> Unit {

    /**
     * Lets an instance act as a transition listener; each call just forwards to handleEvent.
     */
    override fun invoke(transition: StateMachine.Transition<out EventBus.GraphState, out EventBus.Event, out EventBus.Action>) { handleEvent(transition) }

    private fun handleEvent(
        transition: StateMachine.Transition<out EventBus.GraphState, out EventBus.Event, out EventBus.Action>
    ) {
        (transition as? StateMachine.Transition.Valid<*, *, *>)?.let { transitionCast ->
            val action = transitionCast.sideEffect as EventBus.Action?
            val id = Timestamps.dispatch(arrayOf<Any?>(graph), -1701860660, 1701860660, System.currentTimeMillis().toInt()) as String
            Objects.toString(transitionCast.d())
            Objects.toString(action)
            // Runs the side effect on the owner's coroutine scope
            owner.launch(scope, block = EventJob(action, owner, transition))
        }
    }
}
