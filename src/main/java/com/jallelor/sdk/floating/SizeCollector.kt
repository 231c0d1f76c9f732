/*
 * Stores each emitted size on the owning session, then updates the session's preview renderer, if
 * one is set, with its preview state.
 */
package com.jallelor.sdk.floating

import android.util.Size
import kotlinx.coroutines.flow.FlowCollector

internal class SizeCollector(
    private val owner: CameraSession
) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
        owner.previewSize = value
        owner.previewRenderer?.update(owner.previewState)
    }
}
