/*
 * Holds the immutable state of one fuel order during purchase, and because every field has a
 * default, an empty order starts in the Loading state. The request inputs (pump, amount, amount
 * type, fuel type) sit next to the server's ReadOrderSuccess, the subsidy figures and the wallet,
 * and callers build updated states with copy(). formattedAmount reads the response first and falls
 * back to the locally chosen amount, so the displayed value follows the server once a response
 * exists.
 */
package app.model2

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatStrippedPlainString
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.fuelamount.AmountSelectionMethod
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.PrefixFormat

import java.math.BigDecimal

import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.ReadOrderSuccess

data class CurrentFuelOrder(
    val orderId: String? = null,
    val pumpNumber: String? = null,
    val fuelAmount: BigDecimal? = null,
    val fuelAmountType: FuelAmountType? = null,
    val fuelType: FuelType? = null,
    val isFullTank: Boolean = false,

    val status: FuelPurchaseState = FuelPurchaseState.Loading,
    val responseBody: ReadOrderSuccess? = null,
    val domainError: DomainError? = null,
    val subsidyTotalAmount: BigDecimal? = null,
    val totalAmountWithoutSubsidy: BigDecimal? = null,
    val subsidyBalance: BigDecimal? = null,

    val isOneTapFuel: Boolean = false,
    val isPersonalised: Boolean = false,
    val selectAmountMethod: AmountSelectionMethod? = null,
    val isPFCC: Boolean = false,

    val isFuelTypeRequired: Boolean = false,

    val isPartialSubsidy: Boolean? = null,
    val subsidyInfo: FuelSubsidyInfo? = null,
    val fuelSubsidyPaymentBreakdownData: FuelSubsidyPaymentBreakdownData? = null,

    val currentWallet: Wallet? = null
) {
    val formattedAmount: String
        get() {
            // The server's purchaseType wins over the apiKey of the locally selected amount type,
            // and when both are null the type is null and the getter returns an empty string.
            val type = this.responseBody?.purchaseType ?: this.fuelAmountType?.apiKey

            // Subsidised orders show the user's purchase totals from the subsidy data
            return responseBody?.takeIf { it.isSubsidisedOrder == true }?.run {
                // Inside run, fuelSubsidy is the response's own field, and a missing total shows
                // as zero. An empty string from this branch is non-null, so the fallback below
                // does not run for a subsidised order with an unknown type.
                if (type == FuelAmountType.RINGGIT.apiKey) {
                    (fuelSubsidy?.userPurchaseAmountInTotal ?: BigDecimal.ZERO).formatCurrencyDecimal(
                        PrefixFormat.WithoutSpace
                    )
                } else if (type == FuelAmountType.LITRES.apiKey) {
                    (fuelSubsidy?.userPurchaseQuantityInTotal ?: BigDecimal.ZERO).formatStrippedPlainString(
                        precision = 3
                    )
                } else {
                    ""
                }
            } ?: run {
                // This runs when there is no response or the response is not flagged as
                // subsidised, with null counting as not. The response's amount or volume wins over
                // the requested fuelAmount, so for example a RINGGIT order with no response yet
                // shows fuelAmount, and one with neither value shows zero.
                if (type == FuelAmountType.RINGGIT.apiKey) {
                    (responseBody?.amount ?: fuelAmount ?: BigDecimal.ZERO).formatCurrencyDecimal(
                        PrefixFormat.WithoutSpace
                    )
                } else if (type == FuelAmountType.LITRES.apiKey) {
                    (responseBody?.volumeQuantity ?: fuelAmount ?: BigDecimal.ZERO).formatStrippedPlainString(
                        precision = 3
                    )
                } else {
                    ""
                }
            }
        }
}
