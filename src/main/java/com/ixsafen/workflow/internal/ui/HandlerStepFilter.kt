package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

/**
 * Passes only WorkflowStep.HandlerStep values; other steps are rejected.
 */
object HandlerStepFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is WorkflowStep.HandlerStep
    }
}
