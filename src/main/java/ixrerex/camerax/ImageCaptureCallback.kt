/*
 * Builds a JPEG Frame from a still capture and passes it to the manager's camera callback. Any
 * exception while building or delivering the frame leads to null being delivered instead. The
 * image supplies only size, rotation and bytes. Exposure values come from the manager's latest
 * capture-result snapshot, and orientation from its frame metadata.
 */
package ixrerex.camerax

import android.graphics.ImageFormat
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.camerax.utils.getSinglePlaneByteArray
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.toFloatArray
import com.ixrerex.commons.log.Log
import com.ixrerex.core.camera.CameraConnectionData

/**
 * If the capture was successful, the frame is delivered through the active
 * camera callback, otherwise null is delivered as frame.
 */
internal class ImageCaptureCallback(private val manager: CameraXManager) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        try {
            // Values from the most recent result the manager's recorder has seen; they need not
            // belong to this particular still.
            val captureResult = manager.imageAnalysisCaptureCallback.snapshot()

            val size = Size(imageProxy.width, imageProxy.height)
            val iso = captureResult.iso
            val lensPosition = captureResult.lensDistance
            val shutterSpeedInNs = captureResult.shutterSpeedInNs
            val colorSpaceTransform = captureResult.colorSpaceTransform?.toFloatArray()
            val aperture = captureResult.aperture
            val rotation = imageProxy.imageInfo.rotationDegrees
            val orientation = manager.frameMetadata.orientation
            val portrait = manager.frameMetadata.isPortrait
            val timeStamp = System.currentTimeMillis()
            val connectionData = CameraConnectionData.get(
                manager.collectCameraConnection
            )

            val metaData = Frame.Metadata(
                size,
                rotation,
                iso,
                shutterSpeedInNs,
                lensPosition,
                colorSpaceTransform,
                aperture,
                orientation,
                portrait,
                ImageFormat.JPEG,
                timeStamp,
                cameraConnectionData = connectionData
            )

            manager.cameraCallback?.get()?.onCaptureFrame(
                Frame(imageProxy.getSinglePlaneByteArray(), metaData)
            )
        } catch (ex: Exception) {
            Log.printStackTrace(ex)
            // If onCaptureFrame itself threw, the callback is called a second time, now with null.
            manager.cameraCallback?.get()?.onCaptureFrame(null)
        }

        // Reached on both the success and exception paths, so the image is released exactly once
        // after delivery.
        imageProxy.close()
    }

    /**
     * No image exists on this path, so there is nothing to close; the callback just gets null.
     */
    override fun onError(exception: ImageCaptureException) {
        Log.printStackTrace(exception)
        manager.cameraCallback?.get()?.onCaptureFrame(null)
    }
}
