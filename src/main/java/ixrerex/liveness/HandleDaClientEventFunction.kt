/*
 * Reacts to DaClient2 events for a LivenessProcessor, and only the "server_data_blob" event does
 * any work. For that event it launches on the IO scope and sends a shot-taken update and a
 * livenessFinished update. It then builds a LivenessDataModel from the event's frames and blob.
 * Last, on the main dispatcher, it stops the DaClient and hands the model to a
 * LivenessResultHandler.
 */
package ixrerex.liveness

import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.liveness.DaClient2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandleDaClientEventFunction(
    private val receiver: LivenessProcessor
) : (DaClient2.Event) -> Unit {

    override fun invoke(event: DaClient2.Event) {
        val name = event.name
        if (name == "server_data_blob") {
            receiver.scopeProvider.ioScope.launch {
                receiver.dispatchUpdate(receiver.buildShotTakenUpdate())
                receiver.dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.livenessFinished, null))
                // With no config, the two updates above are still sent, but no result is built and
                // the client is not stopped.
                val config = receiver.config ?: return@launch
                val livenessResult = LivenessDataModel().also { dataModel ->
                    dataModel.type = if (config.scanMode == ScanMode.IXREREX_PREMIUM) ScanMode.IXREREX_PREMIUM else ScanMode.IXREREX_LIVENESS
                    dataModel.passed = null
                    // Frames and blob are extracted while holding daClientLock, the lock that the
                    // forwarder and start-up use around the client.
                    synchronized(receiver.daClientLock) {
                        dataModel.frames = LivenessDataFactory.extractImageData(event, config.context, receiver.timePerState)
                        dataModel.blob = LivenessDataFactory.extractBlobFile(event, config.context)
                    }
                    dataModel.state = DataState.SAVED
                }
                // The client is stopped before the result callback runs, and both run on the main
                // dispatcher.
                withContext(receiver.scopeProvider.mainDispatcher) {
                    receiver.stopDaClient()
                    LivenessResultHandler(receiver.livenessProcessorCallback.callback)(livenessResult)
                }
            }
        } else if (name == "pose") {
            // pose updates are only logged, and that log level is off
        }
    }
}
