package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.CameraResult
import kotlinx.coroutines.CoroutineScope

/**
 * Resumes and ticks the [PreviewScope.frameTimer], hands its latest frame to the frame writer
 * and then emits the [CameraFrame] into the frames flow.
 * When no frame is available it emits a [CameraResult.FrameFailure] wrapping a [CameraException].
 * */
internal class FrameCollector(
    /** Frame to emit; null when no frame is available */
    private val camera: CameraFrame?,
    private val processor: PreviewScope
) {

    /**
     * The scope parameter is passed through but not used by the collection itself.
     */
    suspend fun startCollect(scope: CoroutineScope) {
        with(processor) {
            runCollect(scope)
        }
    }

    private suspend fun PreviewScope.runCollect(scope: CoroutineScope) {

        // The null check picks the path: a present frame runs the timer and write before emitting,
        // a missing one emits only a failure and leaves the timer untouched.
        if (camera != null) {
            with(frameTimer) {
                resume()
                tick()
                // The write happens after tick, so the frame writer receives the frame the timer
                // just produced, before the camera frame reaches collectors.
                frameWriter.write(latestFrame())
            }
            frames.emit(
                camera
            )
        } else {
            failures.emit(
                CameraResult.FrameFailure(
                    CameraException(
                        context,
                        "Frame not available, perhaps corrupt"
                    )
                )
            )
        }
    }
}
