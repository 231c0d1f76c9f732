/*
 * Builds the row list for the pinless toggle settings and passes it to SettingsScreen along with
 * the back and item click callbacks. The list starts with a subtitle, a hidden fuel-purchase
 * switcher and a store-purchase switcher. An on-street parking switcher is added only when
 * showOnStreetParking is true. Each switch is checked as the negation of its disabled flag, so the
 * screen keeps no state of its own.
 */
package account.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.SettingsLabel
import app.settings.SettingsSubtitle
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.ui.screen.SettingsScreen

@Composable
fun PinlessToggleScreen(
    title: String? = stringResource(R.string.pinless_toggle_title),
    storePurchaseTitle: String? = stringResource(R.string.pinless_toggle_store_purchase_title),
    onStreetParkingTitle: String? =
        stringResource(R.string.pinless_toggle_on_street_parking_title),
    isStorePurchaseDisabled: Boolean = false,
    isOnStreetParkingDisabled: Boolean = false,
    showOnStreetParking: Boolean = false,
    onClick: () -> Unit = {},
    onItemClick: (VisibleItem) -> Unit = {},
) {
    // The list is mutable so the optional on-street row can be appended below it, and its order is
    // the display order.
    val items =
        mutableListOf<VisibleItem>(
            SettingsSubtitle(title),
            SettingsSwitcher(
                data = SettingsLabel.PinlessFuelPurchase,
                isVisible = false,
            ),
            SettingsSwitcher(
                data = SettingsLabel.PinlessStorePurchase(storePurchaseTitle),
                isChecked = !isStorePurchaseDisabled,
                hasTopDivider = true,
            ),
        )

    if (showOnStreetParking) {
        // For example, if isOnStreetParkingDisabled is false, this row shows checked with no top
        // divider, directly under the store row.
        items.add(
            SettingsSwitcher(
                data = SettingsLabel.PinlessOnStreetParking(onStreetParkingTitle),
                isChecked = !isOnStreetParkingDisabled,
                hasTopDivider = false,
            )
        )
    }

    // toList hands SettingsScreen a read-only copy rather than the mutable builder.
    SettingsScreen(
        title = R.string.pinless_toggle,
        items = items.toList(),
        onBackClick = onClick,
        onItemClick = onItemClick,
    )
}
