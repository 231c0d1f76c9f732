package my.setel.client.model.accounts

import u5.c_2

/**
 * Represents the OTP Type response
 */
data class TrustedDeviceOtpTypeResponse(
        /** Type of the OTP**/
        @c_2("otpType") val otpType: OtpParam.OtpType,
)
