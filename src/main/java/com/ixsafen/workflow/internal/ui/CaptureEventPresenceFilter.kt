/*
 * Rx predicate that is true only for FlowEvent.OnActivityResult instances and false for any other
 * value.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object CaptureEventPresenceFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.OnActivityResult
    }
}
