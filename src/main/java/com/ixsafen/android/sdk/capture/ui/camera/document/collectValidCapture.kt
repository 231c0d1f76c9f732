/*
 * Suspends the caller while viewModel.validCaptureFlow events go through a ValidCaptureCollector.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal suspend fun DocumentCaptureFragment.collectValidCapture() = viewModel
        .validCaptureFlow
        .collect(ValidCaptureCollector(this))
