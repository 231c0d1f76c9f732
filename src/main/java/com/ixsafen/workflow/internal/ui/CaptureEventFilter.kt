/*
 * Rx predicate that keeps FlowEvent.OnActivityResult instances, subtypes included, and drops any
 * other object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object CaptureEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.OnActivityResult
    }
}
