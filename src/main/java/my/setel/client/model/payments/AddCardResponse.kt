/*
 * Carries nullable cardId, id and status strings read from JSON; it is not Parcelable.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class AddCardResponse(
    @SerializedName("cardId")
    val cardId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("status")
    val status: String? = null
)
