/*
 * Rx error consumer that logs each throwable through Timber.e as a failure to listen to Webview
 * errors; accept simply calls logError.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object WebviewErrorLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Failed to listen to Webview errors")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
