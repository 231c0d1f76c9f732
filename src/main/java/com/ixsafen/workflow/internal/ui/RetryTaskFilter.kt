/*
 * Rx predicate typed to WorkflowStep that treats two step kinds, RetryTask and RetryOther, as
 * retry steps.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.workflow.internal.workflow.WorkflowStep

internal object RetryTaskFilter : Predicate<WorkflowStep> {

    override fun test(actualValue: WorkflowStep) = isRetryTask(actualValue)

    /**
     * Both subtypes count, so a stream filtered here carries RetryTask and RetryOther alike; every
     * other step is dropped.
     */
    fun isRetryTask(actualValue: WorkflowStep) =
        actualValue is WorkflowStep.RetryTask || actualValue is WorkflowStep.RetryOther
}
