/*
 * Holds the text shown in one settings row: a title and an optional description as string resource
 * ids, a value string, and the clickable and divider flags. isVisible comes from VisibleItem, and
 * the other fields are private behind plain getters.
 */
package app.settings

import androidx.annotation.StringRes

data class SettingsText(
    @StringRes private val title: Int,
    @StringRes private val description: Int? = null,
    private val value: String = "",
    override val isVisible: Boolean = true,
    private val isClickable: Boolean = true,
    private val hasDivider: Boolean = true
) : VisibleItem {
    fun getDescription(): Int? {
        return description
    }

    fun isClickable(): Boolean {
        return isClickable
    }

    fun getHasDivider() = hasDivider

    fun getTitle() = title

    fun getValue() = value
}
