package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Passes only FlowEvent.Idle, the same test as StartEventPredicate.
 */
object StartEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.Idle
    }
}
