/*
 * A closed set of outcomes from checking a payment before it goes ahead; a screen switches over
 * them to show the matching block, alert, top-up or next step. The objects carry nothing, while
 * the data classes carry what the message or next screen needs, such as an owner's name, a
 * restriction, a wallet or the amounts of a shortfall.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Parcelable
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownDialogState
import my.setel.client.model.payments.GiftCardRestrictionStatus
import payqr.PurchaseLimit
import validation.FuelAmountValidation
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Outcome of checking a circle (shared) wallet before a parking payment: go ahead, or the reason
 * the payment cannot be made, with the owner's name where the message shows it. The pump screen
 * (PumpSelectViewModel.validatePayment) adds the fuel outcomes below SmartpayRestricted.
 */
sealed class PayValidationResult {
    data object ParkingSuccess : PayValidationResult()
    data object CardBlocked : PayValidationResult()
    data object CardRemoved : PayValidationResult()
    // The shop-in-car checkout's cooking gas pump is unavailable (its checkout shows an alert).
    data object Unavailable : PayValidationResult()
    data object SetelShareReachedMonthlyLimit : PayValidationResult()
    /**
     * Here ownerName may be null, unlike in CircleCardInactive and CircleBalanceInsufficient,
     * whose names are non-null.
     */
    data class OwnerInsufficientBalance(val ownerName: String?) : PayValidationResult()
    data class CannotProcessOwnerCard(val ownerName: String?) : PayValidationResult()
    data class UserRestriction(val purchaseLimit: PurchaseLimit) : PayValidationResult()
    data class SmartpayRestricted(val status: SmartpayRestrictionStatus) : PayValidationResult()

    /**
     * PumpSelectFragment acts only on a Rejected validation, showing its error.
     */
    data class WalletInvalid(val validation: FuelAmountValidation) : PayValidationResult()

    /**
     * Only this result is Parcelable, so it alone can go into a Bundle. PumpSelectFragment offers
     * a top-up without a card when paymentMethod is null or expired or isTopupUnderMaintenance is
     * true, and through the saved card otherwise.
     */
    @Parcelize
    data class InsufficientBalanceWallet(
        val hasSavedCard: Boolean,
        val amount: BigDecimal,
        val payableAmount: BigDecimal,
        val paymentMethod: PaymentMethod?,
        val isTopupUnderMaintenance: Boolean,
        val isFullTank: Boolean,
        val walletBalance: BigDecimal,
    ) : PayValidationResult(), Parcelable

    data object TopupRequired : PayValidationResult()
    data class WalletSuspended(val wallet: Wallet) : PayValidationResult()
    data object WalletBlocked : PayValidationResult()
    data object CircleWalletNotFound : PayValidationResult()
    data object CircleLimitReached : PayValidationResult()
    data class CircleCardInactive(val ownerName: String) : PayValidationResult()
    data class CircleBalanceInsufficient(val ownerName: String) : PayValidationResult()
    data class CardlessSmartpayRestricted(val restriction: Restriction) : PayValidationResult()
    /**
     * PumpSelectFragment opens the fuel type picker with this list, and does nothing if the list
     * is empty or the picker is already showing.
     */
    data class SelectFuelType(val fuelTypes: List<FuelType>) : PayValidationResult()
    data class GiftCardRestricted(val status: GiftCardRestrictionStatus) : PayValidationResult()

    data class ShowSubsidyBreakdown(
        val isPreview: Boolean,
        val dialogState: FuelSubsidyPaymentBreakdownDialogState,
    ) : PayValidationResult()

    /**
     * When the state enables shop-in-car, PumpSelectFragment opens the stores and asks for a store
     * only if hasSingleStore is false; otherwise it opens the fuel purchase flow.
     */
    data class Proceed(val state: PayButtonState.PayButtonInfo, val hasSingleStore: Boolean) : PayValidationResult()
}
