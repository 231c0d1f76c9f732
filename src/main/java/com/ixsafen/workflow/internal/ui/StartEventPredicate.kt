/*
 * Rx predicate that accepts FlowEvent.Idle instances and rejects any other object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object StartEventPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.Idle
    }
}
