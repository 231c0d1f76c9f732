/*
 * A settings section header known only by a string resource id.
 */
package app.settings

import androidx.annotation.StringRes

data class SettingsSection(
    @StringRes val title: Int,
    override val isVisible: Boolean = true
) : VisibleItem
