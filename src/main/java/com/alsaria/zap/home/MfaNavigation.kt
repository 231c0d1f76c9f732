package com.alsaria.zap.home

/**
 * Where the MFA check sends the user: the screen of a trusted device's source, or the trusted-device
 * setup when the current device is not trusted.
 */
sealed class MfaNavigation {
    data class Profile(val mfaSource: MfaSource.Profile) : MfaNavigation()

    data class Security(val mfaSource: MfaSource.Security) : MfaNavigation()

    data object Preference : MfaNavigation()

    data object Notification : MfaNavigation()

    data class Setup(val mfaSource: MfaSource) : MfaNavigation()
}
