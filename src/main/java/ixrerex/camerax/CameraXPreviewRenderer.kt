/*
 * Passes CameraX frames through the base CameraRenderer. The input request is answered with a
 * Surface over a SurfaceTexture bound to the renderer's texture, and each output surface is
 * registered as a render target. The release callbacks run on the renderer's executor and
 * unregister the matching surface.
 */
package ixrerex.camerax

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest

import com.ixrerex.commons.camera.renderer.CameraRenderer

@SuppressLint("RestrictedApi")
internal class CameraXPreviewRenderer : CameraRenderer(), CameraXProcessor {

    private var previewSurface: Surface? = null
    private var surfaceOutput: SurfaceOutput? = null
    private val renderTransform = FloatArray(16)

    /**
     * Refills one reused array with the output's transform applied to the base one. With no output
     * yet, the array is returned unchanged, all zeros at first.
     */
    override fun getRenderTransform(): FloatArray {
        this.surfaceOutput?.updateTransformMatrix(renderTransform, super.getRenderTransform())
        return renderTransform
    }

    override fun onInputSurface(surfaceRequest: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(getTextureName())
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.width, surfaceRequest.resolution.height)

        val surface = Surface(surfaceTexture)
        previewSurface = surface
        // Once CameraX stops using the input, the input is unregistered and its Surface released.
        surfaceRequest.provideSurface(surface, getExecutor()) {
            unregisterInputSurface()
            surface.release()
        }
        registerInputSurface(surfaceTexture)
    }

    override fun onOutputSurface(surfaceOutput: SurfaceOutput) {
        // After release, outputs are closed at once and never registered.
        if(isReleased()) {
            surfaceOutput.close()
            return
        }

        // When CameraX asks for this output back, it is closed, and unregistered if it is still
        // the current output.
        val surface = surfaceOutput.getSurface(getExecutor()) {
            surfaceOutput.close()
            if(this.surfaceOutput === surfaceOutput) {
                unregisterOutputSurface()
            }
        }
        registerOutputSurface(surface)
        this.surfaceOutput = surfaceOutput
    }

    override fun releaseInternal() {
        previewSurface?.release()
        previewSurface = null
        surfaceOutput?.close()
        super.releaseInternal()
    }

}
