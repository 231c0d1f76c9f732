@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixsafen.android.sdk.capture

import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.StorageThresholdFilterFlow
import com.ixsafen.workflow.internal.ui.DocumentCaptureErrorFilter
import com.ixsafen.workflow.internal.ui.DocumentCaptureEventFilter
import com.ixsafen.workflow.internal.ui.DocumentCaptureResultMapper
import flow.FlowEvent
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureFlowRulesTest {

    /** Free storage strictly below the threshold counts as out of storage; the threshold itself does not. */
    @Test
    fun onlyStorageReadingsBelowTheThresholdPass() = runBlocking {
        val readings = StorageThresholdFilterFlow(flowOf(99L, 100L, 500L, 3L), VideoCaptureConfig(100L))

        assertEquals(listOf(99L, 3L), readings.toList())
    }

    /** The workflow picks a document capture's result out of the flow's events and spots its error. */
    @Test
    fun aDocumentCaptureErrorIsFoundInTheFlowEvents() {
        val error = DocumentCaptureScreen.DocumentCaptureResult.Error(IllegalStateException("camera"))
        val event = FlowEvent.FragmentResult.DocumentCaptured(error)

        assertTrue(DocumentCaptureEventFilter.test(event))
        assertFalse(DocumentCaptureEventFilter.test(FlowEvent.Ready))
        assertSame(error, DocumentCaptureResultMapper.apply(event))
        assertTrue(DocumentCaptureErrorFilter.test(error))
    }
}
