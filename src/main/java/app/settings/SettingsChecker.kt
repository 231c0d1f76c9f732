/*
 * Option row; isSelected stays null until set, visible by default.
 */
package app.settings

data class SettingsChecker(
    val data: SettingsOption,
    var isSelected: Boolean? = null,
    override val isVisible: Boolean = true,
    val hasTopDivider: Boolean = false,
) : VisibleItem
