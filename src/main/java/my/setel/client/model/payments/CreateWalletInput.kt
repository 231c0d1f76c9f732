/*
 * Wallet-creation request body; Gson writes its single field as pin.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class CreateWalletInput(
    @SerializedName("pin") val pin: String
)
