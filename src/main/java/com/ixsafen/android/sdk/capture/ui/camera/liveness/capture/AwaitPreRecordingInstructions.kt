/*
 * Suspends the calling coroutine for the interactor's
 * preRecordingInstructionsReadingTimeMilisseconds value, converted to Long.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import kotlinx.coroutines.delay

internal suspend fun LivenessCaptureViewModel.awaitPreRecordingInstructions() {
    delay(livenessInteractor.preRecordingInstructionsReadingTimeMilisseconds.toLong())
}
