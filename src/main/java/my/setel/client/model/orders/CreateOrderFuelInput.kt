package my.setel.client.model.orders

import java.math.BigDecimal
import java.util.ArrayList

import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating a fuel order. Each field is written under the name in its SerializedName
 * annotation. All fields except isFullTank are nullable and default to null, so callers set only
 * what a given order needs. monetaryAmount is the only var, so it can be reassigned after
 * construction while every other field stays fixed. Money fields mix Float and BigDecimal.
 */
data class CreateOrderFuelInput(
        @field:SerializedName("pin") val pin: String? = null,
        @field:SerializedName("pumpId") val pumpId: String? = null,
        @field:SerializedName("stationId") val stationId: String? = null,
        @field:SerializedName("monetaryAmount") var monetaryAmount: Float? = null,
        @field:SerializedName("isFullTank") val isFullTank: Boolean = false,
        @field:SerializedName("tags") val tags: ArrayList<String>? = null,
        @field:SerializedName("paymentProvider") val paymentProvider: String? = null,
        @field:SerializedName("paymentMetaData") val paymentMetaData: PaymentMetaData? = null,
        @field:SerializedName("odometer") val odometer: Double? = null,
        @field:SerializedName("purchaseType") val purchaseType: String? = null,
        @field:SerializedName("volumeQuantity") val volumeQuantity: Float? = null,
        @field:SerializedName("fuelType") val fuelType: String? = null,
        @field:SerializedName("paymentMethodId") val paymentMethodId: String? = null,
        @field:SerializedName("isCircle") val isCircle: Boolean? = null,
        @field:SerializedName("isSubsidy") val isSubsidy: Boolean? = null,
        @field:SerializedName("subsidyTotalAmount") val subsidyTotalAmount: BigDecimal? = null,
        // serialized as "isOneTapOrder"
        @field:SerializedName("isOneTapOrder") val isOneTapFuelOrder: Boolean? = null,
        @field:SerializedName("totalAmountWithoutSubsidy") val totalAmountWithoutSubsidy: BigDecimal? = null,
        @field:SerializedName("subsidyInfo") val subsidyInfo: FuelSubsidyInfo? = null,
        @field:SerializedName("subsidyBalance") val subsidyBalance: BigDecimal? = null
)
