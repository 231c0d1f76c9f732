package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.RestrictionCheckResult
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownDialogState
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import java.math.BigDecimal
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

    data object Idle : OneTapFuelValidationResult()

    data class ReadyToFuel(val stationId: String) : OneTapFuelValidationResult()

    data class PassThroughWallet(val wallet: Wallet) : OneTapFuelValidationResult()

    data class UnsupportedWallet(val wallet: Wallet) : OneTapFuelValidationResult()

    data class FuelTypeUnavailable(val fuelTypeName: String) : OneTapFuelValidationResult()

    data class InvalidAmount(val validation: FuelAmountValidation) : OneTapFuelValidationResult()

    data class SelectFuelType(
        val fuelTypes: List<FuelType>,
        val isFromFamilyWallet: Boolean = false,
    ) : OneTapFuelValidationResult()

    data class RestrictionFailed(val result: RestrictionCheckResult) : OneTapFuelValidationResult()

    data class InsufficientBalanceWallet(
        val isTopupAvailable: Boolean,
        val fuelAmount: BigDecimal,
        val topupAmount: BigDecimal,
        val paymentMethod: PaymentMethod?,
        val isBelowMinimumBalance: Boolean,
        val isTopupUnderMaintenance: Boolean,
        val isFullTank: Boolean,
        val walletBalance: BigDecimal,
    ) : OneTapFuelValidationResult()

    data object InsufficientPrepaidBalance : OneTapFuelValidationResult()

    data class SmartpayRestricted(val status: SmartpayRestrictionStatus) : OneTapFuelValidationResult()

    data object OwnerWalletNotFound : OneTapFuelValidationResult()

    data class PaymentMethodBlocked(
        val blockType: PaymentMethodStateDialogFragment.BlockType,
    ) : OneTapFuelValidationResult()

    data class SubsidyBreakdown(
        val dialogState: FuelSubsidyPaymentBreakdownDialogState,
        val isPrefetch: Boolean,
    ) : OneTapFuelValidationResult()

    data class LinkedCardBalancePrompt(val amount: BigDecimal) : OneTapFuelValidationResult()
}
