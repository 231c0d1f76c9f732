/*
 * Logs glare detector failures at error level with the throwable attached.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal suspend fun logGlareDetectorError(error: Throwable) {
    Timber.e(error, "Error on glare detector")
}
