/*
 * Visible settings item with optional multilingual title and action text.
 */
package app.settings

import com.alsaria.zap.model.launchdarkly.MultilingualText

data class SettingsDuitNowId(
    override val isVisible: Boolean = true,
    val isSetelLinked: Boolean = true,
    val title: MultilingualText? = null,
    val action: MultilingualText? = null
) : VisibleItem
