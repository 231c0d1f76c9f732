package account.settings

import androidx.compose.runtime.Composable
import app.settings.SettingsLabel
import app.settings.SubtitleItem
import app.settings.SwitcherItem
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.ui.screen.SettingsScreen

@Composable
fun PinlessToggleScreen(
    title: String? = E0.b(R.string.pinless_toggle_title),
    storePurchaseTitle: String? = E0.b(R.string.pinless_toggle_store_purchase_title),
    onStreetParkingTitle: String? =
        E0.b(R.string.pinless_toggle_on_street_parking_title),
    isStorePurchaseDisabled: Boolean = false,
    isOnStreetParkingDisabled: Boolean = false,
    showOnStreetParking: Boolean = false,
    onClick: () -> Unit = {},
    onItemClick: (VisibleItem) -> Unit = {},
) {
    // The fuel purchase switch is always built hidden, so only the store purchase and optional
    // on-street parking switches show; the store switch keeps the top divider.
    val items =
        mutableListOf<VisibleItem>(
            SubtitleItem(title),
            SwitcherItem(
                label = SettingsLabel.PinlessFuelPurchase,
                isVisible = false,
            ),
            SwitcherItem(
                label = SettingsLabel.PinlessStorePurchase(storePurchaseTitle),
                isChecked = !isStorePurchaseDisabled,
                hasTopDivider = true,
            ),
        )

    // On-street parking is appended last and without a top divider, so it sits directly under the
    // store purchase switch.
    if (showOnStreetParking) {
        items.add(
            SwitcherItem(
                label = SettingsLabel.PinlessOnStreetParking(onStreetParkingTitle),
                isChecked = !isOnStreetParkingDisabled,
                hasTopDivider = false,
            )
        )
    }

    SettingsScreen(
        topBarTitle = R.string.pinless_toggle,
        items = items.toList(),
        onClick = onClick,
        onItemClick = onItemClick,
    )
}
