/*
 * Maps each MfaSource case to a fixed display label. Because the when has no else branch, every
 * case must be listed for it to compile.
 */
package com.alsaria.zap.home

fun MfaSource.toLabel(): String {
    return when (this) {
        is MfaSource.DuitNowP2P -> "DuitNow P2P"
        is MfaSource.DuitNowQr -> "DuitNow QR"
        MfaSource.DuitNowTransfer -> "DuitNow Transfer"
        MfaSource.Notification -> "Notification"
        MfaSource.Preference -> "Preferences"
        is MfaSource.Profile -> "Personal information"
        is MfaSource.Security -> "Security"
    }
}
