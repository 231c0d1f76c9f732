/*
 * Turns stream state changes into one-off JSON report payloads and exposes the frame pipeline
 * helpers and the component registry to callers. A fixed list of checks reads values and flows
 * from the registry. When track is called with a state, every session handler in that list hears
 * about it. The first time a given state is seen, each check that opts in for that state writes
 * into a fresh JSONObject, which is then stamped with the state name and the current time.
 */
package com.jallelor.sdk.continuation

import android.content.Context
import com.jallelor.sdk.checks.BatteryChargingCheck
import com.jallelor.sdk.checks.Check
import com.jallelor.sdk.fields.ContextProbe
import com.jallelor.sdk.fields.ContextSource
import com.jallelor.sdk.fields.FlagField
import com.jallelor.sdk.fields.ParseException2
import com.jallelor.sdk.fields.RateField
import com.jallelor.sdk.checks.SessionEventHandler
import com.jallelor.sdk.fields.TimestampField
import com.jallelor.sdk.flows.Provider2
import com.jallelor.sdk.reporting.ImageFrame
import com.jallelor.sdk.snapshot.CameraSession
import com.jallelor.sdk.snapshot.FrameAnalyzer
import com.jallelor.sdk.snapshot.FrameBuffer
import com.jallelor.sdk.snapshot.FrameProcessor
import com.jallelor.sdk.snapshot.FrameTimer
import com.jallelor.sdk.snapshot.FrameWriter
import com.jallelor.sdk.snapshot.ProgressListener
import com.jallelor.sdk.snapshot.Snapshot
import com.jallelor.sdk.time.Clock
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.util.Locale

internal class EventTracker(context: Context) : EventSource {
    private val eventLogger: Provider2 = ComponentRegistry()
    /**
     * Each of the seven helpers is built once with this tracker, so repeated accessor calls hand
     * back the same instances.
     */
    private val metrics = object : Snapshot {
        private val frameFeed: FrameFeed = FrameFeed(this@EventTracker)
        private val streamEmitter: StreamEmitter = StreamEmitter(this@EventTracker)
        private val sessionFeed: SessionFeed = SessionFeed(this@EventTracker)
        private val streamSource: StreamSource = StreamSource(this@EventTracker)
        private val providerSource: ProviderSource = ProviderSource(this@EventTracker)
        private val encoderSource: EncoderSource = EncoderSource(this@EventTracker)
        private val sessionCloser: SessionCloser = SessionCloser(this@EventTracker)

        override fun frameBuffer(): FrameBuffer = frameFeed

        override fun cameraSession(): CameraSession = sessionCloser

        override fun progressListener(): ProgressListener = providerSource

        override fun frameAnalyzer(): FrameAnalyzer = streamEmitter

        override fun frameProcessor(): FrameProcessor = streamSource

        override fun frameWriter(): FrameWriter = sessionFeed

        override fun frameTimer(): FrameTimer = encoderSource
    }
    private val eventReporter: ImageFrame<JSONObject> = object : ImageFrame<JSONObject> {
        // The list is built once, when the tracker is created, and reads the registry's flows and
        // fields from then on. Some checks carry a set of states, such as Connected or Streamed,
        // that limits when they report.
        private val checks: List<Check> = listOf(
            ParseException2("fps", eventLogger.listener.frames.asStateFlow(), ParseException2.Aggregation.Average, ParseException2.Unit.FPS),
            ParseException2("total_frame_count", eventLogger.listener.frames.asStateFlow(), ParseException2.Aggregation.Count, ParseException2.Unit.FPS),
            ParseException2("frame_mean_encode_time", eventLogger.codec.encodeTimes.asStateFlow(), ParseException2.Aggregation.Average, ParseException2.Unit.MILLISECONDS),
            FlagField("encoder_initialized", eventLogger.codec.initialized),
            ParseException2("fd_mean_detect_time", eventLogger.sink.detectTimes.asStateFlow(), ParseException2.Aggregation.Average, ParseException2.Unit.MILLISECONDS),
            FlagField("fd_initialized", eventLogger.sink.initialized),
            TimestampField("fd_timestamp", eventLogger.sink.timestamp),
            TimestampField("video_stream_ready_timestamp", eventLogger.task.streamReadyTimestamp),
            SessionEventHandler("authentication_capture_time", eventLogger.task.captureTime),
            SessionEventHandler("face_align_to_stream_time", eventLogger.task.alignToStreamTime, event = StreamState.Streaming),
            RateField("fd_success_rate", eventLogger.sink.successRate),
            CameraResolutionsTask(eventLogger.reader.resolutions, setOf(StreamState.Connected)),
            CameraSdkInfoTask(eventLogger.reader.cameraInfo, setOf(StreamState.Connected)),
            TotalSentBytesField(eventLogger.config.sentBytes),
            StackTraceField(setOf(StreamState.Streamed)),
            SequenceField(eventLogger.processor.sequence, setOf(StreamState.Streamed)),
            SequenceField2(setOf(StreamState.Connected)),
            ContextSource(context),
            ContextProbe(context),
            BatteryChargingCheck(context),
        )

        override fun createEvent(event: StreamState): JSONObject {
            val json = JSONObject()
            // Only checks whose shouldReport accepts this state write, in list order. If none
            // accept it, the result is an empty object.
            checks.filter { it.shouldReport(event) }.forEach { it.writeTo(json) }
            return json
        }

        override fun onEvent(eventType: StreamState) {
            // Only SessionEventHandler entries receive the state, such as the capture time and
            // align-to-stream time checks. Every other check ignores it.
            checks.forEach {
                if (it is SessionEventHandler) {
                    it.onEvent(eventType)
                }
            }
        }
    }
    /**
     * Holds every state already reported. The shown code never clears it, so each state yields at
     * most one payload per tracker.
     */
    private val reportedEvents = hashSetOf<StreamState>()

    // Returns the payload the first time an event type is seen, null for repeats.
    private fun reportOnce(event: StreamState): JSONObject? {
        // Runs before the duplicate test, so session handlers see every occurrence of a state,
        // repeats included, even when no payload comes back.
        eventReporter.onEvent(event)
        // For example, track(Connected) called twice returns a stamped payload the first time and
        // null the second.
        if (!reportedEvents.contains(event)) {
            reportedEvents.add(event)
            return reportEvent(event)
        }

        return null
    }

    private fun reportEvent(event: StreamState): JSONObject = eventReporter.createEvent(event).apply {
        // Stamping runs after the checks write, so event_type and timestamp replace any value a
        // check put under the same key, since JSONObject.put overwrites.
        stampEvent(this, event)
    }

    private companion object {
        // Adds the event name and the time of reporting to the payload.
        fun stampEvent(json: JSONObject, event: StreamState) {
            json.put("event_type", event.name.lowercase(Locale.ROOT))
            json.put("timestamp", Clock.now())
        }
    }

    /**
     * Always returns the same object built when the tracker was created.
     */
    override fun snapshot(): Snapshot = metrics

    override fun provider(): Provider2 = eventLogger

    /**
     * The result is the stamped JSONObject for a state's first occurrence, or null for any repeat.
     */
    override fun track(event: StreamState): Any? = reportOnce(event)
}
