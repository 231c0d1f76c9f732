/*
 * Logs a failed storage calculation at error level, including the throwable and its message.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal fun logAvailableStorageError(e: Throwable) {
    Timber.e(e, "Error on available storage calculation: ${e.message}")
}
