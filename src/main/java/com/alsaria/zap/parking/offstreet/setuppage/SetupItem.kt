package com.alsaria.zap.parking.offstreet.setuppage

/**
 * The sections of the parking setup page that ParkingSetupPageViewModel builds; each says through
 * isVisible whether it is shown.
 */
sealed class SetupItem : Visibility {
    data class VehiclesHeader(
        val isCanManage: Boolean,
        override val isVisible: Boolean,
    ) : SetupItem()

    data class MultipleActiveVehicles(override val isVisible: Boolean) : SetupItem()

    data class Vehicles(override val isVisible: Boolean) : SetupItem()

    data class Notifications(
        val isNotificationEnabled: Boolean,
        val isAutoTopUpVisible: Boolean,
        override val isVisible: Boolean = true,
    ) : SetupItem()

    data class HowToSetup(
        val isHowToSetup: Boolean,
        override val isVisible: Boolean = true,
    ) : SetupItem()

    data class HowToSetupShimmer(override val isVisible: Boolean = true) : SetupItem()

    data class ParkingLocations(override val isVisible: Boolean) : SetupItem()
}
