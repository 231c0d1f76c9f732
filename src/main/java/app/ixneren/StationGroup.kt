/*
 * Holds one titled section of stations; a null id marks the unassigned section.
 */
package app.ixneren

import com.alsaria.zap.parking.onstreet.UiText

data class StationGroup(
    val id: String? = null,
    val name: UiText = UiText.Plain(""),
    val stations: List<Station> = emptyList()
)
