package app.settings

/**
 * Wraps a SettingsItem with visibility, isNew and two divider flags; only data lacks a default.
 */
data class SettingsMenu(
    val data: SettingsItem,
    override val isVisible: Boolean = true,
    val isNew: Boolean = false,
    val hasTopDivider: Boolean = false,
    val hasLongerDivider: Boolean = false
) : VisibleItem
