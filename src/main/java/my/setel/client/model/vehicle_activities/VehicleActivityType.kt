/*
 * Gives each activity kind the exact string that VehicleActivity.activityType is compared against.
 */
package my.setel.client.model.vehicle_activities

enum class VehicleActivityType (val value: String) {
    REFUEL("refuel"),
    OTHERS("others")
}
