package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Represents the OTP Type response
 */
data class TrustedDeviceOtpTypeResponse(
        /** Type of the OTP**/
        @SerializedName("otpType") val otpType: OtpParam.OtpType,
)
