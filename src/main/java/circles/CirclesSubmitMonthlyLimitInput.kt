/*
 * Gson request body with a charge limit and PIN; type defaults to CIRCLE_MONTHLY when the caller
 * omits it.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesSubmitMonthlyLimitInput(

    @SerializedName("chargeLimit")
    val chargeLimit: Float,

    @SerializedName("pin")
    val pin: String,

    @SerializedName("type")
    val type: String = "CIRCLE_MONTHLY"

)
