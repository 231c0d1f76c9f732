/*
 * Runs one sensing session: start builds it from the frame, feeds it each event from the shared
 * flow and each onStart request, and hands its result to the callback. The result goes out when
 * the frame's timeout elapses or on stop, whichever comes first. notifyListener checks the
 * delivery state before each callback. One mutex keeps session calls from overlapping.
 */
package com.jallelor.sdk.sensor

import com.jallelor.sdk.events.SamplingController
import com.jallelor.sdk.events.StateDispatcher
import com.jallelor.sdk.floating.SensorEvent2
import com.jallelor.sdk.session.DefaultSessionFactory
import com.jallelor.sdk.session.SessionFactory
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SessionManager(
    @JvmField var controller: SamplingController,
    private val eventFlow: SharedFlow<SensorEvent2>,
    private val timeoutMs: MutableStateFlow<Long>,
    private val sessionFactory: SessionFactory = DefaultSessionFactory(),
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), StateDispatcher {

    private var currentSession: Handle? = null
    /**
     * Replaced on each start, so a new session gets fresh delivery state.
     */
    private var sessionState: DeliveryState? = null

    private val mutex = Mutex()
    private var callback: ((Handle.EventData) -> Unit)? = null
    private var timeoutJob: Job? = null
    private var expiryJob: Job? = null

    override fun start(imageFrame: ImageFrame, callback: (Handle.EventData) -> Unit) {
        val tag = logTag
        val message = "startParams: $imageFrame"
        this.sessionState = DeliveryState(imageFrame.resultCount)
        this.callback = callback
        this.currentSession = sessionFactory.createSession(imageFrame)
        // A timeoutSeconds of 30 publishes 30_000 here and sets the same expiry delay below.
        this.timeoutMs.value = imageFrame.timeoutSeconds * 1_000L

        // Runs until release cancels it; each event waits for the mutex, so it never interleaves
        // with a request or the result read.
        timeoutJob = launch {
            eventFlow.collect { event ->
                mutex.withLock {
                    currentSession?.onSensorEvent(event)
                }
            }
        }
        // Delivers the result on timeout even if stop is never called.
        expiryJob = launch {
            delay(imageFrame.timeoutSeconds * 1_000L)
            stopSession()
        }
    }

    override fun stop() {
        // Cancelling the expiry timer here leaves the launched stopSession as the only delivery
        // path.
        release()
        launch {
            stopSession()
        }
    }

    override fun release() {
        timeoutJob?.cancel()
        expiryJob?.cancel()
        controller.stop()
    }

    override fun onStart(request: Handle.Request2) {
        launch {
            mutex.withLock {
                currentSession?.onRequest(request)
            }
        }
    }

    private suspend fun stopSession() {
        mutex.withLock {
            currentSession?.let { notifyListener(it.result()) }
        }
    }

    // Hands the result to the callback only while the delivery state still allows it.
    private fun notifyListener(eventData: Handle.EventData) {
        sessionState?.let { state ->
            if (!state.isSent()) {
                callback?.invoke(eventData)
                state.markSent()
            }
        }
    }
}
