/*
 * Gson body carrying the OTP and PIN strings for a wallet reset.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

class ResetWalletinput(

    @SerializedName("otp")
    val otp: String,
    @SerializedName("pin")
    val pin: String
)
