/*
 * Closed set of one-shot actions the home screen can emit, each naming a screen to open; some
 * carry the MfaSource the target flow needs.
 */
package com.alsaria.zap.home

sealed class HomeEffect {
    data object ShowNotification : HomeEffect()

    data class ShowProfile(val mfaProfile: MfaSource.Profile) : HomeEffect()

    data class ShowSecurity(val mfaSecurity: MfaSource.Security) : HomeEffect()

    data object ShowPreference : HomeEffect()

    data object ShowDuitNowQr : HomeEffect()

    data object ShowDuitNowP2P : HomeEffect()

    data class ShowLinkTrustedDevice(val mfaSource: MfaSource) : HomeEffect()
}
