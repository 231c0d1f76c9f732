/*
 * Builds a camera controller from the session settings and config, then publishes its supported
 * sizes, state and handle to the frame logger and the state flows. Initialization runs in a fixed
 * order: the surface-texture collector is launched, the camera is created, the initial state is
 * published, and only then is the result collector launched. The companion functions let code
 * holding a scope reference store a texture in the private field or hand one to the controller.
 * Stopping releases the stored texture on the camera thread, and coroutine failures are reported
 * on the error flow before base handling.
 */
package com.jallelor.sdk.floating

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.cameray.CameraController
import com.jallelor.sdk.cameray.CameraFacing
import com.jallelor.sdk.cameray.CameraFactory
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.catch_.FrameTimer
import com.jallelor.sdk.config.CameraConfig2
import com.jallelor.sdk.core.ConfigHolder
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.CameraMessage
import com.jallelor.sdk.events.CameraResult
import com.jallelor.sdk.events.FlowEvent
import com.jallelor.sdk.events.PreviewHost
import com.jallelor.sdk.logging.FrameWriter
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class PreviewScope(
    private val context: Context,
    private val settingsFlow: MutableStateFlow<CameraHandle?>,
    private val sizesFlow: MutableStateFlow<Size?>,
    private val resultFlow: SharedFlow<FlowEvent>,
    private val errorFlow: MutableSharedFlow<CameraResult>,
    private val eventFlow: MutableSharedFlow<CameraFrame>,
    private val frameLoger: FrameWriter,
    private val stateFlow: MutableStateFlow<CameraState2>,
    private val textureFlow: SharedFlow<SurfaceTexture>,
    private val frameFlow: MutableSharedFlow<CameraMessage>,
    settings: SessionConfig.Settings,
    config: CameraConfig2,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), PreviewHost {
    /**
     * Held only so that it can be released on stop; the controller receives textures separately
     * through setTexture.
     */
    private var surfaceTexture: SurfaceTexture? = null
    private val camera: CameraController
    private val frameSink = FrameTimer()
    private val eventSink = PreviewEventSink(this)

    companion object {
        // Only records the texture for later release and does not pass it to the camera.
        fun storeSurfaceTexture(
            self: PreviewScope,
            surfaceTexture: SurfaceTexture
        ) {
            self.surfaceTexture = surfaceTexture
        }

        fun attachSurfaceTexture(
            self: PreviewScope,
            surfaceTexture: SurfaceTexture
        ) {
            self.setTexture(surfaceTexture)
        }
    }

    private fun setTexture(surfaceTexture: SurfaceTexture) {
        camera.setSurfaceTexture(surfaceTexture)
    }

    private fun releaseSurfaceTexture() {
        // Failures while releasing the texture are ignored
        try {
            surfaceTexture?.release()
            // Cleared after release so a later call finds null and the safe call does nothing; if
            // release throws, the reference is kept.
            surfaceTexture = null
        } catch (e: Exception) {
        }
    }


    init {
        launch {
            // The collector is given both the launched coroutine's scope and this instance.
            textureFlow.collect(PreviewStateFlowCollector(this, this@PreviewScope))
        }
        // A FRONT setting selects only the front camera, and any other value passes EXTERNAL
        // followed by BACK.
        val facings: Array<CameraFacing> =
            if (settings.facing == SessionConfig.Facing.FRONT) arrayOf(CameraFacing.FRONT)
            else arrayOf(CameraFacing.EXTERNAL, CameraFacing.BACK)

        camera = CameraFactory(
            config, eventSink, ConfigHolder(config),
            *facings
        ).create(context)

        val sizes = camera.supportedSizes()
        frameLoger.setSizes(sizes)
        frameLoger.setState(camera.state())
        stateFlow.value = camera.state()
        settingsFlow.value = camera.handle()

        launch { resultFlow.collect(SettingsFlowCollector(this@PreviewScope)) }
    }

    override fun handleCoroutineException(context: CoroutineContext, throwable: Throwable) {
        // tryEmit does not suspend, so if the error flow cannot accept the value, the failure is
        // not delivered there.
        errorFlow.tryEmit(CameraResult.FrameFailure(CameraException(this.context, throwable)))
        super.handleCoroutineException(context, throwable)
    }

    override fun doStop(): Unit {
        // The release is handed to the controller's camera thread instead of running on the thread
        // that calls doStop.
        camera.runOnCameraThread { releaseSurfaceTexture() }
    }
}
