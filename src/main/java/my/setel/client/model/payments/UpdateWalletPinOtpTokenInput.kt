/*
 * Carries a new PIN and its OTP token, both required, plus phone and email tokens that may be
 * null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

class UpdateWalletPinOtpTokenInput(
        @SerializedName("phoneToken")
        val phoneToken: String?,
        @SerializedName("emailToken")
        val emailToken: String?,
        @SerializedName("otpToken")
        val otpToken: String,
        @SerializedName("newPin")
        val newPin: String
)
