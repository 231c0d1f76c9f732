package com.jallelor.sdk.interfaces

import android.content.Context
import com.jallelor.sdk.ClientType
import com.jallelor.sdk.core.exception.JalleLorException
import com.tinder.StateMachine

/**
 * The capture flow's state machine. Each event moves it along the transitions that the state
 * configurers of this package register; a valid transition's action goes to [onAction], an event
 * that the current state does not handle leaves the machine where it is. The collectors of the
 * camera, streamer and view send their events through [requireEventsChannel].
 */
class EventBus(private val context: Context, private val onAction: (Action) -> Unit) {

    private val stateMachine: StateMachine<GraphState, Event, Action> = StateMachine.create {
        initialState(GraphState.Initial)
        state<GraphState.Initial>(MatcherRegistrar)
        state<GraphState.Ready>(StateConfigurer)
        state<GraphState.ActiveState>(MachineConfigurator)
        state<GraphState.Active>(StateBindings)
        state<GraphState.Running>(MatcherConfigurator)
        state<GraphState.FailedState>(StateMachineConfigurer())
        state<GraphState.Completed>(IntConfigurator)
        // The machine can move into these states but no event leads out of them.
        state<GraphState.Pending> {}
        state<GraphState.Done> {}
        state<GraphState.Stopped> {}
        state<GraphState.Finished> {}
        onTransition { transition ->
            (transition as? StateMachine.Transition.Valid)?.sideEffect?.let(onAction)
        }
    }

    private val eventsChannel = EventsChannel()

    fun machine(): StateMachine<GraphState, Event, Action> = stateMachine

    fun requireEventsChannel(): EventsChannel = eventsChannel

    fun requireContext(): Context = context

    /** Hands each event to the machine in the order it is sent. */
    inner class EventsChannel {
        fun send(event: Event) {
            stateMachine.transition(event)
        }
    }

    sealed class GraphState {
        object Initial : GraphState()
        object Ready : GraphState()
        object ActiveState : GraphState()
        object Active : GraphState()
        object Running : GraphState()
        object FailedState : GraphState()
        object Pending : GraphState()
        object Completed : GraphState()
        object Done : GraphState()
        object Stopped : GraphState()
        object Finished : GraphState()
    }

    sealed class Event {
        object Start : Event()
        object StartEvent : Event()
        object OtherEvent : Event()
        object Other : Event()
        object VoidEvent : Event()
        object RetryEvent : Event()
        object StreamerOk : Event()
        object Stopped : Event()
        object Idle : Event()
        object EncoderStopped : Event()
        object BackEvent : Event()
        data class Cancelled(val type: ClientType) : Event()
        data class Failure(val coreError: JalleLorException) : Event()
        data class SessionItem(val session: String) : Event()
        data class ProgressEvent(val progress: Int) : Event()
        data class CompleteEvent(val type: ClientType) : Event()
        data class CancelEvent(val reason: Throwable) : Event()
        data class CharEvent(val coreResult: Throwable) : Event() {
            fun toCancelEvent(): CancelEvent = CancelEvent(coreResult)
        }
    }

    sealed class Action {
        object Reset : Action()
        object Break : Action()
        object StartAction : Action()
        object Completed : Action()
        object None : Action()
        object Long : Action()
        data class Begin(val type: ClientType) : Action()
        data class EffectAction(val type: ClientType) : Action()
        data class CharAction(val type: ClientType) : Action()
        data class Char(val type: ClientType) : Action()
        data class Cancel(val type: ClientType) : Action()
        data class CancelledBy(val type: ClientType) : Action()
        data class NavigateAction(val progress: Int) : Action()
        data class Failed(val event: Event.CancelEvent) : Action()
        data class Case(val reason: Throwable) : Action()
        data class CaseAction(val reason: Throwable) : Action()
        data class CancelAction(val reason: Throwable) : Action()
        data class Cancelled(val reason: Throwable) : Action()
        data class Complete(val reason: Throwable) : Action()
        data class Dispatch(val reason: Throwable) : Action()
    }
}
