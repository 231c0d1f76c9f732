package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.CoroutineScope

/** A suspending block that collects the [DocumentCaptureViewModel.shouldHideOverlay]
 *  flow and hides overlays when signaled by the view model.
 */
internal class ShouldHideOverlayObserver(
    private val fragment: DocumentCaptureFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collecting suspends until the calling scope is cancelled, so overlays keep hiding for as
     * long as that scope lives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.shouldHideOverlay.collect(ShouldHideOverlayCollector(fragment))
    }
}
