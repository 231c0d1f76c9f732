/*
 * Defines the closed set of one-off actions the dashboard can emit: open payment history, show an
 * e-wallet receipt, check a pending DuitNow transaction, or show on-street parking success or
 * detail. Because the class is sealed, a when over these cases can be exhaustive.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.payments.history.ReceiptDestination
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

sealed class DashboardAction {

    data object ShowPaymentHistory : DashboardAction() {
        override fun toString(): String {
            return "ShowPaymentHistory"
        }
    }

    data class EWalletReceipt(val receipt: ReceiptDestination.EWallet) : DashboardAction()

    data object CheckDuitNowPendingTransaction : DashboardAction() {
        override fun toString(): String {
            return "CheckDuitNowPendingTransaction"
        }
    }

    data class ShowOnStreetParkingSuccess(
        val session: ParkingUserSession,
        val isShowExtendDurationDialog: Boolean,
        val displayedDuration: DisplayedDuration? = null,
    ) : DashboardAction()

    data class ShowOnStreetParkingDetail(
        val streetParkingData: StreetParkingData,
        val refId: String,
    ) : DashboardAction()
}
