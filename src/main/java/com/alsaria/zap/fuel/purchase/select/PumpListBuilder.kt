/*
 * Builds the pump rows: loading placeholders when the list is empty during a first load or
 * loading, and otherwise one row per pump. A pump is marked selected when its id matches.
 */
package com.alsaria.zap.fuel.purchase.select

import my.setel.client.model.stations.PumpDto

suspend fun PumpSelectViewModel.combinePumps(
    pumps: List<PumpDto>,
    selectedPumpId: String?,
    isFirstTimeOrLoading: Boolean
): Pair<List<FuelPumpState>, Boolean> {
    val pumpList = if (isFirstTimeOrLoading && pumps.isEmpty()) {
        // Six placeholder rows while the pump list is loading
        generateSequence { placeholderItem() }
            .take(6)
            .toList()
    } else {
        pumps.map { pump ->
            FuelPumpState.FuelPump(pumpDto = pump, isSelected = selectedPumpId == pump.pumpId)
        }
    }
    return pumpList to isFirstTimeOrLoading
}

private fun placeholderItem(): FuelPumpState = FuelPumpState.Loading
