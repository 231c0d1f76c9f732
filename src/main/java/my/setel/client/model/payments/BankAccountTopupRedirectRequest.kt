package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Where the app sends the user to finish a bank top-up, and the reference the bank returns with.
 */
data class BankAccountTopupRedirectRequest(
    @SerializedName("returnUrl")
    val returnUrl: String? = null,
    @SerializedName("params")
    val params: Params? = null
) {

    data class Params(
        @SerializedName("refNo")
        val refNo: String? = null
    )
}
