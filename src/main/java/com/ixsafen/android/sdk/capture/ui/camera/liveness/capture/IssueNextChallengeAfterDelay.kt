package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import kotlinx.coroutines.delay

/**
 * Waits briefly after a finished challenge before asking the view model for the next one.
 */
internal suspend fun LivenessCaptureFragment.issueNextChallengeAfterDelay() {
    // delay suspends without blocking and throws if the coroutine is cancelled, so no next
    // challenge is issued after cancellation.
    delay(500L)
    viewModel.issueNextChallenge()
}
