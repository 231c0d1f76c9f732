/*
 * Rx predicate that passes only WorkflowStep.PoaTask instances and drops any other value.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

internal object PoaTaskFilter : Predicate<Any> {
    override fun test(actualValue: Any) = actualValue is WorkflowStep.PoaTask
}
