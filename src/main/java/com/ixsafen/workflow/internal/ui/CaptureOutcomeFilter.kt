/*
 * Rx predicate that passes only UploadState.Failure values; any other value is dropped.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import app.capture.state.UploadState

internal object CaptureOutcomeFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is UploadState.Failure
}
