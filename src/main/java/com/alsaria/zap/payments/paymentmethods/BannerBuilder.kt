/*
 * Picks at most one payment-method banner from the user's fraud block state, payments maintenance,
 * expiring and incoming balances and the email verification pair, returning null when none
 * applies.
 */
package com.alsaria.zap.payments.paymentmethods

import repository.MaintenanceState

import com.alsaria.zap.model.launchdarkly.MultilingualText

import java.math.BigDecimal

import kotlin.Pair

import my.setel.client.model.blacklist.FraudProfileDto

internal suspend fun buildBanner(
    expiringBalance: BigDecimal,
    incomingBalance: BigDecimal,
    fraudProfile: FraudProfileDto,
    maintenanceStatus: MaintenanceState,
    emailVerification: Pair<Boolean, String>,
    blockedText: MultilingualText?,
): PaymentMethodBanner? {
    // Branches are checked top to bottom and the first match wins, so with an expiring balance of
    // 5 and an incoming balance of 10 only ExpiringBalance(5) is chosen; zero or negative balances
    // never produce a banner.
    return when {
        fraudProfile.isUserBlockedFromTopupAndCharge() -> PaymentMethodBanner.BlockedFromTopupAndCharge(blockedText)
        fraudProfile.isUserBlockedFromTopup() -> PaymentMethodBanner.BlockedFromTopup
        maintenanceStatus.isPayments -> PaymentMethodBanner.PaymentMaintenance
        expiringBalance > BigDecimal.ZERO -> PaymentMethodBanner.ExpiringBalance(expiringBalance)
        incomingBalance > BigDecimal.ZERO -> PaymentMethodBanner.IncomingBalance(incomingBalance)
        emailVerification.first -> PaymentMethodBanner.UnverifiedEmail(emailVerification.second)
        else -> null
    }
}
