package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Passes only FaceLivenessCaptured results; other fragment results are rejected.
 */
object LivenessEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult.FaceLivenessCaptured
    }
}
