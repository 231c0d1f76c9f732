/*
 * Turns each collected reset event into coordinator calls made on the main dispatcher. Failure
 * bounds become a frame update, progress becomes a face-found status, and a finished completion
 * switches the phase and posts a completed status. An unfinished completion produces nothing.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.Codes
import com.jallelor.sdk.events.Dispatcher
import com.jallelor.sdk.events.FlowSources
import com.jallelor.sdk.events.ResultBounds
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class FrameCollector(
    private val scope: CoroutineScope,
    private val controller: Coordinator,
) : FlowCollector<FlowSources.ResetEvent> {

    override suspend fun emit(value: FlowSources.ResetEvent) {
        logTag(scope)

        // emit suspends until these coordinator calls return on the main thread.
        withContext(Dispatchers.Main) {
            val event = value

            when (event) {
                is FlowSources.ResetEvent.Failure -> {
                    // Copies the four edges in left, top, right, bottom order.
                    val frame = ResultBounds(event.left, event.top, event.right, event.bottom)
                    controller.postEvent(Dispatcher.ProgressUpdate.FrameUpdate(frame))

                }
                is FlowSources.ResetEvent.Progress -> {
                    controller.postEvent(
                        Dispatcher.Status.StatusEvent(
                            Codes.CameraConfig.FaceCode.FACE_FOUND
                        )
                    )

                }
                is FlowSources.ResetEvent.Completed -> {

                    if (event.isFinished) {
                        // The phase is set before the status is posted, so it already reads
                        // LIVENESS_FINISH when the status goes out.
                        controller.setPhase(Coordinator.Phase.LIVENESS_FINISH)
                        controller.postEvent(
                            Dispatcher.Status.StatusEvent(
                                Codes.CameraConfig.FaceCode.COMPLETED
                            )
                        )
                    }
                }
            }
        }
    }
}
