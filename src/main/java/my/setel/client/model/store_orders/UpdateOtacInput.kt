package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import com.google.gson.annotations.SerializedName

/**
 * Represents the input of update otac details
 */
data class UpdateOtacInput(
    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,
    @SerializedName("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,
    @SerializedName("isSubsidy")
    val isSubsidy: Boolean? = null,
    @SerializedName("subsidyInfo")
    val subsidyInfo: FuelSubsidyInfo? = null,
    @SerializedName("subsidyBalance")
    val subsidyBalance: BigDecimal? = null
)
