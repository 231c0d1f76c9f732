/*
 * Feeds camera frames to a DaClient2 client, stamping them and the session start with wall-clock
 * milliseconds. Init starts DaClientInitializer on the main scope only when the settings enable it
 * and the native library loads. clientLock guards each use of daClient, so every call is skipped
 * while the client is null. Destroy detaches the client and shuts it down on the background scope.
 * Responses named camera_liveness_status are saved as copies, and all other responses are dropped.
 */
package com.ixrerex.liveness

import android.content.Context
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.scope.ScopeProviderInterface
import ixrerex.liveness.DaClientInitializer
import ixrerex.liveness.DaClientShutdown
import ixrerex.liveness.SessionEventSender
import kotlinx.coroutines.launch

class StandaloneCameraData : CameraData(), DaClient2.EventHandler {

    override fun getTimestamp(): Long {
        return System.currentTimeMillis()
    }

    override fun init(context: Context, cameraDataSettingsModel: CameraDataSettingsModel, scopeProvider: ScopeProviderInterface){
        super.init(context, cameraDataSettingsModel, scopeProvider)
        // Short-circuits, so the library is loaded only when the settings are enabled.
        if (cameraDataSettingsModel.enabled && Environment.loadDaClientLib(context)){
            scopeProvider.mainScope.launch(block = DaClientInitializer(this, context, cameraDataSettingsModel))
        }
    }

    override fun sendFrame(frame: Frame) {
        // Frames are dropped while daClient is null, either before initialization or after
        // destroy.
        synchronized(clientLock) {
            daClient?.let { client ->
                client.sendFrameNV21(
                    timestamp = getTimestamp(),
                    nv21 = frame.byteArray,
                    imageWidth = frame.metadata.size.width,
                    imageHeight = frame.metadata.size.height,
                    rotation = frame.metadata.rotation,
                    extra = arrayOf()
                )
            }
        }
    }

    override fun start() {
        synchronized(clientLock) {
            daClient?.let { client ->
                client.start()
                // Sent right after client.start, using the same clock as the frames.
                SessionEventSender.sendEvent(client, "start_session", getTimestamp())
            }
            // Runs even when there is no client, so the base start never depends on
            // initialization.
            super.start()
        }
    }

    override fun stop() {
        // The base stop runs before the client stops.
        super.stop()
        synchronized(clientLock) {
            daClient?.stop()
        }
    }

    override fun destroy() {
        // Takes a snapshot and clears the field, so later calls see no client; the shutdown gets
        // the snapshot, which may itself be null.
        val client = daClient
        daClient = null
        synchronized(clientLock) {
            // Nothing is launched if scopeProvider or its background scope is null.
            scopeProvider?.backgroundScope?.launch(block = DaClientShutdown(client))
        }
        super.destroy()
    }

    override fun onResponse(eventView: DaClient2.EventView) {
        when(eventView.name) {
            "camera_liveness_status" -> {
                // Saves a copy instead of the view that was passed in.
                saveEvent(eventView.copy())
            }
        }
    }

    /**
     * Forwarded native events are ignored here.
     */
    override fun onEventForForwarding(nativeEventPtr: Long) {
    }

}
