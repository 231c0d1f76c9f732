package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Accepts any FlowEvent.FragmentResult, the same test as ScreenEventFilter.
 */
object EventTypeFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult
    }
}
