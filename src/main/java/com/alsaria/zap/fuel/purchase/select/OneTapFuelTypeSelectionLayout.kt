package com.alsaria.zap.fuel.purchase.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModel
import com.alsaria.zap.settings.onetapfuel.selectFuelType

/**
 * The fuel type row of the one-tap fuel settings: shows the chosen fuel type (or asks for one) and
 * hands the station's fuel types, the chosen one marked, to onFuelTypeClick. onShowHide follows
 * whether the settings let the fuel type be chosen at all.
 */
@Composable
fun OneTapFuelTypeSelectionLayout(
    onFuelTypeClick: (List<FuelType>) -> Unit,
    onShowHide: (Boolean) -> Unit,
    viewModel: OneTapFuelSettingsViewModel = viewModel(),
) {
    val fuelTypes by viewModel.fuelTypes.collectAsState()
    val fuelType by viewModel.fuelTypeFlow.collectAsState()
    val showLayout by viewModel.amountTypeAndEnabledFlow.collectAsState(initial = null)

    LaunchedEffect(showLayout) {
        showLayout?.let { onShowHide(it.second) }
    }
    Text(
        text = fuelType?.let { stringResource(it.titleRes) } ?: stringResource(R.string.one_tap_fuel_select_fuel_type),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onFuelTypeClick(selectFuelType(fuelTypes, fuelType)) }
            .padding(16.dp),
    )
}
