/*
 * Drives ImageProcessorHandler over a ProcessorQueue of manual processors, whose order is the
 * capture order. The factory never creates a processor, so only the queued steps run. Each frame
 * goes through doProcess, and the state its callback reports is read back. Between frames the
 * tests call finishCurrentProcessor and selectNextProcessor to move along the queue and check
 * which step is current and whether processing is done.
 */
package com.ixrerex.core.processor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.extraction.manual.processor.ManualBaseImageProcessor
import com.ixrerex.core.processor.base.BaseProcessorConfig
import com.ixrerex.core.processor.queue.ProcessorQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageProcessorHandlerTest {

    /**
     * The same small bitmap is passed as the pixels of every frame.
     */
    private val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    private fun manual(classifier: String) =
        ManualBaseImageProcessor(BaseProcessorConfig(ProcessorImage.BaseImage(classifier)))

    private fun handlerOf(vararg processors: ImageProcessorInterface) =
        ImageProcessorHandler(ProcessorQueue().apply { processors.forEach { add(it) } }, noFactory)

    private val noFactory = object : ImageProcessorFactoryInterface {
        override fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface? = null
    }

    /**
     * Runs one frame to the end with runBlocking and returns the state from the callback's last
     * call, or null if it never called back. takeImage sets the manual request flag for that
     * frame.
     */
    private fun ImageProcessorHandler.frame(takeImage: Boolean): ProcessorState? {
        var handled: ProcessorState? = null
        runBlocking {
            doProcess(bitmap, Rect(), Frame.Metadata(), ManualParameters(takeImage)) { state, _, _ -> handled = state }
        }
        return handled
    }

    /** A manual step waits for the request, takes the picture, then finishes; the next step follows. */
    @Test
    fun manualStepTakesThePictureOnRequestThenFinishes() {
        val handler = handlerOf(manual("front"), manual("back"))

        assertEquals(ProcessorState.Ready, handler.frame(takeImage = false))
        // The first frame with the request yields TakePicture. The next requested frame yields
        // Finished.
        assertEquals(ProcessorState.TakePicture(), handler.frame(takeImage = true))
        assertEquals(ProcessorState.Finished(), handler.frame(takeImage = true))
        // Finishing "front" returns false because "back" is still queued and becomes current.
        assertFalse(runBlocking { handler.finishCurrentProcessor() })
        assertEquals("back", handler.getCurrentProcessor()?.image?.classifier)
        // Finishing the last queued step returns true, and the handler then reports processing as
        // done.
        assertTrue(runBlocking { handler.finishCurrentProcessor() })
        assertTrue(handler.getProcessingDone())
    }

    /** Steps whose camera requirements fail are passed over, their images reported as skipped. */
    @Test
    fun stepsTheCameraCannotServeAreSkipped() {
        // Delegation gives this step all the behaviour of a real manual "flash" step except its
        // camera check.
        val unusable = object : ImageProcessorInterface by manual("flash") {
            override fun checkRequirements(cameraSettings: CameraSettings) = false
        }
        val skipped = mutableListOf<String>()
        val handler = handlerOf(unusable, manual("front"))

        // Returns true because a usable step follows the skipped one. The callback receives the
        // classifier of each skipped step.
        assertTrue(runBlocking { handler.selectNextProcessor(CameraSettings()) { skipped += it } })
        assertEquals(listOf("flash"), skipped)
        assertEquals("front", handler.getCurrentProcessor()?.image?.classifier)

        val none = handlerOf(unusable)
        // With every queued step skipped, no step can be selected and the result is false.
        assertFalse(runBlocking { none.selectNextProcessor(CameraSettings()) { skipped += it } })
    }
}
