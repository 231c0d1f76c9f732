/*
 * Suspends the caller while feeding viewModel.captureResult into a CaptureResultCollector.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal suspend fun DocumentCaptureFragment.collectCaptureResult() = viewModel
        .captureResult
        .collect(CaptureResultCollector(this))
