package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

/**
 * Accepts only capture tasks; every other workflow step is dropped.
 */
internal object CaptureTaskFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is WorkflowStep.CaptureTask
}
