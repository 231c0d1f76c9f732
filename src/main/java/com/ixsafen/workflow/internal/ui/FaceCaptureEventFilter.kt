package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Accepts any fragment result, not only face captures, since it checks the base type.
 */
internal object FaceCaptureEventFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.FragmentResult
}
