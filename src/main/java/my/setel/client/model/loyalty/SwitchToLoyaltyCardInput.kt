/*
 * Gson request body naming a loyalty card and its holder's identity, with the ID type reused from
 * the accounts model.
 */
package my.setel.client.model.loyalty

import my.setel.client.model.accounts.UpdateAccountInput
import com.google.gson.annotations.SerializedName

data class SwitchToLoyaltyCardInput(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("idType") val idType: UpdateAccountInput.IdentityTypeEnum,
    @SerializedName("idNumber") val idNumber: String
)
