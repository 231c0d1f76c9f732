package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Despite the name, this passes FlowEvent.Ready; UntilCancelMapper relies on it as its stop
 * signal.
 */
object CancelEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.Ready
    }
}
