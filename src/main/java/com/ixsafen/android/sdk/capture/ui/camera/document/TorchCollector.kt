/*
 * Passes each emitted boolean unchanged to the fragment's enableTorch, true and false alike.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.flow.FlowCollector

internal class TorchCollector(
    private val fragment: DocumentCaptureFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = fragment.enableTorch(value)
}
