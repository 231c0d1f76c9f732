package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Represents the OTP model
 */
data class TrustedDeviceOtpInput(
        /** Type of the OTP**/
        @SerializedName("otpType") val otpType: OtpParam.OtpType? = null,
        /** otp input values**/
        @SerializedName("otp") val otp: String? = null,
)
