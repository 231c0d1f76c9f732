/*
 * Carries an enabled flag and a top-divider flag, both false by default.
 */
package app.settings

data class SettingsLockAccount(
    val title: Int,
    val description: Int? = null,
    val enabled: Boolean = false,
    val hasTopDivider: Boolean = false,
    override val isVisible: Boolean = true,
) : VisibleItem
