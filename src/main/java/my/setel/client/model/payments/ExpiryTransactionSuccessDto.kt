package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for expiry transaction response
 *
 */
data class ExpiryTransactionSuccessDto (
    @SerializedName("expiryTransactions")
    val expiryTransactions: List<ExpiryTransactionDto>? = null
)
