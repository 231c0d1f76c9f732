/*
 * Derives an enabled flag and pairs it with the top-up label, which is passed through unchanged.
 */
package com.alsaria.zap.payments.paymentmethods

import app.model.Account

internal class EnabledStateLambda {
    suspend fun calculateEnabledState(
        canPay: Boolean,
        account: Account?,
        topUpLabel: String?,
    ): Pair<Boolean, String?> {
        // A null account or a null isRestricted counts as verified, so only isRestricted == true
        // disables; for example, canPay true with account null gives (true, topUpLabel).
        val isVerified = account?.isRestricted != true
        val isEnabled = canPay && isVerified
        return isEnabled to topUpLabel
    }
}
