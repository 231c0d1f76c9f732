// Stands in for the identity-verification workflow SDK's config (com.ixsafen.workflow.WorkflowConfig),
// which the bundled copy under src/main/java lacks and the registry doesn't serve: the SDK token
// and workflow run that a workflow starts for, with the locale, theme and analytics listener the
// app sets through the builder.
package com.ixsafen.workflow

import com.ixsafen.android.sdk.capture.IxsafenTheme
import com.ixsafen.android.sdk.capture.analytics.IxsafenAnalyticsEventListener
import java.util.Locale

class WorkflowConfig private constructor(
    val sdkToken: String,
    val workflowRunId: String,
    val locale: Locale?,
    val analyticsEventListener: IxsafenAnalyticsEventListener?,
    val theme: IxsafenTheme?,
) {

    class Builder(private val sdkToken: String, private val workflowRunId: String) {
        private var locale: Locale? = null
        private var analyticsEventListener: IxsafenAnalyticsEventListener? = null
        private var theme: IxsafenTheme? = null

        fun withLocale(locale: Locale): Builder = apply { this.locale = locale }

        fun withAnalyticsEventListener(listener: IxsafenAnalyticsEventListener): Builder =
            apply { analyticsEventListener = listener }

        fun withTheme(theme: IxsafenTheme): Builder = apply { this.theme = theme }

        fun build(): WorkflowConfig =
            WorkflowConfig(sdkToken, workflowRunId, locale, analyticsEventListener, theme)
    }
}
