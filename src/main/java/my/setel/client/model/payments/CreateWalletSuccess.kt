/*
 * Gson-read result of wallet creation, carrying only an id string.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class CreateWalletSuccess(
    @SerializedName("id") val id: String
)
