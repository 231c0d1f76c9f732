/*
 * Turns a comma-separated message into a toll payment action. fromMessage trims each part and
 * matches the first against fixed names. It passes the second part, if any, to the two actions
 * that carry a vehicle number, and anything unmatched becomes Unknown.
 */
package com.alsaria.zap.miniapp

sealed class TollPaymentAction {
    data object Unknown : TollPaymentAction()

    data object AddVehicle : TollPaymentAction()

    data object ManageVehicle : TollPaymentAction()

    data class TollPassCode(
        val vehicleNumber: String?,
    ) : TollPaymentAction()

    data class ShowVehicleConflictBottomSheet(
        val vehicleNumber: String?,
    ) : TollPaymentAction()

    data object CheckNotificationState : TollPaymentAction()

    data object SendNotificationState : TollPaymentAction()

    data object EnableAutoReload : TollPaymentAction()

    companion object {
        fun fromMessage(message: String): TollPaymentAction {
            // Example: " tollPassCode, AB12 , x" becomes [tollPassCode, AB12, x], and parts after
            // the second are ignored.
            val parts = message.split(",").map { it.trim() }
            // split always yields at least one part, so an empty message reaches the when and maps
            // to Unknown.
            val action = parts.firstOrNull() ?: return Unknown
            // Without a comma this is null, so "tollPassCode" alone yields TollPassCode(null).
            val value = parts.getOrNull(1)

            // Matching is exact and case-sensitive after trimming.
            return when (action) {
                "tollPassCode" -> TollPassCode(value)
                "addVehicle" -> AddVehicle
                "tollVehicleEnabledBottomSheet" -> ShowVehicleConflictBottomSheet(value)
                "manageVehicle" -> ManageVehicle
                "isNotificationEnable" -> CheckNotificationState
                "enableNotification" -> SendNotificationState
                "enableAutoReload" -> EnableAutoReload
                else -> Unknown
            }
        }
    }
}
