package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName

/**
 * The outcome of a receipt resend; callers treat any status other than "sent" as a failure.
 */
data class ResendReceiptStatusSuccessDto(
    @SerializedName("status")
    val status: String? = null,
    /** The address the receipt went to. */
    @SerializedName("email")
    val email: String? = null
)
