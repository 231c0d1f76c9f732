/*
 * A subsection label held as plain text that may draw a divider below it.
 */
package app.settings

data class SettingsSubsection(
    val section: String,
    val hasBottomDivider: Boolean = false,
    override val isVisible: Boolean = true
) : VisibleItem
