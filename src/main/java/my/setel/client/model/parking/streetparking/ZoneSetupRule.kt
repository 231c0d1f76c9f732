/*
 * Derives the selected parking zone's title and type, and whether zone selection is satisfied
 * under the feature flags.
 */
package my.setel.client.model.parking.streetparking

data class ZoneSetupRule(
    val listSelectParkingZone: List<SelectParkingZone>? = null,
    val isParkingDetailZoneFlagEnabled: Boolean = false,
    val isSupport2HoursParking: Boolean = false
) {

    val hasSelected: Boolean
        get() = listSelectParkingZone?.any { it.isSelected } ?: false

    fun getTitle(): String? =
        listSelectParkingZone?.firstOrNull { it.isSelected }?.title

    fun getZoneType(): Rule.ZoneTypeParking? = listSelectParkingZone?.firstOrNull { it.isSelected }?.zoneTimeParking?.type

    fun isParkingZoneSelected(): Boolean {
        // Passes when two-hour parking is unsupported or any zone is selected, e.g. no zones and
        // isSupport2HoursParking false gives true.
        return (getTitle() != null && isParkingDetailZoneFlagEnabled) || !isSupport2HoursParking || hasSelected
    }
}
