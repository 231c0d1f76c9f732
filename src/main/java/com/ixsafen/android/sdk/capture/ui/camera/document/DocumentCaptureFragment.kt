/*
 * Keeps the document capture screen's display state in plain fields and drives it from
 * DocumentCaptureViewModel. setupObservers launches one collector per view model flow each time
 * the fragment reaches STARTED, and those collectors and the callbacks below write fields such as
 * torchEnabled and validationBubbleError. A photo enters the confirmation step through
 * applyValidations and leaves it through onCaptureDiscarded. An Error capture result clears
 * imageProcessing and opens a dialog whose dismissal goes to DiscardOnDismiss.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.android.sdk.capture.errors.ErrorDescriptor
import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage
import javax.inject.Provider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The fragment of [DocumentCaptureScreen]: it runs the [DocumentCaptureViewModel]'s flows while it
 * is started and keeps what the screen shows (torch, overlay, validation bubble, confirmation).
 */
internal class DocumentCaptureFragment : Fragment() {

    /** Makes the screen's view model; set by whoever opens the screen, before it is shown. */
    lateinit var viewModelProvider: Provider<DocumentCaptureViewModel>

    /**
     * The store producer and the creation-extras producer share this one lazy owner, so both read
     * the same owner. NONE skips locking, so it must first be read from a single thread.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(ThisFragmentProducer(this))::invoke)

    /**
     * It is built on first read and then kept in the owner's store, so later reads return the same
     * instance.
     */
    val viewModel: DocumentCaptureViewModel by createViewModelLazy(
        DocumentCaptureViewModel::class,
        ViewModelStoreProducer(ownerDelegate)::invoke,
        CreationExtrasProducer(null, ownerDelegate)::invoke,
        { DocumentCaptureViewModelFactory(this) }
    )

    /** True from a photo under validation until it is kept or discarded. */
    var isOnConfirmationStep = false
        private set
    /**
     * These fields start as the screen first looks: torch off, overlay shown, no bubble and no
     * manual capture.
     */
    private var torchEnabled = false
    private var overlayVisible = true
    private var confirmationButtonsEnabled = false
    private var imageProcessing = false
    private var manualCaptureOffered = false
    private var recordingInfoVisible = false
    private var postCaptureBubbleVisible = false
    /**
     * This is null whenever the bubble is hidden, because hiding clears it.
     */
    private var validationBubbleError: ErrorDescriptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is launched in the lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { ViewCreatedSetup(this@DocumentCaptureFragment).run() }
    }

    /** Starts every collector of the view model's flows; they stop when the fragment stops. */
    suspend fun setupObservers() {
        // The block runs each time the fragment reaches STARTED and is cancelled when it stops, so
        // every restart relaunches all collectors.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { collectApplyValidations() }
            launch { collectValidCapture() }
            launch { collectTorch() }
            launch { collectCaptureResult() }
            launch { ObserveCaptureErrorDialog(this@DocumentCaptureFragment).run() }
            launch { ObserveLiveValidationBubbleContent(this@DocumentCaptureFragment).run() }
            launch { ObserveLiveValidationBubbleVisibility(this@DocumentCaptureFragment).run() }
            launch { ObserveVideoRecordingInfo(this@DocumentCaptureFragment).run() }
            launch { ShouldHideOverlayObserver(this@DocumentCaptureFragment).invoke(this) }
            launch { ImageProcessingObserver(this@DocumentCaptureFragment).run() }
            launch { ManualFallbackObserver(this@DocumentCaptureFragment).run() }
            launch { DocumentFormatTitleObserver(this@DocumentCaptureFragment).run() }
            // The timer lives in the view model's scope. Each call cancels the previous timer, so
            // every return to STARTED restarts the full 10 s wait.
            viewModel.startManualFallbackTimer()
        }
    }

    /** A photo was taken: it waits on the confirmation step while it is validated. */
    fun applyValidations(image: IxsafenImage) {
        viewModel.capturedImage = image
        isOnConfirmationStep = true
        imageProcessing = true
    }

    fun setConfirmationButtons(enabled: Boolean) {
        confirmationButtonsEnabled = enabled
    }

    fun onCaptureDiscarded() {
        isOnConfirmationStep = false
        confirmationButtonsEnabled = false
        // The view model then drops the photo and emits true on
        // hidePostCaptureValidationBubbleFlow.
        viewModel.onCaptureDiscarded()
    }

    /** A failed capture ends the confirmation step; the error dialog tells why. */
    fun processCaptureResult(result: DocumentCaptureScreen.DocumentCaptureResult) {
        if (result is DocumentCaptureScreen.DocumentCaptureResult.Error) {
            imageProcessing = false
        }
    }

    suspend fun observeCaptureErrorDialog() {
        // captureResult has no replay, so an Error emitted while the fragment is below STARTED
        // never opens a dialog. Each Error that is collected opens its own dialog, and the dialog
        // has no text when the cause's message is null.
        viewModel.captureResult
            .filterIsInstance<DocumentCaptureScreen.DocumentCaptureResult.Error>()
            .collect { error ->
                val discard = DiscardOnDismiss(this)
                AlertDialog.Builder(requireContext())
                    .setMessage(error.cause.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener { discard(it) }
                    .show()
            }
    }

    suspend fun observeLiveValidationBubbleContent() = collectErrorDescriptor()

    suspend fun observeLiveValidationBubbleVisibility() = collectHidePostCaptureBubble()

    suspend fun observeVideoRecordingInfo() {
        // The state flow hands its current value to each new collector, so this field resyncs on
        // every restart.
        viewModel._showVideoRecordingInfo.collect { recordingInfoVisible = it.isVisible }
    }

    fun showErrorInValidationBubble(error: ErrorDescriptor) {
        validationBubbleError = error
        showPostCaptureValidationBubble(true)
    }

    fun showPostCaptureValidationBubble(show: Boolean) {
        postCaptureBubbleVisible = show
        if (!show) validationBubbleError = null
    }

    fun showDocumentFormatSelectionDialog(title: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun hideDocumentOverlay() {
        // Nothing here sets it back to true, so the overlay stays hidden once hidden.
        overlayVisible = false
    }

    fun enableTorch(enable: Boolean) {
        torchEnabled = enable
    }

    fun onImageProcessingFinished() {
        imageProcessing = false
    }

    /** No automatic capture came in time: the manual capture is offered. */
    fun onManualFallbackDelayFinished() {
        manualCaptureOffered = true
    }
}
