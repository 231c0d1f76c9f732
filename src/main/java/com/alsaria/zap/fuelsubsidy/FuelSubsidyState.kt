/*
 * Models the fuel subsidy status of a purchase as a sealed set of parcelable states and maps each
 * state to what the UI needs. Three states carry a breakdown and a toggle through the shared
 * ToggleableBreakdown interface. The others are plain markers, or an error with an optional code
 * and message. isActionRequired, getSubsidyInfo and toBreakdownDialogState each branch on the
 * concrete state, so a new state has to be checked against all three.
 */
package com.alsaria.zap.fuelsubsidy

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo

sealed class FuelSubsidyState : Parcelable {

    /**
     * Since && binds tighter than ||, Applied needs action only when its toggle is off.
     * HasPartialCalculation, RunOutOfSubsidy, Error and UnsupportedPaymentMethod need action
     * whatever their toggle, and the remaining states never do.
     */
    fun isActionRequired(): Boolean =
        this is Applied && !isToggleOn ||
            this is HasPartialCalculation ||
            this is RunOutOfSubsidy ||
            this is Error ||
            this is UnsupportedPaymentMethod

    fun isPartialCalculation(): Boolean = this is HasPartialCalculation

    /**
     * The subsidy applies to the purchase: a breakdown is held and its toggle is on.
     */
    val isApplicable: Boolean
        get() = this is ToggleableBreakdown && isToggleOn

    /**
     * Breakdown states take their data from the held breakdown mapped with the wallet. Error and
     * UnsupportedPaymentMethod build fresh data from the passed amounts, with the total equal to
     * the paid amount and the order marked unsubsidised. Every other state gives Empty.
     */
    fun toBreakdownDialogState(
        currentWallet: Wallet,
        userPaidAmount: BigDecimal,
        nonSubsidisedVolume: BigDecimal,
        nonSubsidisedPrice: BigDecimal,
        governmentSubsidisedPrice: BigDecimal,
    ): FuelSubsidyPaymentBreakdownDialogState = when (this) {
        is ToggleableBreakdown -> {
            // breakdown amount
            val fuelSubsidyPaymentBreakdown = breakdown.toPaymentBreakdownData(wallet = currentWallet)
            // The toggle is checked first, so HasPartialCalculation or RunOutOfSubsidy with the
            // toggle off yields SubsidyToggleOff. Applied with the toggle on falls through to
            // Empty.
            when {
                // toggle off
                !isToggleOn -> FuelSubsidyPaymentBreakdownDialogState.SubsidyToggleOff(
                    data = fuelSubsidyPaymentBreakdown.copy(
                        totalFuelAmount = userPaidAmount,
                        userPaidAmount = userPaidAmount,
                        nonSubsidisedPrice = nonSubsidisedPrice,
                        isSubsidisedOrder = false,
                        nonSubsidisedVolume = nonSubsidisedVolume,
                    ),
                )
                this is HasPartialCalculation -> FuelSubsidyPaymentBreakdownDialogState.HasPartialCalculation(
                    data = fuelSubsidyPaymentBreakdown,
                )
                this is RunOutOfSubsidy -> FuelSubsidyPaymentBreakdownDialogState.RunOutOfSubsidy(
                    data = fuelSubsidyPaymentBreakdown,
                )
                else -> FuelSubsidyPaymentBreakdownDialogState.Empty
            }
        }

        // system unavailable breakdown with errorCode and errorMessage
        is Error -> FuelSubsidyPaymentBreakdownDialogState.SystemUnavailable(
            data = FuelSubsidyPaymentBreakdownData(
                totalFuelAmount = userPaidAmount,
                userPaidAmount = userPaidAmount,
                isSubsidisedOrder = false,
                walletType = currentWallet.type,
                cardLastFourDigits = currentWallet.cardLastFour,
                nonSubsidisedPrice = nonSubsidisedPrice,
                governmentSubsidisedPrice = governmentSubsidisedPrice,
                nonSubsidisedVolume = nonSubsidisedVolume,
            ),
            errorCode = errorCode,
            errorMessage = errorMessage,
        )

        is UnsupportedPaymentMethod -> FuelSubsidyPaymentBreakdownDialogState.UnsupportedPaymentMethod(
            data = FuelSubsidyPaymentBreakdownData(
                totalFuelAmount = userPaidAmount,
                userPaidAmount = userPaidAmount,
                isSubsidisedOrder = false,
                walletType = currentWallet.type,
                cardLastFourDigits = currentWallet.cardLastFour,
                nonSubsidisedPrice = nonSubsidisedPrice,
                governmentSubsidisedPrice = governmentSubsidisedPrice,
                nonSubsidisedVolume = nonSubsidisedVolume,
            ),
        )

        else -> FuelSubsidyPaymentBreakdownDialogState.Empty
    }

    /**
     * Toggle off takes priority over RunOutOfSubsidy, so a toggled-off run-out state reports
     * SUBSIDY_DISABLED. Applied and HasPartialCalculation with the toggle on return null, Error
     * returns SYSTEM_UNAVAILABLE, and all other states return null.
     */
    fun getSubsidyInfo(): FuelSubsidyInfo? = if (this is ToggleableBreakdown) {
        if (!isToggleOn) {
            FuelSubsidyInfo.SUBSIDY_DISABLED
        } else if (this is RunOutOfSubsidy) {
            FuelSubsidyInfo.NO_QUOTA_LEFT
        } else {
            null
        }
    } else if (this is Error) {
        FuelSubsidyInfo.SYSTEM_UNAVAILABLE
    } else {
        null
    }

    @Parcelize
    data class Applied(
        override val breakdown: FuelSubsidyBreakdown,
        override val isToggleOn: Boolean,
    ) : FuelSubsidyState(), ToggleableBreakdown

    @Parcelize
    data class HasPartialCalculation(
        override val breakdown: FuelSubsidyBreakdown,
        override val isToggleOn: Boolean,
    ) : FuelSubsidyState(), ToggleableBreakdown

    @Parcelize
    data class RunOutOfSubsidy(
        override val breakdown: FuelSubsidyBreakdown,
        override val isToggleOn: Boolean,
    ) : FuelSubsidyState(), ToggleableBreakdown

    /**
     * Both fields default to null and are passed unchanged into the SystemUnavailable dialog
     * state.
     */
    @Parcelize
    data class Error(
        val errorCode: String? = null,
        val errorMessage: String? = null,
    ) : FuelSubsidyState()

    @Parcelize
    data object Loading : FuelSubsidyState()

    @Parcelize
    data object ManualRetry : FuelSubsidyState()

    @Parcelize
    data object Hidden : FuelSubsidyState()

    @Parcelize
    data object UnsupportedFuelType : FuelSubsidyState()

    @Parcelize
    data object UnsupportedPaymentMethod : FuelSubsidyState()

    /** One-tap fuel settings: the user is not yet a subsidy member. */
    @Parcelize
    data object NotSet : FuelSubsidyState()

    /** One-tap fuel settings: the user's subsidy membership is set. */
    @Parcelize
    data object Set : FuelSubsidyState()

    /**
     * Implemented only by Applied, HasPartialCalculation and RunOutOfSubsidy. isApplicable,
     * toBreakdownDialogState and getSubsidyInfo rely on it to treat these three states alike
     * before telling them apart.
     */
    sealed interface ToggleableBreakdown {
        val breakdown: FuelSubsidyBreakdown
        val isToggleOn: Boolean
    }
}
