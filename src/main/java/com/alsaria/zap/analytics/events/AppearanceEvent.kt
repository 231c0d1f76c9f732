/*
 * Models appearance-settings analytics events as a sealed hierarchy; every event keeps trackBraze
 * false, so isEnabled is false for all four.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

// Appearance Settings
sealed class AppearanceEvent(
    override val name: String,
    override val properties: Map<String, Any?> = mapOf(), // Initialize with an empty map
    private val trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    data object AppearanceView : AppearanceEvent("app_settings_appearance_view")
    /**
     * The three theme choices share one event name and differ only in the theme property value.
     */
    data object AppearanceSetThemeLight : AppearanceEvent("app_settings_appearance_set", mapOf("theme" to "light"))
    data object AppearanceSetThemeDark : AppearanceEvent("app_settings_appearance_set", mapOf("theme" to "dark"))
    data object AppearanceSetThemeSystemDefault : AppearanceEvent("app_settings_appearance_set", mapOf("theme" to "system_default"))

    companion object
}
