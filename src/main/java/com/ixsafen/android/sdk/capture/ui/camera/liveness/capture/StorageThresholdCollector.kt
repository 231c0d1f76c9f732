/*
 * Reacts to any emitted Long by setting storageThresholdReachedLiveData to true on the view model.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import kotlinx.coroutines.flow.FlowCollector

internal class StorageThresholdCollector(private val viewModel: LivenessCaptureViewModel):
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
       // The emitted value is ignored, so every emission, whatever its size, marks the threshold
       // as reached.
       viewModel.storageThresholdReachedLiveData.value = true
    }

}
