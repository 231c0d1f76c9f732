/*
 * Holds only the id string that Gson maps from the id key.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class TopupTransaction(
        @SerializedName("id")
        val id: String
)
