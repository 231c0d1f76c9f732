/*
 * Rx error consumer whose accept passes each throwable to logError, which logs a failure to listen
 * for toolbar state through Timber.e.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object ToolbarStateErrorLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Failed to listen for toolbar state")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
