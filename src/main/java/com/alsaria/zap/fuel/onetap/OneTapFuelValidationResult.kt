/*
 * Lists every outcome of a one-tap fuel check as its own subclass, so a when expression over a
 * result must handle each one. The objects carry nothing, while the data classes carry what the
 * matching prompt or error needs, such as a pump, a limit, an amount or a wallet. isBlocking
 * depends on the subclass alone, not on any field. The aliases at the end name the same classes
 * under the home card's terms and add no new types.
 */
package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.RestrictionCheckResult
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownDialogState
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import validation.FuelAmountValidation

/**
 * Outcome of OneTapFuelViewModel.startPurchase: ready to fuel, a prompt to show first, or the
 * reason the purchase stops. Idle is the state before any check and after a wallet change.
 */
sealed class OneTapFuelValidationResult {

    /**
     * The Setel Share (circle) errors block the one-tap card until the owner's wallet changes; the
     * card shows them as OneTapFuelStatus.SetelShareError.
     */
    val isBlocking: Boolean
        get() = this is PaymentMethodBlocked || this is OwnerWalletNotFound

    /**
     * A data object, so it equals only itself and prints as Idle.
     */
    data object Idle : OneTapFuelValidationResult()

    data class ReadyToFuel(val station: String) : OneTapFuelValidationResult()

    data class PassThroughWallet(val data: Wallet) : OneTapFuelValidationResult()

    data class UnsupportedWallet(val paymentMethod: Wallet) : OneTapFuelValidationResult()

    data class FuelTypeUnavailable(val fuelTypeName: String) : OneTapFuelValidationResult()

    data class InvalidAmount(val validation: FuelAmountValidation) : OneTapFuelValidationResult()

    /**
     * isFromFamilyWallet defaults to false, so only callers that pass it mark the list as coming
     * from a family wallet.
     */
    data class SelectFuelType(
        val fuelTypes: List<FuelType>,
        val isFromFamilyWallet: Boolean = false,
    ) : OneTapFuelValidationResult()

    data class RestrictionFailed(val result: RestrictionCheckResult) : OneTapFuelValidationResult()

    /**
     * Parcelable, as the top-up screen hands it back under "key_insufficient_balance_data".
     */
    @Parcelize
    data class InsufficientBalanceWallet(
        val isTopupAvailable: Boolean,
        val payAmount: BigDecimal,
        val topUpAmount: BigDecimal,
        val defaultPaymentMethod: PaymentMethod?,
        val isNotMetMinimumFuelPurchaseAmount: Boolean,
        val isCardMaintenance: Boolean,
        val isFullTank: Boolean,
        val walletBalance: BigDecimal,
    ) : OneTapFuelValidationResult(), Parcelable

    data object InsufficientPrepaidBalance : OneTapFuelValidationResult()

    data class SmartpayRestricted(val status: SmartpayRestrictionStatus) : OneTapFuelValidationResult()

    /**
     * Counted by isBlocking, as is PaymentMethodBlocked below; ShareMemberRemoved names this same
     * object.
     */
    data object OwnerWalletNotFound : OneTapFuelValidationResult()

    /**
     * Carries a BlockType of PaymentMethodStateDialogFragment; isBlocking is true for every
     * instance, whatever the type.
     */
    data class PaymentMethodBlocked(
        val blockType: PaymentMethodStateDialogFragment.BlockType,
    ) : OneTapFuelValidationResult()

    /**
     * Holds the subsidy breakdown dialog's state together with whether the wallet balance pays.
     */
    data class SubsidyBreakdown(
        val fuelSubsidyPaymentBreakdownDialogState: FuelSubsidyPaymentBreakdownDialogState,
        val isPayWithWalletBalance: Boolean,
    ) : OneTapFuelValidationResult()

    data class LinkedCardBalancePrompt(val amount: BigDecimal) : OneTapFuelValidationResult()

    data class PumpLimitExceeded(val limit: String) : OneTapFuelValidationResult()

    data class VerificationRequired(val pump: String) : OneTapFuelValidationResult()

    data object NoDefaultPaymentMethod : OneTapFuelValidationResult()

    data class PaymentMethodRestricted(val paymentMethod: Wallet) : OneTapFuelValidationResult()

    data object NotEligible : OneTapFuelValidationResult()

    /**
     * reason is nullable, for a pump that is reported unavailable with no reason given.
     */
    data class PumpUnavailable(val pump: String, val reason: String?) : OneTapFuelValidationResult()

    data class PumpBusy(val pump: String) : OneTapFuelValidationResult()

    data class PumpOffline(val pump: String) : OneTapFuelValidationResult()

    data class SessionExpired(val pump: String) : OneTapFuelValidationResult()

    data object DispenserError : OneTapFuelValidationResult()

    // The home card names these outcomes by other names.
    typealias ProceedToFuelPurchase = ReadyToFuel
    /**
     * PassThroughRequired is the same class as PassThroughWallet, so an is check on either name
     * matches the same results.
     */
    typealias PassThroughRequired = PassThroughWallet
    typealias UnsupportedPaymentMethod = UnsupportedWallet
    /**
     * These two alias the blocking results, so isBlocking is true for a ShareMemberRemoved or
     * ShareBlockTypeError as well.
     */
    typealias ShareMemberRemoved = OwnerWalletNotFound
    typealias ShareBlockTypeError = PaymentMethodBlocked
    typealias FuelSubsidyRequireUserConsent = SubsidyBreakdown
}
