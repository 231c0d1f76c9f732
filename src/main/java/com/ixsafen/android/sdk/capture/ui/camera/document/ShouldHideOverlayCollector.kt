package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.flow.FlowCollector

/** A [FlowCollector] that collects the boolean value from a shared flow
 *  and hides the document overlay on every emission, whatever the value.
 */
internal class ShouldHideOverlayCollector(
    private val fragment: DocumentCaptureFragment
) : FlowCollector<Boolean> {

    /**
     * The value is ignored, so an emission of false hides the overlay just as true does.
     */
    override suspend fun emit(shouldHideOverlay: Boolean) {
        fragment.hideDocumentOverlay()
    }
}
