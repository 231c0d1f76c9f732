/*
 * Builds five settings items from the flags and passes them to SettingsScreen. Visibility, checked
 * state and whether each switch can be toggled are decided here. Back and item clicks are
 * forwarded unchanged.
 */
package preferencescreen

import androidx.compose.runtime.Composable
import app.settings.SettingsFullTankLimit
import app.settings.SettingsLabel
import app.settings.SettingsOneTapFuel
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.ui.screen.SettingsScreen
import java.math.BigDecimal

/**
 * The user preferences page: the one-tap fuel and full tank rows while one-tap fuel is on, then
 * one switch per personalisation whose feature is on. Switches are locked while loading.
 */
@Composable
fun UserPreferencesScreen(
    fuelingEnabled: Boolean,
    topupEnabled: Boolean,
    contentFeedEnabled: Boolean,
    loading: Boolean,
    fullTankAmount: BigDecimal?,
    oneTapFuelingEnabled: Boolean,
    fuellingPersonalisationEnabled: Boolean,
    fuellingFeatureEnabled: Boolean,
    contentFeedFeatureEnabled: Boolean,
    topupPersonalisationEnabled: Boolean,
    topupFeatureEnabled: Boolean,
    back: () -> Unit = {},
    clickAction: (VisibleItem) -> Unit = {},
) {
    // Items appear in list order. Each switch is visible only when both its personalisation flag
    // and its feature flag are true. For example, the top-up switch shows only when
    // topupPersonalisationEnabled and topupFeatureEnabled are both true. The content feed switch
    // pairs fuellingPersonalisationEnabled with contentFeedFeatureEnabled. The two one-tap rows
    // share oneTapFuelingEnabled, and only the fuel switch has a top divider.
    val items = listOf<VisibleItem>(
        SettingsOneTapFuel(
            title = R.string.auto_fueling,
            isVisible = oneTapFuelingEnabled,
        ),
        SettingsFullTankLimit(
            title = R.string.total_fuel_amount_for_full_tank_label,
            fullTankLimitAmount = fullTankAmount,
            isVisible = oneTapFuelingEnabled,
        ),
        SettingsSwitcher(
            data = SettingsLabel.FuelPersonalisation,
            isChecked = fuelingEnabled,
            isSwitchEnabled = !loading,
            hasTopDivider = true,
            isVisible = fuellingPersonalisationEnabled && fuellingFeatureEnabled,
        ),
        SettingsSwitcher(
            data = SettingsLabel.TopupPersonalisation,
            isChecked = topupEnabled,
            isSwitchEnabled = !loading,
            isVisible = topupPersonalisationEnabled && topupFeatureEnabled,
        ),
        SettingsSwitcher(
            data = SettingsLabel.OnboardingPersonalisation,
            isChecked = contentFeedEnabled,
            isSwitchEnabled = !loading,
            isVisible = fuellingPersonalisationEnabled && contentFeedFeatureEnabled,
        ),
    )

    // back and clickAction default to no-ops, so a caller may leave out either handler.
    SettingsScreen(
        title = R.string.settings_item_title_personalisation,
        items = items,
        onBackClick = back,
        onItemClick = clickAction,
    )
}
