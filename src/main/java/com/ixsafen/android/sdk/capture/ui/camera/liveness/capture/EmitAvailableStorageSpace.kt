/*
 * Emits the interactor's availableStorageSpace once per second in an endless loop. The flow never
 * completes, so it only stops when the collecting coroutine is cancelled.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.emitAvailableStorageSpace(viewModel: LivenessCaptureViewModel) {
    while (true) {
        // The property is read again on each pass, so every emission reflects the current value.
        emit(viewModel.livenessInteractor.availableStorageSpace)
        delay(1000L)
    }
}
