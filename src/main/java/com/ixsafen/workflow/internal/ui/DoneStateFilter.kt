package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import app.capture.state.UploadState

/**
 * Passes only UploadState.Done; every other upload state is rejected.
 */
object DoneStateFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is UploadState.Done
    }
}
