/*
 * Declares an analytics tracker that reports events by AdjustEventToken and exposes its
 * attribution as AdjustParams.
 */
package analytics.adjust

import android.net.Uri
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken

interface AnalyticsTracker {
    fun start()

    fun getParams(): AdjustParams

    fun trackEvent(event: AdjustEventToken)

    fun handleDeepLink(data: Uri)

    /**
     * Callers that omit the flag pass true, not null.
     */
    fun setupUserProperties(isTrackBraze: Boolean? = true)

    fun reset()
}
