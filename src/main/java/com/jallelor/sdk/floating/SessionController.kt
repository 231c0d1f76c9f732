/*
 * Connects incoming events, progress state and a streaming session on one coroutine scope.
 * Upstream events are copied into a bounded queue that drops its oldest entries when full, and a
 * second coroutine passes each queued event to the engine. Progress values go straight to the
 * streamer. Uncaught coroutine errors are reported as stream errors before the base handler runs.
 * While engine is null, queued events are discarded and logs are not forwarded.
 */
package com.jallelor.sdk.floating

import android.content.Context
import com.jallelor.sdk.CancellationReason
import com.jallelor.sdk.config.ConfigProvider
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.core.exception.FaceDetectorException
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.engine.Engine
import com.jallelor.sdk.events.EventWrapper
import com.jallelor.sdk.events.SessionLifecycle
import com.jallelor.sdk.events.StreamErrors
import com.jallelor.sdk.logging.LogEvent
import com.jallelor.sdk.progress.ProgressListener
import com.jallelor.sdk.network.StreamingSession
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class SessionController(
    private val appContext: Context,
    serverUrl: String,
    sessionToken: String,
    clientConfig: SessionConfig.ClientConfig,
    private val events: SharedFlow<EventWrapper>,
    private val streamEvents: MutableSharedFlow<StreamErrors>,
    private val state: StateFlow<Int>,
    private val config: ProgressListener,
    contextDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(contextDispatcher), SessionLifecycle {

    /**
     * Null until createEngine assigns it; handleEvent and logEvent both check for null before
     * using it.
     */
    private var engine: Engine? = null

    private var lastError: JalleLorException? = null

    /**
     * With room for 36 events and DROP_OLDEST, emitting never suspends. If handleEvent falls
     * behind, the 37th pending event evicts the oldest one.
     */
    private val messages: MutableSharedFlow<EventWrapper?> =
        MutableSharedFlow(extraBufferCapacity = MESSAGES_BUFFER_SIZE, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val listener = SessionListener(this)

    private val streamer = StreamingSession(
        appContext,
        serverUrl,
        sessionToken,
        clientConfig,
        config,
        listener
    )

    init {
        // Copies events into messages, so the upstream flow is not held back while the engine
        // processes an event.
        launch {
            events.collect { messages.emit(it) }
        }
        launch {
            messages.collect { handleEvent(it) }
        }
        launch {
            // StateFlow conflates values, so the streamer may skip intermediate progress values
            // and receive only the latest.
            state.collect { streamer.onProgress(it) }
        }
    }

    // Pushes an empty message into the message queue.
    override fun start() {
        messages.tryEmit(null)
    }

    override fun doStop() {
        // Stopping runs in a new coroutine, so doStop returns before the streamer has finished
        // stopping.
        launch {
            streamer.stop()
        }
    }

    override fun handleCoroutineException(context: CoroutineContext, throwable: Throwable) {
        // The failure is published to stream listeners first; tryEmit returns without waiting,
        // even if the event cannot be buffered.
        streamEvents.tryEmit(StreamErrors.StreamErrorWrapper(UnexpectedErrorException(appContext, throwable)))
        super.handleCoroutineException(context, throwable)
    }

    /**
     * The when has no else branch, so adding a CancellationReason value makes this fail to compile
     * until it is mapped.
     */
    private fun CancellationReason.toReasonKey(): String = when (this) {
        CancellationReason.APP -> "canceled_integration"
        CancellationReason.USER -> "canceled_user"
    }

    /**
     * Any JalleLorException subtype not listed, including UnexpectedErrorException, maps to
     * "error_client".
     */
    private fun JalleLorException.toErrorKeyLabel(): String = when (this) {
        is CameraException -> "error_camera"
        is CameraPermissionException -> "error_camera_permission_denied"
        is FaceDetectorException -> "error_face_detector"
        is NetworkException -> "error_network"
        else -> "error_client"
    }

    private fun emitStreamEvent(streamEvent: StreamErrors) {
        streamEvents.tryEmit(streamEvent)
    }

    // Log events are only forwarded to the streamer once the engine is ready.
    private fun logEvent(logEvent: LogEvent) {
        // A local copy lets the null check and the isReady call use the same reference.
        val engine = engine
        if (engine != null && engine.isReady()) {
            streamer.log(logEvent)
        }
    }

    private fun handleEvent(event: EventWrapper?) {
        if (event != null) {
            // Null messages, such as the one start pushes, are skipped. Each event gets its own
            // LogCallback.
            engine?.process(event, LogCallback(this))
        }
    }

    private fun createEngine(config: ConfigProvider, enabled: Boolean) {
        engine = Engine.create(config.engineConfig())
    }

    companion object {
        private const val MESSAGES_BUFFER_SIZE = 36
    }
}
