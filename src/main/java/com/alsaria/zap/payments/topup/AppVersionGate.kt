/*
 * Returns true only when the flag is enabled and a non-null version compares at or below the fixed
 * ceiling version.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.AppVersion

object AppVersionGate {
    private const val MAX_VERSION = "1.148.3"

    suspend fun checkVersion(
        enabled: Boolean,
        version: String?,
    ): Boolean {
        if (version == null) return false
        if (!enabled) return false
        return AppVersion(MAX_VERSION).compareTo(AppVersion(version)) >= 0
    }
}
