package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

/**
 * Passes only WorkflowStep.ExitStep values; all other steps are rejected.
 */
object WorkflowStepFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is WorkflowStep.ExitStep
    }
}
