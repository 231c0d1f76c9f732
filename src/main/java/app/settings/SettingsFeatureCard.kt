/*
 * Card data that is not a VisibleItem; disabled unless isEnabled is set.
 */
package app.settings

import com.alsaria.zap.model.launchdarkly.MultilingualText

data class SettingsFeatureCard(
    val title: MultilingualText? = null,
    val backgroundColor: String? = null,
    val imageUrl: String? = null,
    val deeplinkUrl: String? = null,
    val isEnabled: Boolean = false
)
