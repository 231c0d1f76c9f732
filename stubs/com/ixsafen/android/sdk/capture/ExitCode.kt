// Stands in for the identity-verification workflow SDK's exit code (com.ixsafen.android.sdk.capture.ExitCode),
// which the bundled copy under src/main/java lacks and the registry doesn't serve: why the user
// left the workflow without finishing it (see com.ixsafen.workflow.IxsafenWorkflow).
package com.ixsafen.android.sdk.capture

enum class ExitCode {
    /** The user closed the workflow screen. */
    USER_LEFT_ACTIVITY
}
