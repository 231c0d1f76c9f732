/*
 * Holds the settings and campaigns for the multiple next-best-action section.
 */
package app.dashboard.home

import com.alsaria.zap.model.experience.NextBestActionContent

data class MultiNBARule(
    val isSettingEnabled: Boolean = false,
    val title: HashMap<String, String>? = null,
    val campaigns: List<NextBestActionContent> = emptyList(),
    val isPreferenceEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isNewDisplayEnabled: Boolean = false,
) {
    /**
     * Ignores isLoading, title and isNewDisplayEnabled, so a rule that is still loading but has
     * campaigns can already display.
     */
    val shouldDisplay: Boolean
        get() = isSettingEnabled && campaigns.isNotEmpty() && isPreferenceEnabled
}
