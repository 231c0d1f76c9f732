/*
 * Gson model of one Smartpay check; each field is nullable, and errorType is decoded through
 * SmartpayErrorTypeEnum's SerializedName strings.
 */
package my.setel.client.model.fleet

import com.google.gson.annotations.SerializedName

data class SmartpayRestriction (

    @SerializedName("desciption")
    val desciption: kotlin.String? = null,

    @SerializedName("success")
    val success: kotlin.Boolean? = null,

    @SerializedName("errorType")
    val errorType: SmartpayErrorTypeEnum? = null

)
