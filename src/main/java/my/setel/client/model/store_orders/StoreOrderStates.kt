/*
 * Holds a store order's loyalty error details; fields at both levels default to null, so missing
 * JSON keys stay null.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class StoreOrderStates(
    @SerializedName("loyalty")
    val loyalty: LoyaltyState? = null
) {
    data class LoyaltyState(
        @SerializedName("errorMessage")
        val errorMessage: String? = null,
        @SerializedName("errorCode")
        val errorCode: String? = null
    )
}
