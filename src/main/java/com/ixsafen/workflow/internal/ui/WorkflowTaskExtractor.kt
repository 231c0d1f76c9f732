/*
 * Rx mapping function that pulls the WorkflowStep held by a CircleMemberViewState.ModelEvent, so
 * the filters can then match on step type.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Function
import com.ixsafen.workflow.internal.workflow.WorkflowStep
import flow.CircleMemberViewState

internal object WorkflowTaskExtractor : Function<CircleMemberViewState.ModelEvent, WorkflowStep> {

    override fun apply(actualValue: CircleMemberViewState.ModelEvent): WorkflowStep =
        extractTask(actualValue)

    /**
     * Returns the event's task property without inspecting or changing it.
     */
    fun extractTask(actualValue: CircleMemberViewState.ModelEvent): WorkflowStep = actualValue.task
}
