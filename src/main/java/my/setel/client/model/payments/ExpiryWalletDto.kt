/*
 * Carries an expiry balance as a BigDecimal, read from JSON by Gson.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class ExpiryWalletDto (
    @SerializedName("expiryBalance")
    val expiryBalance: BigDecimal
)
