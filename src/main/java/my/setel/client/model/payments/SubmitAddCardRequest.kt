/*
 * JSON request body for adding a card, mapped through Gson field names. Unlike the other fields,
 * cardId has no default, so every caller must supply it, even as null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class SubmitAddCardRequest(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("encryptedCardDetails")
    val encryptedCardDetails: String? = null,
    @SerializedName("encryptedSessionKey")
    val encryptedSessionKey: String? = null,
    @SerializedName("cardId")
    val cardId: String?
)
