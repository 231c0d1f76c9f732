/*
 * Closed set of language, theme and service choices, each with a string resource title.
 */
package app.settings

import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * Being sealed, a when over these options can be exhaustive, so adding an option makes every such
 * when handle it.
 */
sealed class SettingsOption(@StringRes val title: Int, @StringRes val description: Int? = null) {
    // Language Selection
    data object LanguageEN : SettingsOption(R.string.settings_chooser_en)
    data object LanguageMS : SettingsOption(R.string.settings_chooser_ms)
    data object LanguageZH : SettingsOption(R.string.settings_chooser_zh)
    data object LanguageTA : SettingsOption(R.string.settings_chooser_ta)
    data object LanguageTW : SettingsOption(R.string.settings_chooser_tw)

    // Theme Selection
    data object ThemeDark : SettingsOption(R.string.settings_theme_dark)
    data object ThemeLight : SettingsOption(R.string.settings_theme_light)
    /**
     * Only this option sets a description; every other option leaves it null.
     */
    data object ThemeSystemDefault : SettingsOption(
        title = R.string.settings_theme_default,
        description = R.string.settings_theme_default_description
    )

    // Service Selection
    data object ServiceHMS : SettingsOption(R.string.settings_service_hms)
    data object ServiceGMS : SettingsOption(R.string.settings_service_gms)
}
