/*
 * Holds one limit value, which is parsed from JSON as a Double.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class WalletLimitSuccess(
        @SerializedName("limit")
        val limit: Double
)
