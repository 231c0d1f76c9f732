package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Accepts any FlowEvent.FragmentResult subtype; every other event type is dropped.
 */
object ScreenEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult
    }
}
