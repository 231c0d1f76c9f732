/*
 * Drives the state machine behind EventBus and records each Action the bus passes to the callback
 * given at construction. Events reach the machine either through machine().transition or through
 * the bus's events channel via StreamerEventCollector. The tests check the resulting GraphState
 * and the actions that were delivered.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.ClientType
import com.jallelor.sdk.events.StreamErrors
import com.jallelor.sdk.interfaces.EventBus.Action
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.interfaces.EventBus.GraphState
import com.tinder.StateMachine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventBusTest {
    private val actions = mutableListOf<Action>()
    private val bus = EventBus(RuntimeEnvironment.getApplication()) { actions += it }

    /**
     * Returns each Transition, so a test can tell a valid transition from an invalid one.
     */
    private fun send(vararg events: Event) = events.map { bus.machine().transition(it) }

    @Test
    fun aCaptureRunsFromStartToCompletedAndDeliversEachAction() {
        send(Event.Start, Event.SessionItem("s1"), Event.StartEvent, Event.ProgressEvent(40),
            Event.CompleteEvent(ClientType.USER))

        assertEquals(GraphState.Completed, bus.machine().state)
        // Each event of the run delivers one action, in the order the events were sent.
        assertEquals(listOf(Action.Reset, Action.Break, Action.StartAction, Action.NavigateAction(40),
            Action.EffectAction(ClientType.USER)), actions)
    }

    @Test
    fun streamerEventsReachTheMachineThroughTheEventsChannel() = runBlocking {
        // Start goes in through the events channel before the collector is created. SessionStarted
        // from the streamer then makes the capture active.
        bus.requireEventsChannel().send(Event.Start)
        val streamer = StreamerEventCollector(this, bus)
        streamer.emit(StreamErrors.SessionStarted("s1"))

        assertEquals(GraphState.ActiveState, bus.machine().state)
        // A streamer Timeout completes the capture with a CancelAction whose reason mentions the
        // timeout.
        streamer.emit(StreamErrors.Timeout)
        assertEquals(GraphState.Completed, bus.machine().state)
        assertTrue((actions.last() as Action.CancelAction).reason.message!!.contains("timeout"))
    }

    @Test
    fun cancelAndCoreErrorsStopAnActiveCaptureWithTheirReason() {
        val error = IllegalStateException("camera")
        send(Event.Start, Event.SessionItem("s1"), Event.StartEvent, Event.CancelEvent(error))
        assertEquals(GraphState.Stopped, bus.machine().state)
        assertEquals(Action.Cancelled(error), actions.last())

        // A second bus starts again from the initial state. Both buses append to the same list, so
        // last() gives the newest action.
        val failing = EventBus(RuntimeEnvironment.getApplication()) { actions += it }
        listOf(Event.Start, Event.SessionItem("s1"), Event.StartEvent, Event.CharEvent(error))
            .forEach { failing.machine().transition(it) }
        assertEquals(GraphState.Stopped, failing.machine().state)
        // A CharEvent ends the capture as Failed, wrapping a CancelEvent that carries the same
        // error.
        assertEquals(Action.Failed(Event.CancelEvent(error)), actions.last())
    }

    @Test
    fun anEventTheStateDoesNotHandleChangesNothing() {
        val transition = send(Event.StartEvent).single()

        // StartEvent is not handled in the initial state, so the transition is Invalid: the state
        // stays the same and no action is delivered.
        assertTrue(transition is StateMachine.Transition.Invalid)
        assertEquals(GraphState.Initial, bus.machine().state)
        assertTrue(actions.isEmpty())
    }
}
