/*
 * Routes each valid-capture event to one of two fragment calls, chosen by its isValid result.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.flow.FlowCollector

internal class ValidCaptureCollector(
    private val fragment: DocumentCaptureFragment
) : FlowCollector<DocumentCaptureViewModel.ValidCaptureEvent> {
    override suspend fun emit(value: DocumentCaptureViewModel.ValidCaptureEvent) {
        // Valid events call setConfirmationButtons(false); the rest go to onCaptureDiscarded.
        if (value.isValid()) {
            fragment.setConfirmationButtons(false)
        } else {
            fragment.onCaptureDiscarded()
        }
    }
}
