/*
 * Carries the JSON body for generating an otac: payment provider and metadata, retailer, and
 * optional fuel subsidy details, with Gson reading and writing each property under the same key
 * name.
 */
package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only the fields that apply.
 */
data class GenerateOtacInput (

    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,

    @SerializedName("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,

    @SerializedName("retailerId")
    val retailerId: String? = null,

    @SerializedName("isSubsidy")
    val isSubsidy: Boolean? = null,

    @SerializedName("subsidyInfo")
    val subsidyInfo: FuelSubsidyInfo? = null,

    @SerializedName("subsidyBalance")
    val subsidyBalance: BigDecimal? = null

)
