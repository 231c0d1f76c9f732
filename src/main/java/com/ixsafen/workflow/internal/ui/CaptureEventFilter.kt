package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Passes only FlowEvent.OnActivityResult events.
 */
object CaptureEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.OnActivityResult
    }
}
