/*
 * Carries the email and status fields that Gson reads from a receipt resend response.
 */
package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName

data class ResendEWalletReceiptSuccessDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("status")
    val status: String? = null
)
