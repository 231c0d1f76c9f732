/*
 * A toggle row wrapping a SettingsLabel, keeping the checked state and whether the switch can be
 * used as separate flags.
 */
package app.settings

data class SettingsSwitcher(
    val data: SettingsLabel,
    val isChecked: Boolean = false,
    val isSwitchEnabled: Boolean = true,
    val hasTopDivider: Boolean = false,
    override val isVisible: Boolean = true,
) : VisibleItem
