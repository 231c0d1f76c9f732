package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import kotlinx.coroutines.delay

/**
 * Shows the liveness control button, announcing it for accessibility, once [delayTime] has passed.
 */
internal suspend fun LivenessCaptureFragment.showLivenessControlButtonAfterDelay(delayTime: Long) {
    // Cancellation during the wait skips showing the button; a zero or negative delayTime shows it
    // at once.
    delay(delayTime)
    showLivenessControlButtonWithAccessibilityEvent()
}
