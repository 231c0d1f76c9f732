/*
 * Bundles an account, its distinct id, and the account state from OTP session verification.
 */
package account

import app.model.Account
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

data class AccountAuthOtpWrapper(
    val account: Account,
    val distinctId: String,
    val state: SessionVerifyOtpOutputDTO.AccountStateEnum,
)
