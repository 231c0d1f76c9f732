/*
 * Describes the setup page's sections as a closed set of states. Each one exposes isVisible
 * through Visibility, so a section can be hidden and still kept. As data classes, two states with
 * equal field values compare equal.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.launchdarkly.MultilingualText

sealed class SetupSectionState : Visibility {
    data class VehicleHeader(
        val isCanManage: Boolean = false,
        override val isVisible: Boolean = true,
    ) : SetupSectionState()

    data class ListVehicle(override val isVisible: Boolean = true) : SetupSectionState()

    data class ParkingAutomatedPaymentBanner(override val isVisible: Boolean = true) : SetupSectionState()

    /**
     * Wallet and the flags have no defaults and must always be given. Because isVisible comes
     * first, callers pass the later fields by name.
     */
    data class PaymentMethod(
        override val isVisible: Boolean = true,
        val isNotificationEnabled: Boolean,
        val isAutoTopUpVisible: Boolean,
        val isCardTerusEnabled: Boolean,
        val cardTerusDisclaimer: MultilingualText?,
        val wallet: Wallet,
        val allowChangePaymentMethod: Boolean,
    ) : SetupSectionState()

    data class ListLocation(override val isVisible: Boolean = true) : SetupSectionState()

    data class GetStarted(
        override val isVisible: Boolean = true,
        val isHowToSetup: Boolean = true,
    ) : SetupSectionState()

    data class GetStartedLoading(override val isVisible: Boolean = true) : SetupSectionState()
}
