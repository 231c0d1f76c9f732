package com.ixsafen.android.sdk.capture.ui.camera.document

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
internal suspend fun DocumentCaptureFragment.collectApplyValidations() = viewModel
        .applyValidationsFlow
        .collect(ApplyValidationsCollector(this))
