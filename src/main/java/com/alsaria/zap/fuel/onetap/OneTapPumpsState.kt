/*
 * Holds the one-tap pump screen's station id, pump list and error flag, and supplies six shared
 * placeholder pumps with empty ids.
 */
package com.alsaria.zap.fuel.onetap

import my.setel.client.model.stations.PumpDto

data class OneTapPumpsState(
    val currentStationId: String = "",
    val pumps: List<PumpDto> = ArrayList(),
    val isError: Boolean = false,
) {
    fun isFirstPumpEmpty(): Boolean {
        val pump = pumps.firstOrNull()
        // An empty list also counts as empty.
        return pump == null || pump.pumpId.isNullOrEmpty()
    }

    companion object {
        private val placeholderPumps: List<PumpDto> = List(6) { PumpDto().apply { pumpId = "" } }

        fun getEmptyPumpList(): List<PumpDto> = placeholderPumps
    }
}
