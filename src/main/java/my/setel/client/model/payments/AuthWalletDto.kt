/*
 * Holds a wallet id that Gson maps from the "id" key.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

class AuthWalletDto(
  @SerializedName("id") val id: String)
