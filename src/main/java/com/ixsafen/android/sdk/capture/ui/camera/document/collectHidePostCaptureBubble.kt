/*
 * Suspends the caller while each hidePostCaptureValidationBubbleFlow emission hides the
 * post-capture bubble.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal suspend fun DocumentCaptureFragment.collectHidePostCaptureBubble() {
    viewModel.hidePostCaptureValidationBubbleFlow
        .collect(HidePostCaptureBubbleCollector(this))
}
