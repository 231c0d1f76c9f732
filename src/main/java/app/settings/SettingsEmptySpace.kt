/*
 * Visible spacer whose size defaults to 8 dp converted to pixels.
 */
package app.settings

import com.alsaria.zap.utils.dpToPx

data class SettingsEmptySpace(
    val spaceInPx: Int = 8.dpToPx(),
    override val isVisible: Boolean = true
) : VisibleItem
