/*
 * Error callback for liveness capture: logs the exception type, message and stack trace, records a
 * livenessError analytics event with the message, then asks the client to fall back with
 * SCANNING_ERROR.
 */
package ixrerex.liveness

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.sdk.enums.IxrerexFallbackReason

internal class LivenessErrorHandler(private val client: LivenessExtractionClient) : (Exception) -> Unit {
    override fun invoke(cause: Exception) {
        Log.e("LivenessExtractionClient", "Liveness error: ${cause::class.simpleName} | ${cause.message}")
        Log.printStackTrace(cause)
        MetaInfo().apply {
            put("message", cause.message)
            Analytics.add(MobileEvents.misc("livenessError", this))
        }
        client.triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
    }
}
