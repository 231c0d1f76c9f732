/*
 * Routes each event from a flow of EventWrapper values to a SessionStreamer. Every value is first
 * logged through logSessionEvent, then matched by type and passed to the streamer's listener or to
 * the streamer itself. Frame events first invoke a reflective hook with Feature.AND5, then pass
 * the frame's fields to sendFrame. A JalleLorException from sending becomes a stream failure
 * event. A null value stops the streamer, and types not matched are ignored.
 */
package com.jallelor.sdk.floating

import android.media.AudioTrack
import android.view.View
import android.view.ViewConfiguration
import com.jallelor.sdk.core.Feature
import com.jallelor.sdk.core.Reflection
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.events.EventWrapper
import com.jallelor.sdk.events.StreamErrors
import com.jallelor.sdk.utils.asString
import com.jallelor.sdk.utils.logTag
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own beyond the scope and streamer; every effect goes through the streamer
 * or its listener.
 */
class StreamActionCollector(
    private val scope: CoroutineScope,
    private val streamer: SessionStreamer
) : FlowCollector<EventWrapper?> {
    override suspend fun emit(value: EventWrapper?) {
        val tag = scope.logTag()
        val message = "Streamer Action: $value"
        // Logging comes before dispatch, so null and unmatched values are logged too.
        streamer.logSessionEvent(value)
        when (value) {
            is EventWrapper.StreamStartAction -> streamer.listener.onStreamStarted()
            is EventWrapper.PayloadAction -> streamer.listener.onPayloadPart(value.part)
            is EventWrapper.CaptureStateAction -> streamer.listener.onCaptureState(value.state)
            is EventWrapper.StreamErrorAction -> {
                // The streamer records the error before the listener receives its log key, so both
                // learn of each error in that order.
                streamer.reportError(value.error)
                streamer.listener.sendLog(SessionStreamer.errorKeyOf(value.error))
            }
            is EventWrapper.ClientAction -> streamer.listener.sendLog(SessionStreamer.logKeyOf(value.client))
            is EventWrapper.StreamSizeAction -> streamer.listener.onStreamSize(value.facing, value.value)
            is EventWrapper.StreamFrameAction -> {
                val frame = value.frame
                // Invokes the AND5 feature hook through a cached reflective lookup
                try {
                    val methods = Reflection.methods
                    // The resolved Method is cached in Reflection.methods under a fixed key, so
                    // the class loading below runs only while that entry is absent.
                    var method = methods[-660802462]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // Yields 29, 30 or 31 when getMinVolume is positive, zero or negative.
                        val classIndex = 30 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val key = (55993 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (Reflection.loadClass(
                            classIndex,
                            key,
                            161 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>).getMethod("do", Feature::class.java)
                        methods[-660802462] = method
                    }
                    (method as Method).invoke(null, Feature.AND5)
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so an exception raised inside the
                    // invoked method propagates as itself rather than wrapped; the frame is then
                    // not sent.
                    throw e.cause ?: e
                }
                try {
                    val listener = streamer.listener
                    val bytes = frame.bytes
                    val timestamp = frame.timestamp
                    val readings = frame.readings
                    val bounds = frame.bounds
                    val cropBounds = frame.cropBounds
                    // Null metadata, or metadata whose asString gives null, becomes an empty
                    // string, so sendFrame never receives null text.
                    val metadataText = if (frame.metadata != null) frame.metadata.asString() ?: "" else ""
                    val codec = frame.codec
                    val options = frame.options
                    val isFinal = frame.isFinal
                    listener.sendFrame(
                        bytes, timestamp, readings, bounds, cropBounds, metadataText, codec, options, isFinal
                    )
                } catch (e: JalleLorException) {
                    // An JalleLorException from sending is turned into a stream failure event
                    // instead of escaping the collector; any other exception still propagates.
                    streamer.forwardStreamEvent(StreamErrors.Failure(e))
                }
            }
            is EventWrapper.StreamJsonAction -> {
                streamer.listener.sendJson(value.json)
            }
            is EventWrapper.DetectionAction -> streamer.listener.onDetectionResult(value.result)
            is EventWrapper.StreamLogAction -> streamer.logEvent(value.event)
            // A null emission ends the stream by stopping the streamer; no listener method is
            // called for it.
            null -> streamer.stop()
            else -> Unit
        }
    }
}
