/*
 * Connects camera state, session settings and camera messages to a frame analyzer that is rebuilt
 * whenever its inputs change. Once both state flows have emitted non-null values, every later
 * emission from either one creates a new analyzer from their current values. Camera messages go to
 * whichever analyzer exists at that moment. Before the first analyzer exists, analysis, bitmap,
 * score and message queries return null, while quality comes from a light sensor started at
 * construction and released on stop.
 */
package com.jallelor.sdk.floating

import android.content.Context
import android.graphics.Bitmap
import com.jallelor.sdk.analysis.AnalysisResult
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.config.ConfigProvider
import com.jallelor.sdk.core.ConfigHolder
import com.jallelor.sdk.doubles.FrameAnalyzer
import com.jallelor.sdk.doubles.FrameAnalyzerImpl
import com.jallelor.sdk.events.CameraMessage
import com.jallelor.sdk.events.FlowEvent
import com.jallelor.sdk.events.FrameProcessing
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.sensors.LightSensor
import com.jallelor.sdk.settings.CameraConfig
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FrameProcessor(
    private val context: Context,
    private val sessionState: StateFlow<ConfigProvider>,
    private val eventsFlow: MutableSharedFlow<FlowEvent>,
    private val cameraStateFlow: StateFlow<CameraState?>,
    private val frameEventFlow: SharedFlow<CameraMessage>,
    private val cameraConfig: CameraConfig,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), FrameProcessing {

    private val lightSensor = LightSensor(context)
    /**
     * Null until startSession first runs; each rebuild replaces the reference rather than reusing
     * the earlier instance.
     */
    private var frameAnalyzer: FrameAnalyzer? = null
    /**
     * A single listener bound to this processor is passed to every analyzer instance.
     */
    private val resultListener = ResultListener(this)

    init {
        launch {
            combine(
                cameraStateFlow.filterNotNull(),
                sessionState.filterNotNull()
            ) { cameraState, session -> cameraState to session }
                .collect { startSession() }
        }

        launch {
            // Messages that arrive while frameAnalyzer is null are dropped, not buffered.
            frameEventFlow.collect { message ->
                frameAnalyzer?.onCameraMessage(message)
            }
        }

        lightSensor.start()
    }

    override fun doStop() {
        lightSensor.release()
    }

    override fun handleCoroutineException(context: CoroutineContext, throwable: Throwable) {
        // tryEmit does not suspend, so the error event can be lost when the flow has no buffer
        // room, but the base handling still runs.
        eventsFlow.tryEmit(FlowEvent.ErrorEvent(throwable))
        super.handleCoroutineException(context, throwable)
    }

    override fun analyzeFrame(
        frame: Bitmap,
        prevResult: FaceFeature?,
    ): AnalysisResult? = frameAnalyzer?.analyzeFrame(frame, prevResult)

    // Keeps the current analyzer unless both the camera state and the session are available.
    private fun startSession() {
        val cameraState = cameraStateFlow.value ?: return
        val session = sessionState.value ?: return
        frameAnalyzer = FrameAnalyzerImpl(
            context,
            cameraState,
            session.settings(),
            resultListener,
            ConfigHolder(cameraConfig)
        )
    }

    /**
     * Reads the sensor directly, so it works even before any analyzer exists.
     */
    override fun getQuality(): Float = lightSensor.readLight()

    override fun getFrameBitmap(): Bitmap? = frameAnalyzer?.frameBitmap()

    override fun getScore(): Double? = frameAnalyzer?.score()

    override fun getMessage(): String? = frameAnalyzer?.message()
}
