/*
 * A subtitle row whose text may be null and defaults to none.
 */
package app.settings

data class SettingsSubtitle(
    val text: String? = null,
    override val isVisible: Boolean = true
) : VisibleItem
