package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Accepts only document-captured fragment results.
 */
internal object DocumentCaptureEventFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.FragmentResult.DocumentCaptured
}
