/*
 * Suspends the caller while feeding viewModel.errorDescriptorFlow into an
 * ErrorDescriptorCollector.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal suspend fun DocumentCaptureFragment.collectErrorDescriptor() {
    viewModel.errorDescriptorFlow
        .collect(ErrorDescriptorCollector(this))
}
