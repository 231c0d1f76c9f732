/*
 * Rx predicate that accepts any value and passes only FlowEvent.FragmentResult.MotionAvcResult
 * instances, dropping everything else.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import flow.FlowEvent

internal object AvcHostResultFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is FlowEvent.FragmentResult.MotionAvcResult
}
