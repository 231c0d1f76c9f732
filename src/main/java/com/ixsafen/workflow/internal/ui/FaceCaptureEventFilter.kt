/*
 * Rx predicate that passes any FlowEvent.FragmentResult instance, whatever its subtype, and drops
 * other values.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

internal object FaceCaptureEventFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.FragmentResult
}
