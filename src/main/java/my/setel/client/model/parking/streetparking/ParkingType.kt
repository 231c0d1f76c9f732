/*
 * Two parking kinds, each paired with a lowercase snake_case string in type.
 */
package my.setel.client.model.parking.streetparking

enum class ParkingType(val type: String) {
    MONTHLY_PASS("monthly_pass"),
    NORMAL_PARKING("normal_parking")
}
