/*
 * Renders the station at a given index as a StationItem row.
 */
package app.ixneren

import androidx.compose.runtime.Composable

internal class StationGroupItems(
    private val stations: List<Station>,
    private val onStationSelected: (String) -> Unit,
) {
    @Composable
    fun renderItem(position: Int) {
        // position must lie within stations; populateStationGroups passes only indices below
        // stations.size.
        val station = stations[position]
        StationItem(
            station = station,
            onStationSelected = onStationSelected,
        )
    }
}
