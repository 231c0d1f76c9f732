/*
 * Rx predicate that is true only for UploadState.Initial; other upload states and unrelated
 * objects fail.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import app.capture.state.UploadState

object CaptureStateFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is UploadState.Initial
    }
}
