/*
 * Reports the device advertising ID and its limit-ad-tracking flag to the analytics manager, but
 * only when either value differs from what was stored after the last report. Both lookups run on
 * the IO dispatcher and turn any exception into null. syncAdvertisingId stops without reporting or
 * storing if either lookup returns null.
 */
package app.advertising

import android.content.Context
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.norvevik.g.adsidentifier.AdvertisingIdClient

class AdsIdentifier(
    val context: Context,
    private val analyticManager: AnalyticManager,
    private val preferenceManager: PreferenceManager,
) {


    suspend fun fetchAdvertisingId(): String? = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun isAdTrackingLimited(): Boolean? = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
        } catch (e: Exception) {
            null
        }
    }

    suspend fun syncAdvertisingId() {
        val newId = fetchAdvertisingId() ?: return
        val isLimitEnabled = isAdTrackingLimited() ?: return
        val lastId = preferenceManager.getString("KEY_LAST_ADS_ID")
        val lastLimitEnabled = preferenceManager.getBoolean(
            "KEY_LAST_IS_LIMIT_ADS_TRACKING_ENABLED",
            false
        )

        // The stored pair is written only after reporting, so the next call compares against the
        // values last sent.
        if (newId != lastId || isLimitEnabled != lastLimitEnabled) {
            analyticManager.setAdvertisingId(newId, isLimitEnabled)
            preferenceManager.putAsString("KEY_LAST_ADS_ID", newId)
            preferenceManager.putAsString(
                "KEY_LAST_IS_LIMIT_ADS_TRACKING_ENABLED",
                isLimitEnabled
            )
        }
    }
}
