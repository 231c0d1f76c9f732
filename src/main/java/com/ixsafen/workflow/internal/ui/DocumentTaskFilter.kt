/*
 * Rx predicate that passes only WorkflowStep.DocumentTask instances and drops any other value.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

internal object DocumentTaskFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is WorkflowStep.DocumentTask
}
