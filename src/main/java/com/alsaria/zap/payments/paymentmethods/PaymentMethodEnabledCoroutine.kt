/*
 * Pairs value with true only when enabled and the account is null or its emailVerified is false.
 */
package com.alsaria.zap.payments.paymentmethods

import app.model.Account

private suspend fun check(enabled: Boolean, account: Account?, value: String) =
    (enabled && (account == null || account.emailVerified == false)) to value
