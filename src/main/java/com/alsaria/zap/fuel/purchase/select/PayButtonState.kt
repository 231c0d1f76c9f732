/*
 * Models the fuel purchase pay button as either hidden or one of two visible states: paying by
 * currency amount or paying by fuel quantity priced at the selected fuel's current price. Both
 * visible states implement PayButtonInfo. Its default getters work out the amount to pay, any
 * shortfall against the balance, the wallet category, the Setel limit check and the button label
 * from the selected fuel amount and the current wallet. Each visible state overrides
 * fuelAmountValue and amountToPay, so it decides which currency figure those shared getters see.
 * The two mutable flags are declared in the class bodies and marked IgnoredOnParcel, so they start
 * as false again after parcelling or copy().
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.os.Parcelable
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.LocationValidator
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem
import com.alsaria.zap.fuelsubsidy.FuelSubsidyState
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

sealed class PayButtonState : Parcelable {
    abstract val isPayEnabled: Boolean
    abstract val isLoading: Boolean
    abstract val isPayVisible: Boolean

    /**
     * Shared logic for both visible states. Most getters read fuelAmountValue, which the
     * implementing class supplies, so the same shortfall and label code works for amount and
     * quantity selections alike.
     */
    interface PayButtonInfo {
        val fullTankTopUpOptionEnabled: Boolean

        // When set, the wallet balance is used as the amount to pay.
        var selectionFlag: Boolean

        // Set once the user confirmed the subsidy breakdown, so it is not shown again.
        var isConfirmed: Boolean

        var currentWallet: Wallet

        val setelWalletLimit: BigDecimal

        val selectedFuelAmount: FuelAmountItem

        val locationValidator: LocationValidator

        val isShopInCarEnabled: Boolean

        val isRetrievingSubsidy: Boolean

        val pointsRedemptionAmount: BigDecimal

        val fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule

        val fuelSubsidyState: FuelSubsidyState

        /**
         * Default used when selectionFlag is off: a preset goes through toLong, a custom amount
         * passes as is, and a full tank without a limit yields zero.
         */
        val amountToPay: BigDecimal
            get() = when (val selectedFuelAmountItem = selectedFuelAmount) {
                is FuelAmountItem.Preset -> BigDecimal.valueOf(selectedFuelAmountItem.amount.toLong())
                is FuelAmountItem.Custom -> selectedFuelAmountItem.amount
                is FuelAmountItem.FullTank -> selectedFuelAmountItem.limit ?: BigDecimal.ZERO
            }

        /**
         * Currency figure behind the label, the shortfall and the Setel limit check; null is
         * treated as zero by shortAmount and isWithinWalletLimit.
         */
        val fuelAmountValue: BigDecimal?

        val preferenceKey: String

        /**
         * Builds the label by joining with " • ", for example the pay or checkout string followed
         * by the formatted amount. A full tank without a limit shows the label alone. A full tank
         * with a limit prefixes the amount with the amount_crossed string. For other selections a
         * null fuelAmountValue is dropped by listOfNotNull.
         */
        fun getPayButtonText(context: Context): String {
            val selectedFuelAmountItem = selectedFuelAmount
            val amount = if (selectedFuelAmountItem is FuelAmountItem.FullTank && !selectedFuelAmountItem.hasLimit) {
                null
            } else {
                if (selectedFuelAmountItem is FuelAmountItem.FullTank) {
                    "${context.getString(R.string.amount_crossed)} ${fuelAmountValue?.let { formatAmount(it) }}"
                } else {
                    fuelAmountValue?.let { formatAmount(it) }
                }
            }
            val joinedText = listOfNotNull(
                context.getString(if (isShopInCarEnabled) R.string.checkout else R.string.pay),
                amount,
            ).joinToString(" • ")
            return joinedText
        }

        /**
         * Points are added only when hasPointsRedemption holds, so a Setel wallet with balance 30
         * and points 5 gives 35, while a card with the same points gives 30.
         */
        val totalDue: BigDecimal
            get() = walletBalance + (pointsRedemptionAmount.takeIf { hasPointsRedemption } ?: BigDecimal.ZERO)

        /**
         * Unlike amountToPay, a full tank always counts as zero here, even with a limit, and
         * selectionFlag is never consulted.
         */
        val requestedAmount: BigDecimal
            get() = when (val selectedFuelAmountItem = selectedFuelAmount) {
                is FuelAmountItem.Preset -> BigDecimal.valueOf(selectedFuelAmountItem.amount.toLong())
                is FuelAmountItem.Custom -> selectedFuelAmountItem.amount
                is FuelAmountItem.FullTank -> BigDecimal.ZERO
            }

        val isSubsidyEnabled: Boolean
            get() = fuelSubsidyState.isActionRequired()

        // The subsidy applies to this payment method and its breakdown is still to be confirmed.
        val hasFuelSubsidy: Boolean
            get() = !isConfirmed && fuelSubsidyPaymentMethodRule.isEligibleFor(currentWallet) && fuelSubsidyState.isApplicable

        // The breakdown is shown before the user confirmed it.
        val isSubsidyPreview: Boolean
            get() = !isConfirmed

        /**
         * Uses the default argument, so the shortfall is measured against totalDue, points
         * included.
         */
        val hasAmountDue: Boolean
            get() = shortAmount() > BigDecimal.ZERO

        val hasPointsRedemption: Boolean
            get() = currentWallet.isSetel && pointsRedemptionAmount > BigDecimal.ZERO

        // Amount still missing after the given balance, both rounded up to two decimals.
        fun shortAmount(walletBalance: BigDecimal = totalDue): BigDecimal {
            // Both sides round away from zero to two decimals: a value of 50.001 becomes 50.01, a
            // balance of 20.004 becomes 20.01, and the result is 30.00. The result is negative
            // when the balance covers the amount.
            return roundUpTwoDecimals(fuelAmountValue ?: BigDecimal.ZERO) - roundUpTwoDecimals(walletBalance)
        }

        val walletBalance: BigDecimal
            get() = currentWallet.balance ?: BigDecimal.ZERO

        /**
         * A plain wallet type counts as card-based only when the full tank top-up option is on.
         * Otherwise it counts as gift-based, so it never lands in both groups.
         */
        val isCardBased: Boolean
            get() = WalletType.isCard(currentWallet.type) ||
                WalletType.isCardlessSmartpay(currentWallet.type) ||
                WalletType.isSetelShare(currentWallet.type) ||
                (WalletType.isWallet(currentWallet.type) && fullTankTopUpOptionEnabled)

        val isGiftBased: Boolean
            get() = WalletType.isGiftCard(currentWallet.type) ||
                WalletType.isSubWallet(currentWallet.type) ||
                (WalletType.isWallet(currentWallet.type) && !fullTankTopUpOptionEnabled)

        /**
         * Wallets that are not Setel always pass. A null fuelAmountValue counts as zero and so
         * passes too.
         */
        val isWithinWalletLimit: Boolean
            get() {
                if (!currentWallet.isSetel) return true
                return (fuelAmountValue ?: BigDecimal.ZERO) <= setelWalletLimit
            }

        private fun roundUpTwoDecimals(amount: BigDecimal): BigDecimal {
            return amount.setScale(2, RoundingMode.UP)
        }

        /**
         * Full tank amounts use the IntegerOrTwoDecimals precision. Preset and custom amounts use
         * the formatter's default precision.
         */
        private fun formatAmount(amount: BigDecimal): String {
            return when (selectedFuelAmount) {
                is FuelAmountItem.Preset -> amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                is FuelAmountItem.Custom -> amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                is FuelAmountItem.FullTank -> amount.formatCurrencyDecimal(
                    PrefixFormat.WithoutSpace,
                    CurrencyPrecision.IntegerOrTwoDecimals,
                )
            }
        }
    }

    /**
     * Selection is a currency amount, so fuelAmountValue is that amount itself, with no price
     * conversion.
     */
    @Parcelize
    data class PayByAmount(
        override var currentWallet: Wallet,
        override val setelWalletLimit: BigDecimal,
        override val selectedFuelAmount: FuelAmountItem,
        val selectedFuelType: FuelType?,
        override val locationValidator: LocationValidator,
        override val isShopInCarEnabled: Boolean,
        override val isLoading: Boolean,
        override val isRetrievingSubsidy: Boolean,
        val isWalletOutage: Boolean,
        override val fullTankTopUpOptionEnabled: Boolean,
        override val pointsRedemptionAmount: BigDecimal,
        override val fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule,
        override val fuelSubsidyState: FuelSubsidyState,
    ) : PayButtonState(), PayButtonInfo {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy(). A copied or
         * restored state therefore has the flag off again.
         */
        @IgnoredOnParcel
        override var selectionFlag = false

        @IgnoredOnParcel
        override var isConfirmed = false

        /**
         * Disabled while a subsidy is being fetched, when a card is in maintenance, during a
         * wallet outage or when a Setel wallet limit is exceeded.
         */
        override val isPayEnabled: Boolean
            get() = isWithinWalletLimit && !isRetrievingSubsidy && isCardNotInMaintenance && !isWalletOutage

        override val isPayVisible: Boolean
            get() = true

        /**
         * When the flag is on, the whole wallet balance is the payment, whatever preset or custom
         * amount is selected.
         */
        override val amountToPay: BigDecimal
            get() = if (selectionFlag) {
                walletBalance
            } else {
                super.amountToPay
            }

        override val fuelAmountValue: BigDecimal?
            get() {
                if (selectionFlag) {
                    return walletBalance
                }
                return when (val selectedFuelAmountItem = selectedFuelAmount) {
                    is FuelAmountItem.Preset -> BigDecimal.valueOf(selectedFuelAmountItem.amount.toLong())
                    is FuelAmountItem.Custom -> selectedFuelAmountItem.amount
                    is FuelAmountItem.FullTank -> {
                        // Card-based wallets use the limit, which may be null. Gift-based wallets
                        // cap the limit at the balance, so a limit of 100 with a balance of 60
                        // gives 60. Any other wallet pays its balance.
                        if (isCardBased) {
                            selectedFuelAmountItem.limit
                        } else if (isGiftBased) {
                            selectedFuelAmountItem.limit?.coerceAtMost(walletBalance)
                        } else {
                            walletBalance
                        }
                    }
                }
            }

        /**
         * Each variant stores the last selection under its own key, so amount and quantity choices
         * stay separate.
         */
        override val preferenceKey: String
            get() = "KEY_LAST_FUEL_AMOUNT"

        /**
         * Only a card wallet that is in maintenance blocks payment. Non-card wallets always pass
         * this check.
         */
        private val isCardNotInMaintenance: Boolean
            get() = !currentWallet.isCard || !currentWallet.isMaintenance
    }

    /**
     * Selection is a fuel quantity. fuelAmountValue converts it to currency by multiplying by
     * selectedFuelType.currentPrice, unless paidAmount supplies a figure.
     */
    @Parcelize
    data class PayByVolume(
        override var currentWallet: Wallet,
        override val setelWalletLimit: BigDecimal,
        override val selectedFuelAmount: FuelAmountItem,
        val selectedFuelType: FuelType,
        override val locationValidator: LocationValidator,
        override val isShopInCarEnabled: Boolean,
        override val isLoading: Boolean,
        val paidAmount: BigDecimal?,
        override val isRetrievingSubsidy: Boolean,
        val isWalletOutage: Boolean,
        override val fullTankTopUpOptionEnabled: Boolean,
        override val pointsRedemptionAmount: BigDecimal,
        override val fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule,
        override val fuelSubsidyState: FuelSubsidyState,
    ) : PayButtonState(), PayButtonInfo {
        @IgnoredOnParcel
        override var selectionFlag = false

        @IgnoredOnParcel
        override var isConfirmed = false

        /**
         * With the flag on, the balance is turned into a quantity at the current price, cut to
         * three decimals rounding down. A balance of 50 at a price of 2.05 gives 24.390, never
         * more than the balance covers.
         */
        override val amountToPay: BigDecimal
            get() = if (selectionFlag) {
                walletBalance.divide(selectedFuelType.currentPrice, 3, RoundingMode.DOWN)
            } else {
                super.amountToPay
            }

        override val fuelAmountValue: BigDecimal?
            get() {
                if (selectionFlag) {
                    return walletBalance
                }
                // A non-null paidAmount takes precedence over the selection. It is capped at the
                // balance only for a full tank on a Setel wallet.
                return if (paidAmount != null) {
                    if (selectedFuelAmount is FuelAmountItem.FullTank && currentWallet.isSetel) {
                        paidAmount.coerceAtMost(walletBalance)
                    } else {
                        paidAmount
                    }
                } else {
                    // A preset of 20 at a price of 2.05 gives 41.00.
                    when (val selectedFuelAmountItem = selectedFuelAmount) {
                        is FuelAmountItem.Preset -> selectedFuelType.currentPrice *
                            BigDecimal.valueOf(selectedFuelAmountItem.amount.toLong())
                        is FuelAmountItem.Custom -> selectedFuelType.currentPrice * selectedFuelAmountItem.amount
                        is FuelAmountItem.FullTank -> {
                            // The full tank limit is a quantity, so it is priced first. Gift-based
                            // wallets then cap the result at the balance, card-based wallets do
                            // not, and any other wallet pays its balance.
                            if (isCardBased) {
                                selectedFuelAmountItem.limit?.times(selectedFuelType.currentPrice)
                            } else if (isGiftBased) {
                                selectedFuelAmountItem.limit?.times(selectedFuelType.currentPrice)?.coerceAtMost(
                                    walletBalance,
                                )
                            } else {
                                walletBalance
                            }
                        }
                    }
                }
            }

        override val preferenceKey: String
            get() = "KEY_LAST_FUEL_LITRES"

        private val isCardNotInMaintenance: Boolean
            get() = !currentWallet.isCard || !currentWallet.isMaintenance

        /**
         * Same conditions as for paying by amount. The only difference is that the wallet limit
         * check here compares the priced quantity.
         */
        override val isPayEnabled: Boolean
            get() = isWithinWalletLimit && !isRetrievingSubsidy && isCardNotInMaintenance && !isWalletOutage

        override val isPayVisible: Boolean
            get() = true
    }

    @Parcelize
    data object Hidden : PayButtonState() {
        override val isPayEnabled = false
        override val isLoading = false
        override val isPayVisible = false
    }
}
