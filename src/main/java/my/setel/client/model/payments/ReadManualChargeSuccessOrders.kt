/*
 * Holds an optional orderId that Gson reads from the JSON key of that name.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class ReadManualChargeSuccessOrders(
    @SerializedName("orderId") val orderId: String? = null
)
