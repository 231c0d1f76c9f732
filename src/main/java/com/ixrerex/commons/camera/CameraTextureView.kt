/*
 * Routes each callback from this TextureView to the caller's SurfaceTextureListener, either
 * unchanged or, when shouldUseShader is set, through a SurfaceTextureRenderer. Setting any
 * listener, even null, makes the view itself the real listener, so every callback passes through
 * the overrides below. In shader mode the view's surface becomes the renderer's output, and the
 * listener gets the renderer's own texture, which is kept in surfaceTexture.
 */
package com.ixrerex.commons.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.processing.ShaderProvider

internal class CameraTextureView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {

    /**
     * Stored here because the view itself takes the listener slot in the superclass.
     */
    private var userSurfaceTextureListener: SurfaceTextureListener? = null
    /**
     * Replaced with a fresh renderer each time the texture becomes available in shader mode, so
     * setShader and setFrameSize reach only the renderer current at the time of the call.
     */
    private var renderer: SurfaceTextureRenderer = SurfaceTextureRenderer()
    /**
     * Written on the renderer's executor after the listener is told, then read by the destroyed
     * and updated callbacks.
     */
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Read on every callback, so changing it between callbacks changes how later ones are routed.
     */
    var shouldUseShader = false

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        userSurfaceTextureListener = listener
        super.setSurfaceTextureListener(this)
    }

    fun setShader(shaderProvider: ShaderProvider) {
        renderer.setShader(shaderProvider)
    }

    fun setFrameSize(size: Size) {
        renderer.setFrameSize(size)
    }

    // With the shader enabled, the listener receives the renderer's texture instead of the view's own
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        if (shouldUseShader) {
            renderer.release()
            renderer = SurfaceTextureRenderer()
            // Runs asynchronously on the renderer's executor, so the listener is called on that
            // executor rather than within this callback.
            renderer.executor.execute {
                val surface = Surface(texture)
                renderer.registerOutputSurface(surface)
                val shaderTexture = renderer.createSurfaceTexture(width, height)
                userSurfaceTextureListener?.onSurfaceTextureAvailable(shaderTexture, width, height)
                surfaceTexture = shaderTexture
            }
        } else {
            userSurfaceTextureListener?.onSurfaceTextureAvailable(texture, width, height)
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        if (shouldUseShader) {
            renderer.executor.execute {
                val surface = Surface(texture)
                renderer.registerOutputSurface(surface)
                val shaderTexture = renderer.createSurfaceTexture(width, height)
                userSurfaceTextureListener?.onSurfaceTextureSizeChanged(shaderTexture, width, height)
                surfaceTexture = shaderTexture
            }
        } else {
            userSurfaceTextureListener?.onSurfaceTextureSizeChanged(texture, width, height)
        }
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        if (shouldUseShader) {
            renderer.release()
            val shaderTexture = surfaceTexture
            // Returns false when no shader texture has been created yet or no listener is set.
            return shaderTexture?.let { userSurfaceTextureListener?.onSurfaceTextureDestroyed(it) } ?: false
        }
        return userSurfaceTextureListener?.onSurfaceTextureDestroyed(texture) ?: false
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        if (shouldUseShader) {
            surfaceTexture?.let { userSurfaceTextureListener?.onSurfaceTextureUpdated(it) }
        } else {
            userSurfaceTextureListener?.onSurfaceTextureUpdated(texture)
        }
    }

}
