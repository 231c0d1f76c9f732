/*
 * True only when enabled is set and version is non-null and not above 1.196.1 by AppVersion
 * ordering.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.AppVersion

private suspend fun isAppVersionSupported(enabled: Boolean, version: String?) =
    version != null && enabled && AppVersion("1.196.1") >= AppVersion(version)
