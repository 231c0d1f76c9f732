package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * True only for Motion AVC fragment results; any other value is rejected.
 */
internal object AvcHostResultFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.FragmentResult.MotionAvcResult
}
