/*
 * Reports a caught exception to the preview session's uiEvents as a CameraResult.FrameFailure, so
 * listeners always receive a CameraException.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.events.CameraResult
import kotlinx.coroutines.CoroutineScope

internal class ErrorEmitContinuation(private val error: Exception, private val session: PreviewScope) {

    suspend operator fun invoke(scope: CoroutineScope) {
        emitError()
    }

    private suspend fun emitError() {
        with(session.uiEvents) {
            // A CameraException passes through unchanged, while the wrapping branch keeps the
            // original error as the cause and takes its message from session.errorMessage.
            when (error) {
                is CameraException -> emit(CameraResult.FrameFailure(error))
                // Any other error is wrapped in a CameraException before it is emitted
                else -> emit(CameraResult.FrameFailure(CameraException(session.errorMessage, error)))
            }
        }
    }
}
