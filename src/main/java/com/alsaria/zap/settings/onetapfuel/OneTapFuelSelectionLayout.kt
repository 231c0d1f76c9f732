/*
 * The chips read two view-model flows: the presets, and a selection destructured into custom, full
 * tank, amount type and item. The type chips and preset chips call the view model directly. The
 * Others chip, the full tank row and the info icon report to the caller's callbacks instead.
 */
package com.alsaria.zap.settings.onetapfuel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem

/**
 * The amount part of the one-tap fuel settings: the amount type (ringgit or litres), its presets,
 * the custom amount and the full tank row. Presets and the amount type go to the view model; the
 * custom amount and the full tank row are handed to the screen, which opens their sheets.
 */
@Composable
fun oneTapFuelSelectionLayout(
    onFuelAmountItemClick: () -> Unit,
    onFullTankItemClick: () -> Unit,
    onFullTankInfoIconClick: () -> Unit,
    viewModel: OneTapFuelSettingsViewModel = viewModel(),
) {
    val presets by viewModel.presetsFlow.collectAsState(initial = emptyList())
    // The selection is destructured by position. Until the flow emits, the state comes from
    // selectFuelAmount(RINGGIT, null).
    val (isCustom, isFullTank, amountType, item) = viewModel.selectionFlow
        .collectAsState(initial = selectFuelAmount(FuelAmountType.RINGGIT, null)).value

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per FuelAmountType entry. Every type other than RINGGIT gets the litres
            // label.
            FuelAmountType.entries.forEach { type ->
                FilterChip(
                    selected = amountType == type,
                    onClick = { viewModel.setFuelAmountType(type) },
                    label = {
                        Text(
                            stringResource(if (type == FuelAmountType.RINGGIT) R.string.ringgit else R.string.litres),
                        )
                    },
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A preset chip's selected state comes from the preset's own isSelected flag, not from
            // the destructured selection.
            presets.forEach { preset ->
                FilterChip(
                    selected = preset.isSelected,
                    onClick = { viewModel.setSelectedItem(preset) },
                    label = { Text(preset.amount.toString()) },
                )
            }
            // When the item is Custom, the chip shows its amount without an exponent, for example
            // 25.50. Otherwise it shows the Others label.
            FilterChip(
                selected = isCustom,
                onClick = onFuelAmountItemClick,
                label = { Text((item as? OneTapFuelItem.Custom)?.amount?.toPlainString() ?: stringResource(R.string.others)) },
            )
        }
        // The row and its chip both call onFullTankItemClick, so a tap on the row's free space
        // acts like a tap on the chip.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onFullTankItemClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label formats getFullTankLimit() with toPlainString, and it is read again on
            // each recomposition.
            FilterChip(
                selected = isFullTank,
                onClick = onFullTankItemClick,
                label = {
                    Text(stringResource(R.string.one_tap_fuel_full_tank, viewModel.getFullTankLimit().toPlainString()))
                },
            )
            IconButton(onClick = onFullTankInfoIconClick) {
                Icon(Icons.Filled.Info, contentDescription = null)
            }
        }
    }
}
