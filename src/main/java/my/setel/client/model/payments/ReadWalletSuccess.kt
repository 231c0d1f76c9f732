/*
 * Holds a wallet id and balance from JSON, with the balance kept as BigDecimal so decimal amounts
 * stay exact.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ReadWalletSuccess(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "balance") val balance: BigDecimal
)
