/*
 * Waits for the bubble's reading time, then switches the bubble to the SOFT_LOCK state.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.validation.IxsafenCaptureValidationBubble
import kotlinx.coroutines.delay

internal class ManualFallbackDelay(
    private val bubble: IxsafenCaptureValidationBubble
) {

    suspend fun run() {
        // If the calling coroutine is cancelled during this delay, the state change never happens.
        delay(bubble.readingTimeMilliseconds())
        bubble.state = IxsafenCaptureValidationBubble.State.SOFT_LOCK
    }
}
