/*
 * Wraps an upstream Long flow so that each collection receives only values below
 * outOfStorageThreshold. It does this by passing a StorageThresholdFilterCollector to the
 * upstream.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StorageThresholdFilterFlow(
    private val upstream: Flow<Long>,
    private val videoCaptureConfig: VideoCaptureConfig
) : Flow<Long> {

    /**
     * Each call builds a new filter collector around the given collector and returns when the
     * upstream collection ends.
     */
    override suspend fun collect(collector: FlowCollector<Long>) =
        upstream.collect(
            StorageThresholdFilterCollector(collector, videoCaptureConfig)
        )
}
