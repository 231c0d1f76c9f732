/*
 * Gson body for the wallet-reset OTP request, carrying the resend and voice booleans.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class ResetWalletOtpInput(

    @SerializedName("resend")
    val resend: Boolean,
    @SerializedName("voice")
    val voice: Boolean
)
