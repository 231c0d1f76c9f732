/*
 * A logout settings entry whose only field is its visibility, true by default.
 */
package app.settings

data class SettingsLogout(
    override val isVisible: Boolean = true
) : VisibleItem
