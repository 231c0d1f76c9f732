package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Whether the user already has a wallet; a missing flag counts as no wallet.
 */
data class CheckWalletStatusSuccess(
    @SerializedName("isWalletExist")
    private val walletExist: Boolean? = null
) {
    fun isWalletExist(): Boolean = walletExist == true
}
