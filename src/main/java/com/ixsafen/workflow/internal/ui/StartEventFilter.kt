/*
 * Rx predicate that is true only for FlowEvent.Idle values; every other value is filtered out.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object StartEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.Idle
    }
}
