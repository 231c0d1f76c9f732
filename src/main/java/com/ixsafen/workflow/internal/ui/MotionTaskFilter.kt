package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

/**
 * Accepts only Motion tasks; every other value is dropped.
 */
internal object MotionTaskFilter : ValuePredicate<Any> {
    override fun test(actualValue: Any) = actualValue is WorkflowStep.MotionTask
}
