package com.jallelor.sdk.floating

import android.util.Size
import com.jallelor.sdk.cameray.CameraHandle

/**
 * Does no size choosing itself; it only wraps the camera and both sizes, any of which may be null.
 */
internal class PreviewSizeJob {

    // Bundles the camera with both of its sizes.
    suspend fun selectSizePair(
        cameraHandle: CameraHandle?,
        firstSize: Size?,
        secondSize: Size?,
    ) = DebugReporter.CameraSizes(cameraHandle, firstSize, secondSize)

}
