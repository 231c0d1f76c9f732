package my.setel.client.model.accounts

import u5.c_2

/**
 * Represents the OTP model
 */
data class TrustedDeviceOtpInput(
        /** Type of the OTP**/
        @c_2("otpType") val otpType: OtpParam.OtpType? = null,
        /** otp input values**/
        @c_2("otp") val otp: String? = null,
)
