package com.ixsafen.workflow.internal.workflow

/**
 * A step of the verification workflow that the workflow screen runs next: a capture task, a
 * processing or retry step, a handler step or the exit.
 */
sealed class WorkflowStep {
    class CaptureStep : WorkflowStep()

    class CaptureTask : WorkflowStep()

    class DocumentTask : WorkflowStep()

    class MotionTask : WorkflowStep()

    class PoaTask : WorkflowStep()

    class ProcessingTask : WorkflowStep()

    class RetryTask : WorkflowStep()

    class RetryOther : WorkflowStep()

    class RetryOutcomeTask : WorkflowStep()

    class HandlerStep : WorkflowStep()

    class ExitStep : WorkflowStep()
}
