/*
 * Two parking view modes, each paired with a lowercase snake_case string in type.
 */
package my.setel.client.model.parking.streetparking

enum class ParkingViewType(val type: String) {
    ONLY_MONTHLY_PASS("only_monthly_pass"),
    ALL_HOURLY_PARKING("all_hourly_parking")
}
