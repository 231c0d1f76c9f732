/*
 * Rx error consumer that logs each throwable through Timber.e with a toolbar-state-change message;
 * accept only delegates to logError.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object ToolbarStateChangeErrorLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error during handling changing toolbar state")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
