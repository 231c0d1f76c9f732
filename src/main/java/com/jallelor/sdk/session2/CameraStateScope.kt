/*
 * Bundles a camera session's shared and state flows, passed in through the constructor, with a
 * coroutine scope built on the given dispatcher, so subclasses can read from them and emit into
 * them. Its lifecycle hooks are empty by default.
 */
package com.jallelor.sdk.session2

import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.clock.Clock
import com.jallelor.sdk.events.BackEvent
import com.jallelor.sdk.events.CaptureEvent
import com.jallelor.sdk.events.Dispatcher
import com.jallelor.sdk.floating.SessionConfig
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base coroutine scope that holds the camera's shared flows and state.
 */
internal abstract class CameraStateScope(
    open val config: SessionConfig.ConfigReader,
    open val intEvents: MutableSharedFlow<Int>,
    open val textureFlow: MutableSharedFlow<SurfaceTexture>,
    open val sink: Clock,
    open val previewSize: MutableStateFlow<Size>,
    open val sensorAngle: MutableStateFlow<Int>,
    open val orientationState: MutableStateFlow<Orientation>,
    open val deviceOrientation: MutableStateFlow<Orientation>,
    open val outputSize: StateFlow<Size?>,
    open val cameraState: StateFlow<CameraHandle?>,
    open val commandEvents: MutableSharedFlow<CaptureEvent>,
    open val resultEvents: MutableSharedFlow<BackEvent>,
    open val statusMessage: StateFlow<String?>,
    dispatcher: CoroutineDispatcher
) : BaseCoroutineScope(dispatcher) {

    open val isReady = true

    private var active: Boolean = false

    /**
     * Reads and writes pass straight to the private active field, which starts false and notifies
     * no flow when it changes.
     */
    var isActive: Boolean
        get() = active
        set(value) {
            active = value
        }

    open fun finish() {

    }

    // No-op hooks that subclasses may override
    open fun clearState() {}
    open fun refresh() {}
    open fun tick() {}

    /**
     * Copies the dispatchers into a list and sends them as one ReadyState event, so a call with no
     * arguments emits an empty list. tryEmit never suspends, and its Boolean result is discarded.
     */
    fun emitCommands(vararg to: Dispatcher) {
        commandEvents.tryEmit(CaptureEvent.ReadyState(to.toList()))
    }

    companion object {
        /**
         * Exposed to Java as a static method. A null value gives pairs such as (3, null).
         */
        @JvmStatic
        fun createIndexPair(index: Int, value: Int?) = Pair(index, value)
    }
}
