/*
 * Banner row with mutable checked state, hidden by default.
 */
package app.settings

data class SettingsBanner(
    val data: SettingsBannerData,
    var isChecked: Boolean = false,
    override val isVisible: Boolean = false
) : VisibleItem
