/*
 * Rx predicate that accepts any value and passes only FlowEvent.FragmentResult.DocumentCaptured
 * events.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

internal object DocumentCaptureEventFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.FragmentResult.DocumentCaptured
}
