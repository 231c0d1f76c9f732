package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Response describing a gift card restriction check
 *
 */
data class GiftCardRestrictionResponse (
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("errorType")
    val errorType: GiftCardRestrictionErrorType? = null,
    @SerializedName("maxSingleTransactionLimit")
    val maxSingleTransactionLimit: BigDecimal? = null
)
