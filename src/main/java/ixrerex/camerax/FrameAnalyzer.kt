/*
 * Turns each analysis image into a Frame. It copies the manager's template metadata, then fills in
 * the latest recorded capture values and the image's size and rotation. It converts the image to
 * NV21 bytes and passes the frame to the camera callback. The callback is held weakly; once it has
 * been collected, frames are built but dropped.
 */
package ixrerex.camerax

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.camerax.utils.getNv21Bytes
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.toFloatArray
import com.ixrerex.commons.log.Log
import com.ixrerex.core.camera.CameraConnectionData
import java.lang.ref.WeakReference

internal class FrameAnalyzer(
    private val manager: CameraXManager,
    cameraCallback: CameraCallbackInterface
) : ImageAnalysis.Analyzer {

    private val callbackRef: WeakReference<CameraCallbackInterface> =
        WeakReference(cameraCallback)

    override fun analyze(imageProxy: ImageProxy) {
        val captureResult = manager.imageAnalysisCaptureCallback.snapshot()
        // A deep copy, so the per-frame edits below do not change the shared template held by the
        // manager.
        val metadata = manager.frameMetadata.deepCopy()

        with(metadata) {
            iso = captureResult.iso
            lensPosition = captureResult.lensDistance
            shutterSpeed = captureResult.shutterSpeedInNs
            colorSpaceTransform = captureResult.colorSpaceTransform?.toFloatArray()
            aperture = captureResult.aperture
            size.apply {
                width = imageProxy.width
                height = imageProxy.height
            }
            rotation = imageProxy.imageInfo.rotationDegrees
            // Wall-clock time at analysis, not the sensor timestamp of the image.
            timestamp = System.currentTimeMillis()
            isFlashOn = manager.isFlashOn()
            cameraConnectionData =
                CameraConnectionData.get(manager.collectCameraConnection)
        }

        val t0 = System.currentTimeMillis()
        val bytes = imageProxy.getNv21Bytes()
        Log.v("CameraXManager", "Flattening YUV bytes took ${System.currentTimeMillis() - t0} ms")
        val frame = Frame(bytes, metadata)
        callbackRef.get()?.onPreviewFrame(frame)
        // Runs after the callback returns, so the frame holds bytes copied out before the buffer
        // is released back to CameraX.
        imageProxy.close()
    }
}
