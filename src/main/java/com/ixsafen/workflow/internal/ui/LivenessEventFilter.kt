/*
 * Rx predicate that keeps only FaceLivenessCaptured fragment results and drops every other event
 * or object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

object LivenessEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult.FaceLivenessCaptured
    }
}
