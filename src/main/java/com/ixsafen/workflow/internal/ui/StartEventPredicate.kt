package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Passes only FlowEvent.Idle, the same test as StartEventFilter.
 */
object StartEventPredicate : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.Idle
    }
}
