/*
 * Returns true only when enabled and a non-null app version compares at or below the fixed
 * threshold.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.AppVersion

internal object AppVersionCheckFunction {
    suspend fun invokeTyped(enabled: Boolean, appVersion: String?): Boolean =
        appVersion != null && enabled &&
            AppVersion(TopupAppVersionThreshold) >=
            AppVersion(appVersion)
}

private const val TopupAppVersionThreshold = "1.196.1"
