package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.flow.FlowCollector

/**
 * Bridges the hide-bubble flow to the fragment's post-capture validation bubble.
 */
internal class HidePostCaptureBubbleCollector(
    private val fragment: DocumentCaptureFragment
) : FlowCollector<Boolean> {
    // Any emission hides the bubble; the emitted value is ignored.
    override suspend fun emit(value: Boolean) = fragment.showPostCaptureValidationBubble(false)
}
