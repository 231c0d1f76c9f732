/*
 * Bridges a camera controller onto a shared flow of preview textures, so a flow collector rather
 * than a camera receives the preview surface. Setting a texture emits it, and setting a start
 * callback runs the callback and then emits null. Each emission runs in a coroutine launched on
 * the given dispatcher, so callers return before collectors see the value.
 */
package com.jallelor.sdk.flow2

import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.cameray.CameraController
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.scopeName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CameraPreviewScope(
    private val surfaceFlow: MutableSharedFlow<SurfaceTexture?>,
    private val camera: CameraHandle,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), CameraController {

    override val config: CameraState2
        get() = TODO("Not used")
    override val cameraHandle: CameraHandle
        get() = camera

    /**
     * The texture is emitted inside a launched coroutine because emit can suspend, and this method
     * cannot.
     */
    override fun setPreviewTexture(texture: SurfaceTexture) {
        launch {
            scopeName()
            surfaceFlow.emit(texture)
        }
    }

    override fun start() {
        TODO("Not used")
    }

    override fun stop() {
        TODO("Not used")
    }

    override fun getPreviewSizes(): List<Size> {
        TODO("Not used")
    }

    /**
     * The callback runs at once on the caller's thread, before the null emission is even launched.
     */
    override fun setStartCallback(callback: Runnable?) {
        callback?.run()
        // A null texture tells collectors the preview surface is gone
        launch { surfaceFlow.emit(null) }
    }

    override fun setRunning(running: Boolean) {
        TODO("Not used")
    }
}
