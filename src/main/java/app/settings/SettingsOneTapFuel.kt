/*
 * Describes a one-tap fuel settings row by string resources, plus enabled, divider and maintenance
 * flags.
 */
package app.settings

import androidx.annotation.StringRes

data class SettingsOneTapFuel(
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    val enabled: Boolean = false,
    val hasTopDivider: Boolean = false,
    val isMaintenance: Boolean = false,
    override val isVisible: Boolean = true
) : VisibleItem
