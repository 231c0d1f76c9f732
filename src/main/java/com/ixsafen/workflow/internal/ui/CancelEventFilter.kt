/*
 * Rx predicate that passes only FlowEvent.Ready values and rejects every other object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object CancelEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.Ready
    }
}
