/*
 * Holds everything the receipt screen renders at one moment as one immutable value. Only the
 * loading state and the receipt are required. Every other field defaults to an empty list, null,
 * false or a freshly built default object, so a state can be made before optional details exist.
 */
package com.alsaria.zap.receipt

import com.alsaria.zap.data.entity.ReceiptPresentationData
import com.alsaria.zap.data.entity.SetelReceipt
import app.model2.BadgeStatus
import app.model2.FamilyWalletData
import app.model2.MesraDetails
import app.model2.PaymentDetails
import app.model2.StationDetails

/**
 * Being a data class, two states with equal fields compare equal, and copy can replace one field
 * while keeping the rest.
 */
data class ReceiptViewState(
    val receiptLoadingState: ReceiptLoadingState,
    val receiptData: SetelReceipt,
    val notificationBanners: List<ReceiptState> = emptyList(),
    val badgeStatus: BadgeStatus? = null,
    val mesraDetails: MesraDetails? = null,
    val paymentDetails: PaymentDetails? = null,
    val stationDetails: StationDetails? = null,
    val familyWalletData: FamilyWalletData? = null,
    val ratingUiState: ReceiptPresentationData.RatingUiState = ReceiptPresentationData.RatingUiState(),
    val isEInvoiceVisible: Boolean = false,
    val isRefreshing: Boolean = false,
    val receiptActionButtons: List<ReceiptAction> = emptyList(),
    val referenceId: String? = null,
    val reloadInfoState: ReloadInfoState = ReloadInfoState(),
)

/**
 * What the screen knows of a reload's refund.
 */
data class ReloadInfoState(
    val isTransactionRefunded: Boolean = false,
)
