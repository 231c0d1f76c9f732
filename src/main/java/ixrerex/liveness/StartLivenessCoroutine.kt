/*
 * Starts a liveness session in order: sensors, the DaClient library, then a DaClient2 wired to the
 * processor's sensorHandler. After that it creates a LivenessUX wired to the extraction controller
 * and runs it against the processor. Each client is stored on the processor under its own lock,
 * the same locks the forwarders take. Any exception along the way is logged, recorded in analytics
 * and passed to the error handler through the processor callback.
 */
package ixrerex.liveness

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.core.cdn.CDNDecryptException
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.LivenessUX

class StartLivenessCoroutine(
    private val session: LivenessProcessor,
    private val config: LivenessConfig,
    private val processorCallback: LivenessProcessorCallback
) {

    suspend fun run() {
        try {
            session.startSensors(config.context)
            Environment.loadDaClientLib(config.context, true)
            synchronized(session.daClientLock) {
                // If create returns null, no handler is set, start is not called, and daClient
                // stays null, so ForwardToDaClientFunction drops events.
                session.daClient = DaClient2.create(
                    DaClient2.Config(
                        if (config.scanMode == ScanMode.IXREREX_PREMIUM) "premium" else "standard",
                        config.token,
                        config.environment.configOverride
                    ))?.also { daClient ->
                    daClient.setEventHandler(session.sensorHandler)
                    daClient.start()
                }
                // The attachClient update carries the client and the handler as a Pair, and it is
                // sent even when the client is null.
                session.dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.attachClient, session.daClient to session.sensorHandler))
            }
            synchronized(session.livenessUXLock) {
                session.livenessUX = LivenessUX.create(LivenessDataFactory.buildLivenessConfigurations(config)).apply {
                    setEventHandler(session.extractionController)
                    run(session)
                }
            }
        } catch (cdnException: Exception) {
            Log.w("DefaultDaClient", "Failed to start liveness!")
            Analytics.add(MobileEvents.misc(if (cdnException is CDNDecryptException) "livenessAssetsDecryptionFailed" else "livenessInitFailed"))
            LivenessErrorHandler(processorCallback.callback)(cdnException)
        }
    }
}
