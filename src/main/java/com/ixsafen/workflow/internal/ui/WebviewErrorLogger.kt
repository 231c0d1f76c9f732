package com.ixsafen.workflow.internal.ui

import functions.ValueConsumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Error callback for the Webview error stream; logs the throwable and does not rethrow it.
 */
private object WebviewErrorLogger : ValueConsumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Failed to listen to Webview errors")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
