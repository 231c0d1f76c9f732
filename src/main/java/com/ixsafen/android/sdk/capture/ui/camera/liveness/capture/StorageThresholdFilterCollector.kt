/*
 * Decorates a downstream collector so it only receives storage values below the configured
 * outOfStorageThreshold.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import kotlinx.coroutines.flow.FlowCollector

class StorageThresholdFilterCollector(
    private val collector: FlowCollector<Long>,
    private val videoCaptureConfig: VideoCaptureConfig
): FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // The comparison is strict: with a threshold of 100, 99 is forwarded but 100 is dropped.
        if (value < videoCaptureConfig.outOfStorageThreshold) {
            collector.emit(value)
        }
    }
}
