package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

/**
 * Accepts only document tasks; every other value is dropped.
 */
internal object DocumentTaskFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is WorkflowStep.DocumentTask
}
