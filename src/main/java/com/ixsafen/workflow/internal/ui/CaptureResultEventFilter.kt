/*
 * Rx predicate that accepts any value and passes only FlowEvent.OnActivityResult events.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

internal object CaptureResultEventFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.OnActivityResult
}
