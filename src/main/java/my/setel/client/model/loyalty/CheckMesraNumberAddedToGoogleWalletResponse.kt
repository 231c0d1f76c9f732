package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * @param hasUsers true if users have Mesra Number in Google Wallet.
 */
data class CheckMesraNumberAddedToGoogleWalletResponse(
    @SerializedName("hasUsers")
    val hasUsers: Boolean?
)
