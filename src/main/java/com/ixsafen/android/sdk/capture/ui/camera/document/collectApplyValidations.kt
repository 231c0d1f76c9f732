package com.ixsafen.android.sdk.capture.ui.camera.document

/**
 * Suspends until the calling coroutine is cancelled: the shared flow never completes.
 */
internal suspend fun DocumentCaptureFragment.collectApplyValidations(): Nothing = viewModel
        .applyValidationsFlow
        .collect(ApplyValidationsCollector(this))
