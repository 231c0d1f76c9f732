/*
 * Handles face detection failure by logging it at info level and setting
 * livenessControlButtonLiveData to true.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal fun LivenessCaptureViewModel.logFaceDetectionError(e: Throwable) {
    Timber.i(e, "Error on getting the face detection results: ${e.message}")
    livenessControlButtonLiveData.value = true
}
