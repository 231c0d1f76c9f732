/*
 * Gson maps a JSON object with id, userId and circleOwnerId strings and a nested CheckoutSession,
 * all declared non-null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class UserDunningResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("circleOwnerId")
        val circleOwnerId: String,
        @SerializedName("checkoutSession")
        val checkoutSession: CheckoutSession
)
