/*
 * Holds the shared state and event streams of one capture session and exposes them through
 * SessionFlows. Each state is a MutableStateFlow that keeps its latest value and mostly starts as
 * null until a producer fills it. Each event stream is a MutableSharedFlow with a small extra
 * buffer that drops its oldest item when full, so tryEmit never suspends and never fails.
 * restartSession emits only a null surface texture and leaves every state value as it was.
 */
package com.jallelor.sdk.floating

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.config.CaptureRequest2
import com.jallelor.sdk.provider.ConfigProvider
import com.jallelor.sdk.events.BackEvent
import com.jallelor.sdk.events.CameraMessage
import com.jallelor.sdk.events.CameraResult
import com.jallelor.sdk.events.CaptureEvent
import com.jallelor.sdk.events.EncoderEvent
import com.jallelor.sdk.events.CaptureSession
import com.jallelor.sdk.events.Events
import com.jallelor.sdk.events.EventWrapper
import com.jallelor.sdk.events.FlowSources
import com.jallelor.sdk.events.Frame2
import com.jallelor.sdk.events.FrameEvent
import com.jallelor.sdk.events.NativeEvent
import com.jallelor.sdk.events.SessionFlows
import com.jallelor.sdk.events.StreamErrors
import com.jallelor.sdk.face.model.FaceFeature
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state flow passed in is the same object exposed as sessionState, so writes made by the
 * caller or through this class are seen on both sides.
 */
class SessionState(private val state: MutableStateFlow<JalleLorState>) : SessionFlows {

    override val sessionState = state

    override val doIfState: MutableStateFlow<ConfigProvider?> = MutableStateFlow(null)

    override val camerayState: MutableStateFlow<CameraHandle?> = MutableStateFlow(null)
    override val previewSize: MutableStateFlow<Size?> = MutableStateFlow(null)
    /**
     * Typed as a shared flow but backed by a StateFlow, so unlike the other event streams it
     * replays its latest value to new collectors and skips an emit equal to the current value.
     */
    override val integerEvents: MutableSharedFlow<Int?> = MutableStateFlow(null)

    override val charDoState: MutableStateFlow<CaptureRequest2?> = MutableStateFlow(null)
    override val stringState: MutableStateFlow<String?> = MutableStateFlow(null)
    override val cameraStatus: MutableStateFlow<CameraState2?> = MutableStateFlow(null)
    override val orientationState: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    override val integerState: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val targetOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    override val stepState: MutableStateFlow<Events.Request2?> = MutableStateFlow(null)
    override val phaseState: MutableStateFlow<FlowSources.FlowSource?> = MutableStateFlow(null)
    override val sizeState: MutableStateFlow<Size?> = MutableStateFlow(null)
    override val processorState: MutableStateFlow<CaptureSession?> = MutableStateFlow(null)
    override val labelState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Starts at 10000 instead of null, so collectors always receive a non-null Long.
     */
    override val longState: MutableStateFlow<Long> = MutableStateFlow(10000L)
    override val bitmapState: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    override val countState: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val textState: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Starts with a FeatureSet over an empty set rather than null, so collectors never need a null
     * check.
     */
    override val doubleState: MutableStateFlow<FeatureSet> = MutableStateFlow(FeatureSet(emptySet()))
    override val bitmapFrameState: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    override val faceVisibleState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Starts false and stays false until a producer sets it.
     */
    override val readyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Only the surface is cleared here; all other states and buffered events survive a restart.
     */
    override fun restartSession() {
        clearSurfaceTexture()
    }

    /**
     * With a replay of zero and one extra slot, a value emitted while no one collects is lost, and
     * a second value sent before a slow collector takes the first replaces it.
     */
    override val surfaceEvents = MutableSharedFlow<SurfaceTexture?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val stringEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val faceFeatureEvents = MutableSharedFlow<FaceFeature>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val floatEvents = MutableSharedFlow<SensorEvent2>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The larger buffer lets a burst of frame events queue; the 37th item not yet taken by the
     * slowest collector pushes out the oldest.
     */
    override val elseEvents = MutableSharedFlow<FrameEvent>(extraBufferCapacity = 36, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val tryEvents = MutableSharedFlow<EncoderEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Same rule with 42 slots: a 43rd pending Frame2 drops the oldest one.
     */
    override val voidEvents = MutableSharedFlow<Frame2>(extraBufferCapacity = 42, onBufferOverflow = BufferOverflow.DROP_OLDEST)


    override val importEvents: MutableSharedFlow<EventWrapper> =
        MutableSharedFlow(extraBufferCapacity = 42, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val throwsEvents =
        MutableSharedFlow<StreamErrors>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Uses the events package FlowEvent, which is a different type from the unqualified FlowEvent
     * in floatNewEvents.
     */
    override val doEvents =
        MutableSharedFlow<com.jallelor.sdk.events.FlowEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val camerayVoidEvents =
        MutableSharedFlow<CameraFrame>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val ifEvents =
        MutableSharedFlow<CameraResult>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val nestedIntEvents =
        MutableSharedFlow<Events.AudioEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val nestedForEvents =
        MutableSharedFlow<Events.CountdownEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val nativeEvents =
        MutableSharedFlow<NativeEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val floatNotices =
        MutableSharedFlow<CameraMessage>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val nestedIfEvents =
        MutableSharedFlow<Events.OverlayEvent>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val finalDoEvents =
        MutableSharedFlow<FlowSources.ProgressValue>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val finalIfEvents =
        MutableSharedFlow<FlowSources.ResetEvent>(extraBufferCapacity = 12, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val finallyEvents =
        MutableSharedFlow<BackEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The unqualified FlowEvent has no import, so it resolves to the type in this package.
     */
    override val floatNewEvents =
        MutableSharedFlow<FlowEvent>(extraBufferCapacity = 12, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * A replay of 6 means a new collector first receives the last six CaptureEvents; with 6 extra
     * slots, up to 12 can wait for a slow collector before the oldest is dropped.
     */
    override val abstractEvents =
        MutableSharedFlow<CaptureEvent>(6, extraBufferCapacity = 6, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Called by restartSession; because the emit goes through tryEmit on a drop-oldest buffer, it
     * returns at once, even on the main thread.
     */
    private fun clearSurfaceTexture() {
        surfaceEvents.tryEmit(null)
    }

}
