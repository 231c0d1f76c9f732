package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Passes only HostedWebResult events; other fragment results are rejected.
 */
object HostedWebEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult.HostedWebResult
    }
}
