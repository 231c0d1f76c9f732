package com.ixsafen.android.sdk.capture.ui.camera.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult
import com.ixsafen.android.sdk.capture.errors.ErrorDescriptor
import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The state of the document capture screen: the photo taken, its validation and the recording of
 * the document video. [DocumentCaptureFragment] collects its flows while its view lives.
 */
internal class DocumentCaptureViewModel(private val proofOfAddress: Boolean) : ViewModel() {

    /** Whether the document video's recording info shows. */
    class VideoRecordingEvent(val isVisible: Boolean)

    /** Whether the photo just taken passed its validations. */
    class ValidCaptureEvent(private val valid: Boolean) {
        fun isValid() = valid
    }

    /** The photo last taken; null before the first and after a discard. */
    var capturedImage: IxsafenImage? = null

    internal val _showVideoRecordingInfo = MutableStateFlow(VideoRecordingEvent(false))
    internal val _shouldEnableTorch = MutableStateFlow(false)
    val shouldEnableTorch: Flow<Boolean> = _shouldEnableTorch

    val applyValidationsFlow = MutableSharedFlow<IxsafenImage>(extraBufferCapacity = 1)
    private val _validCapture = MutableSharedFlow<ValidCaptureEvent>(extraBufferCapacity = 1)
    val validCaptureFlow: Flow<ValidCaptureEvent> = _validCapture
    private val _captureResult = MutableSharedFlow<DocumentCaptureScreen.DocumentCaptureResult>(extraBufferCapacity = 1)
    val captureResult: Flow<DocumentCaptureScreen.DocumentCaptureResult> = _captureResult
    val errorDescriptorFlow = MutableSharedFlow<ErrorDescriptor>(extraBufferCapacity = 1)
    val hidePostCaptureValidationBubbleFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val shouldHideOverlay = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val imageProcessingFinished = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val manualFallbackDelayFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val accessibleCaptureRectangleDetection = MutableSharedFlow<RectDetectionResult>(extraBufferCapacity = 1)

    /** The title of the document format dialog to open; null while none is asked for. */
    val docFormatDialogTitleFlow = MutableStateFlow<String?>(null)

    fun isProofOfAddress() = proofOfAddress

    /** A proof of address needs no document validations: the photo is taken as it is. */
    fun onCaptureForProofOfAddressDone(image: IxsafenImage) {
        capturedImage = image
        _validCapture.tryEmit(ValidCaptureEvent(true))
    }

    fun onCaptureDiscarded() {
        capturedImage = null
        hidePostCaptureValidationBubbleFlow.tryEmit(true)
    }

    private var manualFallbackTimer: Job? = null

    /** After [MANUAL_FALLBACK_DELAY_MS] without an automatic capture, the manual one is offered. */
    fun startManualFallbackTimer() {
        manualFallbackTimer?.cancel()
        manualFallbackTimer = viewModelScope.launch {
            delay(MANUAL_FALLBACK_DELAY_MS)
            manualFallbackDelayFinished.emit(Unit)
        }
    }

    fun onErrorVideoTaking() {
        _captureResult.tryEmit(
            DocumentCaptureScreen.DocumentCaptureResult.Error(IllegalStateException("The document video could not be recorded"))
        )
    }

    fun stopDocumentRecording() {
        _shouldEnableTorch.value = false
        _showVideoRecordingInfo.value = VideoRecordingEvent(false)
    }

    private companion object {
        const val MANUAL_FALLBACK_DELAY_MS = 10_000L
    }
}
