/*
 * Immutable value holding a required success flag and phone number, plus a verify-OTP response,
 * its account state and tokens, which default to null.
 */
package app.login

import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

data class OtpLoginConfirmState(
    val success: Boolean,
    val accountState: SessionVerifyOtpOutputDTO.AccountStateEnum? = null,
    val phone: String,
    val phoneToken: String? = null,
    val otpToken: String? = null,
    val data: SessionVerifyOtpOutputDTO? = null,
)
