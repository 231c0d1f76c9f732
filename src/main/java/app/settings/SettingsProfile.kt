/*
 * Carries a profile row's name, two eKYC status flags and an optional DuitNow account number.
 */
package app.settings

data class SettingsProfile(
    val name: String,
    val isEkycActive: Boolean = false,
    val isEkycSuccess: Boolean = false,
    val duitNowAccountNumber: String? = null,
    override val isVisible: Boolean = true
) : VisibleItem
