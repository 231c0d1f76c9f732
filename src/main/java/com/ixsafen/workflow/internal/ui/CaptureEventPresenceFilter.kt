package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Same test as CaptureEventFilter: passes only OnActivityResult events.
 */
object CaptureEventPresenceFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.OnActivityResult
    }
}
