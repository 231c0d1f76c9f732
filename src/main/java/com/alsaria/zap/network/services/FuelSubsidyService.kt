/*
 * Offers three fuel subsidy calls: a static-QR purchase, a subsidy breakdown quote and a
 * transaction lookup. Each forwards its arguments unchanged to one FuelSubsidyApi method inside
 * eitherNetwork.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.SetelStandardError
import java.math.BigDecimal
import javax.inject.Inject
import my.setel.client.api.fuelsubsidy.FuelSubsidyApi
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.fuelsubsidy.PaymentSuccessTransactionDto
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.fuelsubsidy.SubsidyPurchaseInputDto

/**
 * Each call runs inside eitherNetwork, so callers get a typed result carrying
 * SetelStandardError rather than a thrown network exception.
 */
class FuelSubsidyService @Inject constructor(private val api: FuelSubsidyApi) : BaseNetworkService() {
    suspend fun purchaseWithStaticQr(
        pinToken: String?,
        subsidyPurchaseInputDto: SubsidyPurchaseInputDto
    ) = eitherNetwork(application, jsonConverter) {
        // pinToken may be null and is passed through as is, with no check before the purchase
        // request.
        api.fuelPurchaseByStaticQR(pinToken,subsidyPurchaseInputDto)
    }

    suspend fun getSubsidyBreakdown(
            purchaseType: String,
            monetaryAmount: BigDecimal?,
            volumeQuantity: BigDecimal?,
            typeOfFuel: FuelPriceDto.FuelTypeEnum?,
            walletBalance: BigDecimal?
    ) = eitherNetwork(application, jsonConverter) {
            // Only purchaseType is required; amount, volume, fuel type and wallet balance may each
            // be null and are forwarded positionally.
            api.getSubsidyAmountBreakdownByPurchaseAmount(purchaseType,monetaryAmount, volumeQuantity, typeOfFuel, walletBalance)
    }

    suspend fun readTransaction(
        referenceId: String,
    ) = eitherNetwork(application, jsonConverter) {
        // referenceId goes straight to the read call, with no local check for an empty id.
        api.readFuelSubsidyTransaction(referenceId)
    }
}
