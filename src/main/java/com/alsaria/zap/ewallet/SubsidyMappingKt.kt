/*
 * Converts fuel subsidy and payment responses from the client model into the types the wallet
 * uses. The subsidy mapping replaces each missing amount or quantity with zero and derives the
 * banner flags from the partial-subsidy and run-out states. The payment mapping copies the
 * transaction, wallet and merchant into a scan-QR response.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.PaymentSuccessTransactionDto
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.payments.PayWithScanQRCodeResponse

/**
 * Banner and partial flags: partial true and run out false gives banner true and partial
 * calculation true, while partial true and run out true gives banner true and partial calculation
 * false. A null partial flag counts as false. typeOfFuel and isEligible are passed through with no
 * default, and the remaining subsidy is zero when the balance changes are null.
 */
fun SubsidyBreakdownResponse.toFuelSubsidyBreakdown(): FuelSubsidyBreakdown = FuelSubsidyBreakdown(
    marketPrice = marketPrice ?: BigDecimal.ZERO,
    subsidizedPrice = subsidizedPrice ?: BigDecimal.ZERO,
    typeOfFuel = eligibleTypeOfFuel,
    userPurchaseAmountInTotal = userPurchaseAmountInTotal ?: BigDecimal.ZERO,
    userPurchaseQuantityInTotal = userPurchaseQuantityInTotal ?: BigDecimal.ZERO,
    amountPurchaseInMarketPrice = amountPurchaseInMarketPrice ?: BigDecimal.ZERO,
    quantityPurchaseInMarketPrice = quantityPurchaseInMarketPrice ?: BigDecimal.ZERO,
    subsidizedAmount = subsidizedAmount ?: BigDecimal.ZERO,
    subsidizedQuantity = subsidizedQuantity ?: BigDecimal.ZERO,
    fuelSubsidyAmount = rebateAmount ?: BigDecimal.ZERO,
    userPurchaseAmount = userPurchaseAmount ?: BigDecimal.ZERO,
    hasBanner = isPartialSubsidyApplied == true || isRunOutOfSubsidy(),
    hasPartialCalculation = isPartialSubsidyApplied == true && !isRunOutOfSubsidy(),
    isRunOutOfSubsidy = isRunOutOfSubsidy(),
    remainingSubsidy = subsidyBalanceChanges?.remaining ?: BigDecimal.ZERO,
    isEligible = isEligibleSubsidy,
)

fun PaymentSuccessTransactionDto.toPayWithScanQRCodeResponse() = PayWithScanQRCodeResponse(
    transaction = transaction,
    wallet = wallet,
    merchant = merchant,
)
