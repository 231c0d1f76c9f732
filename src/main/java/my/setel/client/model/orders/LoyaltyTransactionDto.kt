package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName
import my.setel.client.model.loyalty.TransactionDto

/**
 * The points an order earned: the Petronas (Mesra) transaction and the Setel one; either is null
 * when the order earned none there.
 */
data class LoyaltyTransactionDto(
    @SerializedName("petronas")
    val petronas: PetronasLoyaltyTransactionDto? = null,
    @SerializedName("setel")
    val setel: TransactionDto? = null
)
