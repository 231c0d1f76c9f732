/*
 * Creates a DaClient2 for the camera data under its client lock: loads the library, builds a
 * config from the settings, attaches the camera data as event handler, then stores the client.
 */
package ixrerex.liveness

import android.content.Context
import com.ixrerex.commons.log.Log
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.environment.Environment
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.StandaloneCameraData

class DaClientInitializer(
    private val cameraData: StandaloneCameraData,
    private val context: Context,
    private val settingsModel: CameraDataSettingsModel
) {

    fun initialize() {
        val clientLock = cameraData.getClientLock()
        // Other code synchronized on the same lock cannot interleave with these steps.
        synchronized(clientLock) {
            try {
                Environment.loadDaClientLib(context, true)

                val config = DaClient2.Config(
                    "id_liveness",
                    null,
                    ReceiptEvent.forSettings(settingsModel)
                )
                val daClient = DaClient2.create(config)
                // A null client gets no handler, and null is then stored.
                daClient?.setEventHandler(cameraData)
                cameraData.setDaClient(daClient)
            } catch (e: Exception) {
                // Failures are logged and swallowed.
                Log.printStackTrace(e)
            }
        }
    }
}
