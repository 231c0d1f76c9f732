/*
 * Connects CameraData to a DA client and its event handler, and saves only
 * "camera_liveness_status" events. The handler callback is set at construction and cleared by
 * destroy().
 */
package com.ixrerex.liveness

import android.content.Context
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.scope.ScopeProviderInterface
import ixrerex.liveness.DefaultDaClientEventHandler

/**
 * Camera data fed by the camera liveness status events of a DA client event handler
 */
internal class DelegateCameraData(
    daClient: DaClient2,
    private val eventHandler: DefaultDaClientEventHandler
) : CameraData() {

    init {
        this.daClient = daClient
        // Status events can arrive from here on, even before init.
        eventHandler.eventCallback = ::handleEvent
    }

    fun handleEvent(event: DaClient2.Event) {
        if (event.name == "camera_liveness_status") {
            saveEvent(event)
        }
    }

    override fun destroy() {
        eventHandler.eventCallback = null
        super.destroy()
    }

    override fun init(context: Context, cameraDataSettingsModel: CameraDataSettingsModel, scopeProvider: ScopeProviderInterface) {
        super.init(context, cameraDataSettingsModel, scopeProvider)
        // When disabled, this detaches the callback and drops the client and scope provider, so
        // start and stop then send nothing.
        if (!cameraDataSettingsModel.enabled) {
            destroy()
        }
    }

}
