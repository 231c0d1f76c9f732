/*
 * Rx predicate that is true for any FlowEvent.FragmentResult instance, subtypes included, and
 * false otherwise.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object ScreenEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult
    }
}
