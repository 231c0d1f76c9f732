package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's loyalty transactions; nextToken asks for the page after it and is null
 * on the last page.
 */
data class IndexMyTransactionsResponse(
    @SerializedName("data")
    val data: List<TransactionDto?> = emptyList(),
    @SerializedName("nextToken")
    val nextToken: String? = null
)
