/*
 * Models each section the on-street parking setup screen can show as one closed set of states, so
 * a `when` over them can be exhaustive. Every state exposes isVisible through Visibility, and some
 * also carry the data their section needs, such as a session, a notification flag or a title.
 * Because each state is a data class, two states with equal fields compare equal.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import androidx.annotation.StringRes
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession

sealed class ParkingSetupState : Visibility {

    data class ParkingActiveSessionLoading(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    /**
     * Carries the user's session for the active-session section and is visible unless told
     * otherwise.
     */
    data class ParkingOnStreetActiveSession(
        override val isVisible: Boolean = true,
        val parkingUserSession: ParkingUserSession
    ) : ParkingSetupState()

    data class ParkingEmptyStateLoading(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    data class ParkingOnStreetBanner(
        override val isVisible: Boolean = true,
        val isMonthlyPass: Boolean = false
    ) : ParkingSetupState()

    data class ParkingOnStreetCouncils(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    data class ParkingOnStreetCouncilsWithTab(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    data class ParkingOnStreetMonthlyPassCouncil(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    data class ParkingOnStreetViewExpiredPass(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    /**
     * Unlike most states here, isVisible has no default, so every caller must choose it.
     */
    data class ParkingOnStreetMonthlyPassActiveSession(
        override val isVisible: Boolean,
        val parkingUserSession: ParkingUserSession
    ) : ParkingSetupState()

    data class VehicleEmptyState(
        override val isVisible: Boolean = true
    ) : ParkingSetupState()

    data class ParkingOnStreetNotification(
        override val isVisible: Boolean = true,
        val isNotificationEnable: Boolean
    ) : ParkingSetupState()

    /**
     * Carries the session response for the payment-processing section.
     */
    data class ParkingOnStreetPaymentProcessing(
        override val isVisible: Boolean = true,
        val streetParkingSession: ResponseStreetParkingSession
    ) : ParkingSetupState()

    data class Header(
        override val isVisible: Boolean,
        @StringRes val title: Int,
        val isActivitySession: Boolean = false
    ) : ParkingSetupState()
}
