/*
 * Runs a liveness capture session. start tears down any earlier session, stores the callback and
 * config, shows the initial overlay and launches a start coroutine on the main scope, while
 * startSensors feeds accelerometer and gyroscope readings to the DaClient2. Each event from the
 * DaClient2 arrives as attribute pairs, and handle() turns known String attributes into
 * ExtractionUpdateInterface updates sent through dispatchUpdate, which records how long each
 * guidance message stays active before passing the update to the callback. Every dispatch needs
 * the callback already set. Separate locks guard the distance, the DaClient2 and the LivenessUX,
 * and stop releases sensors, UX and client in that order.
 */
package ixrerex.liveness

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.SensorEvent
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.sensors.SensorProxy
import com.ixrerex.core.sensors.SensorType
import com.ixrerex.core.sensors.sensorFactory
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.LivenessUX
import com.ixrerex.liveness.data.Distance
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/**
 * Default Liveness Processor
 */
class LivenessProcessor(val scopeProvider: ScopeProviderInterface) : LivenessProcessorApi,
    LivenessUX.RunHandler {

    /**
     * Read and replaced under daLock by isRunning and stopDaClient, but forwardSensorEvent reads
     * it without the lock.
     */
    var da: DaClient2? = null
    /**
     * Read and replaced under uxLock by isRunning and stopLivenessUX.
     */
    var ux: LivenessUX? = null
    /**
     * Not cleared by stop, so updates can still be dispatched after stop; isRunning turns false
     * only because config is cleared.
     */
    var callback: LivenessProcessorCallback? = null
    var config: LivenessConfig? = null
    var sensorProxy: SensorProxy? = null

    /**
     * Last distance step reported by the DaClient2; written in handle() and read in
     * buildShotTakenUpdate, both under distanceLock.
     */
    var distance = DistanceMeasure.INITIAL
    val distanceLock = Any()
    val daLock = Any()
    val uxLock = Any()

    /**
     * Built once per processor with a reference to it, so it exists before start is ever called.
     */
    val eventHandler = DefaultDaClientEventHandler(
        ForwardToLivenessUxFunction(this),
        HandleDaClientEventFunction(this)
    )

    val forwarder = DaClientEventForwarder(
        ForwardToDaClientFunction(this),
        HandleLivenessUxEventFunction(this)
    )

    /** Tracks the currently active state and its start timestamp */
    val tracker = ExtractionStateTracker()

    /**
     * Emptied by stop together with the tracker so a new session starts with no carried-over
     * timings.
     */
    val timeInState = ConcurrentHashMap<String, Long>()

    /**
     * Walks the event's attribute pairs in order and only acts on values that are Strings; keys
     * not listed in the companion object are logged and ignored.
     */
    fun DaClient2.Event.handle() {
        this.attributes.forEach {
            val value = it.second
            if (value is String) {
                when (it.first) {
                    EVENT_STEP_NAME -> {
                        synchronized(distanceLock) {
                            Log.v(TAG, "Distance captured: $value")
                            // Stored under the same lock buildShotTakenUpdate uses, so a shot
                            // update never reads a half-updated distance.
                            distance = Distance.fromStepName(value)
                        }
                    }
                    // Only the two listed commands toggle exposure and white balance lock; any
                    // other value is silently dropped.
                    EVENT_CAMERA_COMMAND -> when (value) {
                        "lock_exposure_and_white_balance" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                ExtractionUpdateState.lockExposureAndWhiteBalance,
                                true
                            )
                        )
                        "unlock_exposure_and_white_balance" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                ExtractionUpdateState.lockExposureAndWhiteBalance,
                                false
                            )
                        )
                    }
                    // Each hint resets the overlay to the height that showDistanceOverlay assigns
                    // to that distance.
                    EVENT_UI_COMMAND -> when (value) {
                        "hint_move_away" -> showDistanceOverlay(DistanceMeasure.FAR)
                        "hint_move_closer" -> showDistanceOverlay(DistanceMeasure.NEAR)
                    }
                    EVENT_PHOTINUS_COLOR -> {
                        // The value is split into at most three comma-separated parts; a part that
                        // is not a number makes toFloat throw NumberFormatException.
                        val color = value.split(",", limit = 3)
                            .map(String::toFloat)
                            .let { components ->
                                if (components.size != 3 || components.contains(-1f)) {
                                    // Fewer than three components, or any component equal to -1,
                                    // yields a transparent color instead of an RGB one.
                                    Color.TRANSPARENT
                                } else {
                                    val (r, g, b) = components
                                    // Each component is scaled from 0..1 to 0..255 and truncated,
                                    // so "1,0.5,0" gives rgb(255, 127, 0) because 255 * 0.5 =
                                    // 127.5 truncates to 127.
                                    Color.rgb(
                                        (255 * r).toInt(),
                                        (255 * g).toInt(),
                                        (255 * b).toInt()
                                    )
                                }
                            }
                        // Prints the packed ARGB int as eight hex digits, so the transparent case
                        // shows as #00000000.
                        Log.d("Converted color $value -> ${String.format("#%08X", color)}")
                        dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.updateColor,
                                color
                            )
                        )
                    }
                    // Several server messages share one state: "start", "face_keep_center_severe"
                    // and "face_none_detected" all become moveFaceIntoFrame, and
                    // "face_keep_center" and "face_stop_movement" both become centerFace.
                    EVENT_DISPLAY_MESSAGE -> when (value) {
                        "start" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.moveFaceIntoFrame,
                                null
                            )
                        )
                        "face_keep_center_severe" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.moveFaceIntoFrame,
                                null
                            )
                        )
                        "face_keep_center" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.centerFace,
                                null
                            )
                        )
                        "face_stop_movement" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.centerFace,
                                null
                            )
                        )
                        "face_none_detected" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.moveFaceIntoFrame,
                                null
                            )
                        )
                        "face_move_away" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.faceTooClose,
                                null
                            )
                        )
                        "face_move_closer" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.moveFaceCloser,
                                null
                            )
                        )
                        "face_not_upright" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.levelEyesAndDevice,
                                null
                            )
                        )
                        "face_tilt_up" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.faceTiltUp,
                                null
                            )
                        )
                        "face_tilt_down" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.faceTiltDown,
                                null
                            )
                        )
                        "face_tilt_left" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.faceTiltLeft,
                                null
                            )
                        )
                        "face_tilt_right" -> dispatchUpdate(
                            ExtractionUpdateInterface.build(
                                LivenessUpdateState.faceTiltRight,
                                null
                            )
                        )
                        "face_hold_still" -> {
                            // Carries the configured minimum time per distance as the payload,
                            // which is null when no config is set.
                            dispatchUpdate(
                                ExtractionUpdateInterface.build(
                                    ExtractionUpdateState.holdStill,
                                    config?.settings?.minTimePerDistanceInMs
                                )
                            )
                            // Goes through the throwing getter, so this fails if no callback has
                            // been set.
                            processorCallback.showOverlay.invoke()
                        }
                        "more_captures_needed" -> {
                            // The shot update is built before nextPosition is sent, so its meta
                            // info records the distance and state timings of the position just
                            // finished.
                            dispatchUpdate(buildShotTakenUpdate())
                            dispatchUpdate(
                                ExtractionUpdateInterface.build(
                                    LivenessUpdateState.nextPosition,
                                    null
                                )
                            )
                        }
                        else -> Log.d(TAG, "unhandled display command: $value")
                    }
                    else -> Log.d(TAG, "Unhandled attribute: ${it.first} with value: $value")
                }
            } else return
        }
    }

    /**
     * Every dispatch goes through this getter; it throws UninitializedPropertyAccessException
     * until start has stored a callback.
     */
    private val processorCallback: LivenessProcessorCallback
        get() = callback
            ?: throw UninitializedPropertyAccessException("lateinit property livenessProcessorCallback has not been initialized")

    /**
     * True only when callback and config are set and both the DaClient2 and the LivenessUX exist
     * and are open, each checked under its own lock.
     */
    val isRunning get() = callback != null && config != null &&
            synchronized(daLock) { da?.isClosed == false } &&
            synchronized(uxLock) { ux?.isClosed == false }

    /**
     * Sensors stop first so no further readings are forwarded, then the UX and the client are
     * closed, and finally config and timing state are cleared.
     */
    fun stop() {
        sensorProxy?.stop()
        stopLivenessUX()
        stopDaClient()
        config = null
        tracker.reset()
        timeInState.clear()
    }

    fun stopDaClient() {
        synchronized(daLock) {
            // The event handler is detached before close so the closing client cannot deliver
            // events back into this processor.
            da?.apply {
                stop()
                setEventHandler(null)
                close()
            }
            // Nulled even when da was already null, so calling stopDaClient twice is harmless.
            da = null
        }
    }

    fun stopLivenessUX() {
        synchronized(uxLock) {
            // Same detach-then-close order as stopDaClient; the UX has no separate stop call here.
            ux?.apply {
                setEventHandler(null)
                close()
            }
            ux = null
        }
    }

    /**
     * Both branches launch on the main scope; an exception is reported to the callback first, then
     * resources are released, while a clean finish closes the session.
     */
    override fun onFinishRun(e: Exception?) {
        Log.logThreadInfoWithMessage("onFinishRun: Exception=${e?.message}", TAG)

        if (null != e) {
            processorCallback.notifyError.invoke(e)
            scopeProvider.mainScope.launch(block = ReleaseLivenessResourcesCoroutine(this@LivenessProcessor))
        } else {
            scopeProvider.mainScope.launch(block = CloseLivenessSessionCoroutine(this@LivenessProcessor))
        }
    }

    fun start(
        livenessProcessorCallback: LivenessProcessorCallback,
        livenessProcessorConfig: LivenessConfig
    ) {
        // Stopping first makes start restartable: any running sensors, UX, client and timings from
        // a previous session are torn down.
        stop()

        // Callback must be assigned before showDistanceOverlay, because that dispatches an update
        // that reads the callback.
        callback = livenessProcessorCallback
        config = livenessProcessorConfig

        Log.i(TAG, "Starting ${LivenessSession::class.simpleName}")
        showDistanceOverlay(DistanceMeasure.INITIAL)
        // The actual session setup runs later in the coroutine, so the processor is not running
        // yet when start returns.
        scopeProvider.mainScope.launch(
            block = StartLivenessCoroutine(this@LivenessProcessor, livenessProcessorConfig, livenessProcessorCallback)
        )
    }

    fun startSensors(context: Context) {
        // The permission is checked against the config's context while sensors start with the
        // context argument; with no config or context the normal delay of 3 is used.
        val rate = config?.context?.let { mobileContext ->
            if (ContextCompat.checkSelfPermission(
                    mobileContext,
                    Manifest.permission.HIGH_SAMPLING_RATE_SENSORS
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // 0 is SensorManager.SENSOR_DELAY_FASTEST, used only when the high sampling rate
                // permission is granted.
                0
            } else {
                3 // SensorManager.SENSOR_DELAY_NORMAL
            }
        } ?: 3 // SensorManager.SENSOR_DELAY_NORMAL

        sensorProxy = SensorProxy {
            add(
                sensorFactory.getSensor(
                    SensorType.LINEAR_ACCELEROMETER,
                    rate
                )
            )
            add(
                sensorFactory.getSensor(
                    SensorType.GYROSCOPE,
                    rate
                )
            )
            // The light sensor always uses the normal delay regardless of the permission.
            add(
                sensorFactory.getSensor(
                    SensorType.LIGHT, 3 // SensorManager.SENSOR_DELAY_NORMAL
                )
            )
        }.also {
            it.start(context)
            // Only accelerometer and gyroscope readings are routed to forwardSensorEvent; light
            // readings do not reach the DaClient2 through this callback.
            it.setCallback(
                listOf(SensorType.LINEAR_ACCELEROMETER, SensorType.GYROSCOPE),
                ::forwardSensorEvent
            )
        }
    }

    private fun forwardSensorEvent(event: SensorEvent) {
        // Stamps each reading with uptime milliseconds; readings are dropped while da is null.
        da?.sendSensorEvent(SystemClock.uptimeMillis(), event)
    }

    /**
     * Locks distance so the meta info pairs the tracker's timings with a stable distance value.
     */
    fun buildShotTakenUpdate() =
        synchronized(distanceLock) {
            ExtractionUpdateInterface.build(
                ExtractionUpdateState.shotTaken,
                null,
                tracker.buildMetaInfo(distance)
            )
        }

    fun showDistanceOverlay(measure: DistanceMeasure) {
        // Overlay height as a fraction of the screen: 0.8 at the start, 0.7125 when the face
        // should move away, 0.625 when it should move closer.
        val heightPercent = when (measure) {
            DistanceMeasure.NEAR -> 0.625f
            DistanceMeasure.INITIAL -> 0.8f
            DistanceMeasure.FAR -> 0.7125f
        }
        dispatchUpdate(
            ExtractionUpdateInterface.build(
                ExtractionUpdateState.resetOverlay,
                heightPercent
            )
        )
    }

    /** Maps specific Liveness state’s to the predefined strings */
    private fun getMessage(state: Int): String? {
        // Only these states count as guidance messages for timing; every other state returns null
        // and leaves the tracker untouched.
        return when (state) {
            LivenessUpdateState.moveFaceIntoFrame -> "noFace"
            LivenessUpdateState.centerFace -> "centerFace"
            LivenessUpdateState.faceTooClose -> "faceTooClose"
            LivenessUpdateState.moveFaceCloser -> "moveFaceCloser"
            LivenessUpdateState.levelEyesAndDevice -> "levelEyesAndDevice"
            LivenessUpdateState.faceTiltUp -> "tiltFaceUp"
            LivenessUpdateState.faceTiltDown -> "tiltFaceDown"
            LivenessUpdateState.faceTiltLeft -> "tiltFaceLeft"
            LivenessUpdateState.faceTiltRight -> "tiltFaceRight"
            ExtractionUpdateState.holdStill -> "holdStill"
            else -> null
        }
    }

    /**
     * Closes the time slice of the previous message and opens one for the new message; for example
     * centerFace at 1000 ms then holdStill at 1600 ms adds 600 ms to centerFace, and a repeated
     * message adds to its own total.
     */
    private fun ExtractionUpdateInterface.handle() {
        state?.let {
            val message = getMessage(it)
            if (null != message) {
                val now = System.currentTimeMillis()
                // On the first tracked message there is no previous state, so only the timestamp
                // and active state are set.
                tracker.activeState?.let { prevMessage ->
                    val prevDuration = tracker.stateDurations[prevMessage] ?: 0L
                    tracker.lastTimestamp?.let { lastTimestamp ->
                        tracker.stateDurations[prevMessage] = prevDuration + (now - lastTimestamp)
                    }
                }
                tracker.lastTimestamp = now
                tracker.activeState = message
            }
        }
    }

    fun dispatchUpdate(eui: ExtractionUpdateInterface) {
        // Tracker bookkeeping is locked on the tracker, but the callback is invoked after the lock
        // is released so listeners cannot block other dispatches.
        synchronized(tracker) {
            eui.handle()
        }
        processorCallback.notifyUpdate.invoke(eui)
    }

    companion object {
        private const val TAG = "DefaultDaClient"

        /**
         * Attribute keys that handle() matches in DaClient2 events.
         */
        private const val EVENT_CAMERA_COMMAND = "camera_command"
        private const val EVENT_DISPLAY_MESSAGE = "display_message"
        private const val EVENT_PHOTINUS_COLOR = "photinus_color"
        private const val EVENT_STEP_NAME = "step_name"
        private const val EVENT_UI_COMMAND = "ui_command"
    }
}
