package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.AppVersion

private suspend fun isAppVersionSupported(
    isZapPayEnabled: Boolean,
    appVersion: String?,
): Boolean {
    // Without a known version the check fails outright.
    if (appVersion == null) return false

    // True when the given version is at most 1.148.3.
    return isZapPayEnabled &&
        AppVersion("1.148.3") >= AppVersion(appVersion)
}
