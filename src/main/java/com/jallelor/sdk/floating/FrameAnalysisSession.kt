/*
 * Turns camera frames into bitmaps, runs face analysis on each one and passes the results to a
 * subclass, reporting failures as error events. A caller feeds frames through handleFrame, which
 * advances a counter and, when settings allow, launches processFrame. processFrame does nothing
 * until setOrientation has been called. Detected features are sent to the features flow, and then
 * analyzeBitmap runs. Uncaught coroutine failures are wrapped and pushed to the same events flow.
 */
package com.jallelor.sdk.floating

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.config.ConfigProvider
import com.jallelor.sdk.core.SessionState
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.EventWrapper
import com.jallelor.sdk.events.FaceDetector
import com.jallelor.sdk.events.FrameCallbacks
import com.jallelor.sdk.events.NativeEvent
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.BitmapUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class FrameAnalysisSession(
    private val appContext: Context,
    private val camera: CameraHandle,
    private val settings: ConfigProvider,
    private val frameAnalyzer: FaceDetector,
    private val progress: StateFlow<Int>,
    private val events: MutableSharedFlow<NativeEvent>,
    private val frameResults: MutableSharedFlow<EventWrapper>,
    private val features: MutableSharedFlow<FaceFeature>,
    private val bitmaps: MutableStateFlow<Bitmap?>,
    dispatcher: CoroutineDispatcher
) : BaseCoroutineScope(dispatcher), FrameCallbacks {

    private val sessionState = SessionState()
    private var frameIndex = 0
    private var orientation: Orientation? = null

    init {
        // Collection starts at construction and runs in this session's scope, so it lives as long
        // as that scope does.
        launch {
            progress.filterNotNull().collect(ProgressCollector(this@FrameAnalysisSession))
        }
    }

    protected fun getSessionState(): SessionState = sessionState

    protected suspend fun emitError(error: JalleLorException) {
        events.emit(NativeEvent.ErrorEvent(error))
    }

    abstract suspend fun analyzeBitmap(frame: CameraFrame, bitmap: Bitmap, features: FaceFeature?)

    protected suspend fun processFrame(frame: CameraFrame): ProcessedFrame? {
        // With no orientation set, the frame is dropped silently: no bitmap is built and no error
        // event is sent.
        val orientation = orientation ?: return null
        val source = frame.toImage(frameConfig())
        val bitmap = BitmapUtils.getBitmap(source, orientation) ?: run {
            emitError(UnexpectedErrorException(appContext, "Bitmap can not be null"))
            return null
        }
        val faceFeatures = frameAnalyzer.analyze(bitmap)
        // The emit is launched rather than awaited, so a slow collector does not hold up
        // analyzeBitmap, and a null result emits nothing.
        launch { faceFeatures?.let { features.emit(it) } }
        try {
            analyzeBitmap(frame, bitmap, faceFeatures)
        } catch (e: JalleLorException) {
            e.printStackTrace()
            emitError(e)
        }
        // Bounds come from the bitmap size, so a 640x480 bitmap gives Rect(0, 0, 640, 480). It is
        // returned even when analyzeBitmap threw.
        return ProcessedFrame(faceFeatures, Rect(0, 0, bitmap.width, bitmap.height))
    }

    protected fun handleFrame(frame: CameraFrame, index: Int) {
        // Only the frame whose running count matches the given index is processed
        if (++frameIndex != index) {
            return
        }
        // When settings are disabled, the counter still advances but no work is launched.
        if (settings.isEnabled()) {
            launch { processFrame(frame) }
        }
    }

    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
    }

    override fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        // tryEmit is used because this handler cannot suspend, so the event is dropped if the flow
        // cannot accept it right away.
        events.tryEmit(NativeEvent.ErrorEvent(UnexpectedErrorException(appContext, exception)))
        super.handleCoroutineException(context, exception)
    }

    data class ProcessedFrame(
        val faceFeature: FaceFeature?,
        val bitmapBoundsRect: Rect
    )
}
