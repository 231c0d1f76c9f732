package com.alsaria.zap.ewallet

import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.PaymentSuccessTransactionDto
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.payments.PayWithScanQRCodeResponse

/**
 * Every null amount becomes zero, so the breakdown never holds a null amount.
 */
fun SubsidyBreakdownResponse.toFuelSubsidyBreakdown(): FuelSubsidyBreakdown = FuelSubsidyBreakdown(
    marketPrice = marketPrice ?: BigDecimal.ZERO,
    subsidizedPrice = subsidizedPrice ?: BigDecimal.ZERO,
    eligibleTypeOfFuel = eligibleTypeOfFuel,
    totalSpend = userPurchaseAmountInTotal ?: BigDecimal.ZERO,
    totalQuantity = userPurchaseQuantityInTotal ?: BigDecimal.ZERO,
    marketPriceAmount = amountPurchaseInMarketPrice ?: BigDecimal.ZERO,
    marketPriceQuantity = quantityPurchaseInMarketPrice ?: BigDecimal.ZERO,
    subsidizedAmount = subsidizedAmount ?: BigDecimal.ZERO,
    subsidizedQuantity = subsidizedQuantity ?: BigDecimal.ZERO,
    discountAmount = rebateAmount ?: BigDecimal.ZERO,
    amountPayable = userPurchaseAmount ?: BigDecimal.ZERO,
    hasPartialSubsidyMessage = isPartialSubsidyApplied == true || isRunOutOfSubsidy,
    showBreakdownRows = isPartialSubsidyApplied == true && !isRunOutOfSubsidy,
    displayRemainingBanner = isRunOutOfSubsidy,
    remainingSubsidyBalance = subsidyBalanceChanges?.remaining ?: BigDecimal.ZERO,
    isEligibleSubsidy = isEligibleSubsidy,
)

fun PaymentSuccessTransactionDto.toPayWithScanQRCodeResponse() = PayWithScanQRCodeResponse(
    transaction = transaction,
    wallet = wallet,
    merchant = merchant,
)
