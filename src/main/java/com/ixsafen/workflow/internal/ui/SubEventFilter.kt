package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import flow.FlowEvent

/**
 * Passes only SelfieCaptured results; other fragment results are rejected.
 */
object SubEventFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is FlowEvent.FragmentResult.SelfieCaptured
    }
}
