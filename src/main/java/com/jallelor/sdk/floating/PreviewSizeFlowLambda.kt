/*
 * Pushes a preview size, then the camera's focal length wrapped in a FocalLengthCommand, into two
 * flows owned by a PreviewScope, in that order.
 */
package com.jallelor.sdk.floating

import android.util.Size
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.events.FocalLengthCommand
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope

internal class PreviewSizeFlowLambda(private val flowOwner: PreviewScope, private val size: Size, private val camera: CameraHandle) {
    suspend fun invoke(
        s: CoroutineScope
    ) {
        // Result is not used
        val stamp: String = logTag(s)
        flowOwner.sizeFlow.emit(this@PreviewSizeFlowLambda.size)
        // Runs only after the size emit has returned, so collectors of the focal length flow see
        // it after the size; the focal length is converted to Float before wrapping.
        flowOwner.focalLengthFlow.emit(FocalLengthCommand(this@PreviewSizeFlowLambda.camera.focalLength().toFloat()))
    }
}
