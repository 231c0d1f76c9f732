/*
 * Rx predicate that passes FlowEvent.FragmentResult and any of its subtypes and rejects other
 * values.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object EventTypeFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult
    }
}
