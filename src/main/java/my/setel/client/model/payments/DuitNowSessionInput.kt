/*
 * Wraps one required QR string as a Gson-mapped session request.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowSessionInput(

    @SerializedName("qrString")
    val qrString: String,
)
