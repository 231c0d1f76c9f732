/*
 * Rx predicate that is true only for HostedWebResult fragment results; any other event or object
 * yields false.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object HostedWebEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult.HostedWebResult
    }
}
