/*
 * Renders the language settings screen by passing a fixed list of five language choices to the
 * shared settings screen, marking the entry that matches the current language as selected.
 */
package app.language

import androidx.compose.runtime.Composable
import app.settings.SettingsChecker
import app.settings.SettingsOption
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.ui.screen.SettingsScreen

@Composable
fun LanguageScreen(
  language: SettingsOption = SettingsOption.LanguageEN,
  onBack: () -> Unit = {},
  onSelect: (VisibleItem) -> Unit = {}
) {
  // The first argument is the string resource id of the screen title
  SettingsScreen(R.string.language_screen_title, listOf(
    SettingsChecker(data = SettingsOption.LanguageEN, hasTopDivider = true),
    SettingsChecker(data = SettingsOption.LanguageMS),
    SettingsChecker(data = SettingsOption.LanguageZH),
    SettingsChecker(data = SettingsOption.LanguageTW),
    SettingsChecker(data = SettingsOption.LanguageTA),
  ).map {
    // Only the entry equal to the given language gets the selection flag, and the default argument
    // makes English the selected one.
    if (it.data == language) { it.copy(isSelected = true) } else { it }
  }, onBack, onSelect)
}
