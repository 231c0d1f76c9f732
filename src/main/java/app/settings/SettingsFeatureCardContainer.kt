/*
 * Wraps a list of feature cards as one settings item, visible by default.
 */
package app.settings

data class SettingsFeatureCardContainer(
    val cards: List<SettingsFeatureCard> = listOf(),
    override val isVisible: Boolean = true
) : VisibleItem
