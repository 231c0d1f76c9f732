package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Accepts only activity-result events, the ones that carry a capture result.
 */
internal object CaptureResultEventFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.OnActivityResult
}
