package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import app.capture.state.UploadState

/**
 * True only for a failed upload state; success and in-progress states are rejected.
 */
internal object CaptureOutcomeFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is UploadState.Failure
}
