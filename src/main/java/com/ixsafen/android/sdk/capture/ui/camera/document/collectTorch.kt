/*
 * Suspends the caller while feeding viewModel.shouldEnableTorch values into a TorchCollector.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal suspend fun DocumentCaptureFragment.collectTorch() = viewModel
        .shouldEnableTorch
        .collect(TorchCollector(this))
