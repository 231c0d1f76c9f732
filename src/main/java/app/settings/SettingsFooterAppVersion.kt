/*
 * Describes footer text, empty by default, with a gravity that bitwise-combines horizontal and
 * vertical centering.
 */
package app.settings

import android.view.Gravity

data class SettingsFooterAppVersion(
    val text: String = "",
    val gravity: Int = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL),
    override val isVisible: Boolean = true
) : VisibleItem
