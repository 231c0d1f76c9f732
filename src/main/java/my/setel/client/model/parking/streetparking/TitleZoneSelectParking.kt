/*
 * Pairs each of the two parking zone kinds with a display title, which is held in fuelType.
 */
package my.setel.client.model.parking.streetparking

enum class TitleZoneSelectParking(
    val fuelType: String
) {
    TWO_JAM_PARKING("Zon parkir 2 jam"),
    NORMAL_PARKING("Normal zone")
}
