// Stands in for the identity-verification workflow SDK's entry point (com.ixsafen.workflow.IxsafenWorkflow),
// which the bundled copy under src/main/java lacks (it holds the workflow's inner pieces, not its
// entry point or host screen) and the registry doesn't serve: it packs a WorkflowConfig into the
// intent that starts the workflow screen and reads that screen's result back into a
// ResultListener. No workflow screen is installed here, so no activity answers the intent.
package com.ixsafen.workflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.capture.ExitCode

class IxsafenWorkflow private constructor(private val context: Context) {

    fun createIntent(config: WorkflowConfig): Intent =
        Intent(ACTION_START_WORKFLOW)
            .setPackage(context.packageName)
            .putExtra(EXTRA_SDK_TOKEN, config.sdkToken)
            .putExtra(EXTRA_WORKFLOW_RUN_ID, config.workflowRunId)
            .putExtra(EXTRA_LOCALE, config.locale?.toLanguageTag())
            .putExtra(EXTRA_THEME, config.theme?.name)

    /**
     * An exception that the workflow screen put in its result wins over the result code; a
     * result other than RESULT_OK without one means the user left.
     */
    fun handleActivityResult(resultCode: Int, intent: Intent?, resultListener: ResultListener) {
        val exception = intent?.getSerializableExtra(EXTRA_EXCEPTION) as? WorkflowException
        when {
            exception != null -> resultListener.onException(exception)
            resultCode == Activity.RESULT_OK -> resultListener.onUserCompleted()
            else -> resultListener.onUserExited(ExitCode.USER_LEFT_ACTIVITY)
        }
    }

    interface ResultListener {
        fun onUserCompleted()

        fun onUserExited(exitCode: ExitCode)

        fun onException(exception: WorkflowException)
    }

    /** Why a workflow failed. */
    sealed class WorkflowException(message: String, cause: Throwable?) : Exception(message, cause) {
        /** The service no longer supports this SDK version. */
        class WorkflowInsufficientVersionException(message: String) : WorkflowException(message, null)

        /** The service answered with an error. */
        class WorkflowHttpException(message: String, cause: Throwable) : WorkflowException(message, cause)

        class WorkflowUnknownException(message: String, cause: Throwable) : WorkflowException(message, cause)
    }

    companion object {
        private const val ACTION_START_WORKFLOW = "com.ixsafen.workflow.START"
        private const val EXTRA_SDK_TOKEN = "sdk_token"
        private const val EXTRA_WORKFLOW_RUN_ID = "workflow_run_id"
        private const val EXTRA_LOCALE = "locale"
        private const val EXTRA_THEME = "theme"
        private const val EXTRA_EXCEPTION = "exception"

        fun create(context: Context): IxsafenWorkflow = IxsafenWorkflow(context.applicationContext)
    }
}
