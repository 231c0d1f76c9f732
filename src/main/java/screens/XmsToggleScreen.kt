/*
 * Shows a settings screen with two checker rows, GMS first and HMS second. Each row is checked by
 * its own flag, passed as given, so both rows or neither row may be marked.
 */
package screens

import androidx.compose.runtime.Composable
import com.alsaria.zap.R
import app.settings.SettingsChecker
import app.settings.SettingsOption
import app.settings.VisibleItem
import com.alsaria.zap.ui.screen.SettingsScreen

/**
 * The mobile-services choice of XmsToggleFragment: one checker per service, marked by the mode in
 * effect.
 */
@Composable
fun XmsToggleScreen(
    isGms: Boolean,
    isHms: Boolean,
    onBackClick: () -> Unit = {},
    onItemClick: (VisibleItem) -> Unit = {},
) {
    // This composable keeps no selection state of its own. A click only reaches onItemClick, and
    // the caller must pass new flags for the mark to move.
    SettingsScreen(
        title = R.string.Settings_MultipleFrequentDestinations_MenuItem_Label,
        items = listOf(
            SettingsChecker(SettingsOption.ServiceGMS, isGms),
            SettingsChecker(SettingsOption.ServiceHMS, isHms),
        ),
        onBackClick = onBackClick,
        onItemClick = onItemClick,
    )
}
