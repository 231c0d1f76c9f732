/*
 * Carries an account together with its distinct id as one value.
 */
package account

import app.model.Account

data class AccountAuthWrapper(
    val account: Account,
    val distinctId: String,
)
