/*
 * Lists the vehicle action channels, each paired with the string stored in value.
 */
package com.alsaria.zap.vehicle.vehicle

enum class VehicleActionChannel(val value: String) {
    DELIVER2ME("deliver2Me"),
    PARKING("parking"),
    AUTO_ASSISTANCE("auto_assistance"),
    VEHICLE_PROFILES("vehicle_profile_listing"),
    VEHICLE_SWITCHER("vehicle_switcher")
}
