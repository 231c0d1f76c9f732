/*
 * Rx predicate that keeps only WorkflowStep.ExitStep values and discards every other step or
 * object.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

object WorkflowStepFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is WorkflowStep.ExitStep
    }
}
