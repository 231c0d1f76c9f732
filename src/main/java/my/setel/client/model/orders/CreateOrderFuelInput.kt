package my.setel.client.model.orders

import java.math.BigDecimal
import java.util.ArrayList

import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo

import u5.c_2

/**
 * Request body for creating a fuel order. Each field is written under the name in its c_2
 * annotation. All fields except isFullTank are nullable and default to null, so callers set only
 * what a given order needs. monetaryAmount is the only var, so it can be reassigned after
 * construction while every other field stays fixed. Money fields mix Float and BigDecimal.
 */
data class CreateOrderFuelInput(
        @field:c_2("pin") val pin: String? = null,
        @field:c_2("pumpId") val pumpId: String? = null,
        @field:c_2("stationId") val stationId: String? = null,
        @field:c_2("monetaryAmount") var monetaryAmount: Float? = null,
        @field:c_2("isFullTank") val isFullTank: Boolean = false,
        @field:c_2("tags") val tags: ArrayList<String>? = null,
        @field:c_2("paymentProvider") val paymentProvider: String? = null,
        @field:c_2("paymentMetaData") val paymentMetaData: PaymentMetaData? = null,
        @field:c_2("odometer") val odometer: Double? = null,
        @field:c_2("purchaseType") val purchaseType: String? = null,
        @field:c_2("volumeQuantity") val volumeQuantity: Float? = null,
        @field:c_2("fuelType") val fuelType: String? = null,
        @field:c_2("paymentMethodId") val paymentMethodId: String? = null,
        @field:c_2("isCircle") val isCircle: Boolean? = null,
        @field:c_2("isSubsidy") val isSubsidy: Boolean? = null,
        @field:c_2("subsidyTotalAmount") val subsidyTotalAmount: BigDecimal? = null,
        // serialized as "isOneTapOrder"
        @field:c_2("isOneTapOrder") val isOneTapFuelOrder: Boolean? = null,
        @field:c_2("totalAmountWithoutSubsidy") val totalAmountWithoutSubsidy: BigDecimal? = null,
        @field:c_2("subsidyInfo") val subsidyInfo: FuelSubsidyInfo? = null,
        @field:c_2("subsidyBalance") val subsidyBalance: BigDecimal? = null
)
