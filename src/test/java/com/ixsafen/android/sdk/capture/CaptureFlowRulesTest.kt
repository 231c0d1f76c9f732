/*
 * Checks rules of the document capture flow: a storage threshold filter, the workflow's filter and
 * mapper over flow events, the order in which failed checks of a document photo become one error,
 * and the proof-of-address shortcut in the capture view model. The file-level suppression lets the
 * tests call declarations that are internal to other modules. Flow-based tests collect inside
 * runBlocking, so each assertion runs after the emissions it needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixsafen.android.sdk.capture

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage
import com.ixsafen.android.sdk.capture.internal.validation.BarcodeResults
import com.ixsafen.android.sdk.capture.internal.validation.BlurResults
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.internal.validation.FaceOnDocumentDetectionResult
import com.ixsafen.android.sdk.capture.internal.validation.MrzValidationResult
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureViewModel
import com.ixsafen.android.sdk.capture.ui.camera.document.applyValidationsAfterAnimationDelay
import com.ixsafen.android.sdk.capture.ui.camera.document.startDocumentVideoRecordingTimer
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.StorageThresholdFilterFlow
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.DocumentUtils
import com.ixsafen.android.sdk.capture.utils.mapErrorType
import com.ixsafen.workflow.internal.ui.DocumentCaptureErrorFilter
import com.ixsafen.workflow.internal.ui.DocumentCaptureEventFilter
import com.ixsafen.workflow.internal.ui.DocumentCaptureResultMapper
import flow.FlowEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureFlowRulesTest {

    /** Free storage strictly below the threshold counts as out of storage; the threshold itself does not. */
    @Test
    fun onlyStorageReadingsBelowTheThresholdPass() = runBlocking {
        // VideoCaptureConfig carries the threshold of 100. Of the readings 99, 100, 500 and 3,
        // only 99 and 3 lie strictly below it.
        val readings = StorageThresholdFilterFlow(flowOf(99L, 100L, 500L, 3L), VideoCaptureConfig(100L))

        // The readings that pass keep the order of the source.
        assertEquals(listOf(99L, 3L), readings.toList())
    }

    /** The workflow picks a document capture's result out of the flow's events and spots its error. */
    @Test
    fun aDocumentCaptureErrorIsFoundInTheFlowEvents() {
        val error = DocumentCaptureScreen.DocumentCaptureResult.Error(IllegalStateException("camera"))
        val event = FlowEvent.FragmentResult.DocumentCaptured(error)

        // The event filter accepts only the DocumentCaptured result event, not an unrelated event
        // such as Ready.
        assertTrue(DocumentCaptureEventFilter.test(event))
        assertFalse(DocumentCaptureEventFilter.test(FlowEvent.Ready))
        // The mapper hands back the very same result instance, not a copy.
        assertSame(error, DocumentCaptureResultMapper.apply(event))
        assertTrue(DocumentCaptureErrorFilter.test(error))
    }

    /**
     * Only the first failing check of a document photo is reported: blur before everything, an
     * unread MRZ only when MRZ detection is on (a passport has its own title), then barcode, then face.
     */
    @Test
    fun theFirstFailingDocumentCheckGivesTheError() {
        // The defaults describe a photo that passes every check: blur false means not blurred, and
        // the other flags true mean found or valid.
        fun results(blur: Boolean = false, mrz: Boolean = true, barcode: Boolean = true, face: Boolean = true) =
            DocumentProcessingResults(BlurResults(blur), MrzValidationResult(mrz), BarcodeResults(barcode), FaceOnDocumentDetectionResult(face))
        val passport = DocumentType.PASSPORT

        // Blur is reported even though the MRZ and barcode checks fail as well, because blur is
        // checked first.
        assertEquals(mapErrorType(ErrorType.Blur), DocumentUtils.getErrorDescriptorForProcessingResult(results(blur = true, mrz = false, barcode = false), passport, true))
        // For a passport with MRZ detection on, a missing MRZ gives the no-MRZ title even though
        // the barcode also fails.
        assertEquals(R.string.ixsafen_doc_capture_alert_no_mrz_title, DocumentUtils.getErrorDescriptorForProcessingResult(results(mrz = false, barcode = false), passport, true)?.title)
        // For a national identity card, the same MRZ failure gives the MRZ3 title instead.
        assertEquals(R.string.ixsafen_doc_capture_alert_no_mrz3_title, DocumentUtils.getErrorDescriptorForProcessingResult(results(mrz = false), DocumentType.NATIONAL_IDENTITY_CARD, true)?.title)
        // The last argument false turns MRZ detection off, so the failed MRZ is ignored and the
        // barcode error comes before the face error.
        assertEquals(mapErrorType(ErrorType.Barcode), DocumentUtils.getErrorDescriptorForProcessingResult(results(mrz = false, barcode = false, face = false), passport, false))
        assertEquals(mapErrorType(ErrorType.NoFace), DocumentUtils.getErrorDescriptorForProcessingResult(results(face = false), passport, true))
        // When every check passes, there is no error descriptor at all.
        assertNull(DocumentUtils.getErrorDescriptorForProcessingResult(results(), passport, true))
    }

    /** A proof of address skips the document validations: the photo is taken as valid at once. */
    @Test
    fun aProofOfAddressPhotoSkipsTheValidations() = runBlocking {
        // The model is built for a proof of address, and a captured image is set before validation
        // starts.
        val model = DocumentCaptureViewModel(proofOfAddress = true)
        model.capturedImage = IxsafenImage()
        // UNDISPATCHED runs each collector up to its first suspension at once, so both are already
        // waiting when the call below emits.
        val validCapture = async(start = CoroutineStart.UNDISPATCHED) { model.validCaptureFlow.first() }
        // withTimeoutOrNull turns 50 ms without an emission into null, which is what shows the
        // validations were skipped.
        val validated = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(50L) { model.applyValidationsFlow.first() } }

        // A zero delay lets the call act at once.
        applyValidationsAfterAnimationDelay(0L, model)

        assertTrue(validCapture.await().isValid())
        assertNull(validated.await())
    }
}
