package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

/**
 * Accepts only proof of address tasks; every other value is dropped.
 */
internal object PoaTaskFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is WorkflowStep.PoaTask
}
