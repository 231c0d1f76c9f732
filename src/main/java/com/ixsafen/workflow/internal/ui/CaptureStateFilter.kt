package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import app.capture.state.UploadState

/**
 * Passes only UploadState.Initial; every later upload state is rejected.
 */
object CaptureStateFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is UploadState.Initial
    }
}
