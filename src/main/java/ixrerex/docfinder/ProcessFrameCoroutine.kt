/*
 * Runs one camera frame through document finding: the client's processor handler picks a
 * processor, the frame is converted to a bitmap inside rect, corner recognitions are inferred and
 * mapped to frame coordinates, and everything is passed to doProcess. Its callback publishes
 * states, may rerun the processor with the client's reference corners, handles the take-picture
 * state and moves to the next processor once one finishes. The outcome goes to client.result, and
 * the bitmap sits in a Ref shared by the try block, the callback and finally, which recycles it.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.processor.base.DocfinderBaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedProcessorState
import com.ixrerex.core.processor.CornerPointParameters
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.util.QA
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** Converts a camera frame, detects the document corners and runs the current image processor on it.
 */
internal class ProcessFrameCoroutine(
    private val client: DocFinderClient,
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {
    suspend fun processFrame() {
        // A Ref lets the callback and the finally block reach the same bitmap; it stays null when
        // no processor is selected, so nothing is recycled then.
        val bitmapRef = Ref.ObjectRef<Bitmap?>()
        try {
            val processSelected = client.processorHandler.selectNextProcessor(settings) {
                client.skipImage(it)
            }

            if (processSelected) {
                val start = client.timesRecorder.start()

                // 1st step: transform image to bitmap
                bitmapRef.element = client.convertFrameToBitmap(frame, settings, rect)

                // 2nd step: recognize corners
                val recognitions = client.recognizeCorners(bitmapRef.element!!)
                Log.v(
                    "DocFinderClient",
                    "Bitmap transformation and inference took: ${SystemClock.uptimeMillis() - start} ms"
                )

                // 3rd step: run processor

                // calculate offset to map calculated corner positions back to the original frame
                val offsetX: Int = abs(settings.surface.width - rect.width()) / 2
                // Half the size difference on each axis, so the rect is treated as centred in the
                // surface; for example, surface width 1080 and rect width 1000 give offsetX 40.
                val offsetY: Int = abs(settings.surface.height - rect.height()) / 2
                val cornerPoints = client.getAbsoluteCornerPointsFromRelativeRecognitions(
                    recognitions,
                    rect.width(),
                    rect.height(),
                    offsetX,
                    offsetY
                )
                // Tablets are always handled as portrait; this line can set the flag but never
                // clears it.
                frame.metadata.isPortrait = frame.metadata.isPortrait
                        || DeviceRotationManager.isTabletDevice(client.context)

                client.processorHandler.doProcess(
                    bitmapRef.element!!,
                    rect,
                    frame.metadata,
                    CornerPointParameters(cornerPoints)
                ) { processorState: ProcessorState, processor: ImageProcessorInterface, enhancedView ->
                    if (enhancedView) {
                        client.publishState(processorState, processor.image, cornerPoints)
                    }
                    // Starts as the state from doProcess and is replaced only by the rerun below,
                    // so the later checks see the rerun's result when there was one.
                    var newProcessorState: ProcessorState = processorState

                    // Re-run the processor with the client's reference corners
                    if (newProcessorState is TiltedProcessorState.ReferenceCorners) {
                        // The rerun uses client.corners instead of the detected points, but the
                        // state published next still carries the detected cornerPoints.
                        newProcessorState = processor.process(
                            bitmapRef.element!!,
                            rect,
                            frame.metadata,
                            CornerPointParameters(client.corners)
                        )
                        client.publishState(newProcessorState, processor.image, cornerPoints)
                    }

                    if (newProcessorState is ProcessorState.TakePicture) {
                        val image = processor.image
                        QA.classifier = image.classifier
                        client.handleTakeImageState(
                            bitmapRef.element,
                            newProcessorState,
                            recognitions,
                            image.classifier,
                            processor is DocfinderBaseImageProcessor,
                            frame.metadata.cameraConnectionData
                        )
                        // requestHighResolutionImage is called only when the processor needs UHD;
                        // if that request succeeds, the callback returns without touching
                        // client.result or finishing the processor.
                        if (processor.uhdImageRequired && client.requestHighResolutionImage()) {
                            // UHD image requested, restart timing for the following processing steps
                            client.timesRecorder.start()
                            return@doProcess
                        }
                    }

                    if (newProcessorState is ProcessorState.Finished) {
                        client.dumpProcessingTimesDebugInfo("${processor::class.simpleName}_${client.configuredPart}")
                    }
                    // Any state other than Finished marks this frame as unsuccessful and ends the
                    // callback.
                    if (newProcessorState !is ProcessorState.Finished) {
                        client.result = false
                        return@doProcess
                    }
                    // try to switch to next processor
                    if (client.processorHandler.finishCurrentProcessor()) {
                        // Only when the handler reports that the current processor finished are
                        // the timings reset and a null result published.
                        client.timesRecorder.reset()
                        client.result = true
                        client.publishResult(null)
                    } else {
                        client.result = false
                    }
                }
            } else {
                // With no processor selected, success depends only on whether the handler reports
                // that processing is done.
                if (client.processorHandler.processingDone) {
                    client.result = true
                    client.publishResult(null)
                } else {
                    client.result = false
                }
                // This return still runs the finally block but skips the timing record at the end.
                return
            }
        } catch (e: Exception) {
            // Any exception is logged and counted as failure; the bitmap is still recycled and the
            // timing record is still added.
            Log.e("DocFinderClient", e)
            client.result = false
        } finally {
            bitmapRef.element?.recycle()
        }
        client.timesRecorder.addRecord()
    }
}
