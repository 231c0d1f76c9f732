/*
 * Builds the appearance settings list: one theme section header followed by three checkers, each
 * checked only when selectedTheme equals its code. The screen keeps no state of its own, and every
 * item click is passed unchanged to onThemeClick.
 */
package appearance

import androidx.compose.runtime.Composable
import com.alsaria.zap.R
import app.settings.SettingsSection
import app.settings.SettingsChecker
import app.settings.SettingsOption
import app.settings.VisibleItem
import com.alsaria.zap.ui.screen.SettingsScreen

@Composable
fun AppearanceScreen(
    selectedTheme: Int = -1,
    onBackClick: () -> Unit = {},
    onThemeClick: (VisibleItem) -> Unit = {},
) {
    // Because the three comparisons exclude each other, at most one row is checked, and any value
    // other than 1, 2 or -1 leaves all three unchecked.
    SettingsScreen(
        title = R.string.settings_appearance,
        // Theme values: 1 = light, 2 = dark, -1 = system default
        items = listOf(
            SettingsSection(R.string.appearance_theme),
            SettingsChecker(SettingsOption.ThemeLight, selectedTheme == 1),
            SettingsChecker(SettingsOption.ThemeDark, selectedTheme == 2),
            SettingsChecker(
                SettingsOption.ThemeSystemDefault,
                selectedTheme == -1
            )
        ),
        onBackClick = onBackClick,
        onItemClick = onThemeClick
    )
}
