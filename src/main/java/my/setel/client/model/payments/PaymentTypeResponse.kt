/*
 * Gson response body where a success flag, status code, message and wallet environment go with an
 * untyped data payload whose shape is never fixed.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class PaymentTypeResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    var data: Any? = null,

    @SerializedName("statusCode")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("walletEnv")
    var walletEnv: String? = null
)
