/*
 * Passes each emitted error descriptor to the fragment's showErrorInValidationBubble, holding no
 * state besides the fragment reference.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.errors.ErrorDescriptor
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorDescriptorCollector(
    private val fragment: DocumentCaptureFragment
) : FlowCollector<ErrorDescriptor> {
    override suspend fun emit(value: ErrorDescriptor) = fragment.showErrorInValidationBubble(value)
}
