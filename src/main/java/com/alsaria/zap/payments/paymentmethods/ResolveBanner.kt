/*
 * Picks at most one payment method banner from the given state, and the first match wins. The
 * order is combined block, top-up block, payment maintenance, expiring balance, incoming balance,
 * then unverified email, otherwise null.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.launchdarkly.MultilingualText
import repository.MaintenanceState
import java.math.BigDecimal
import my.setel.client.model.blacklist.FraudProfileDto

internal class ResolveBanner {
    suspend operator fun invoke(
        expiringBalance: BigDecimal,
        incomingBalance: BigDecimal,
        fraudProfile: FraudProfileDto,
        maintenanceStatus: MaintenanceState,
        unverifiedEmail: Pair<Boolean, String>,
        blockMessage: MultilingualText?,
    ): PaymentMethodBanner? {
        return when {
            fraudProfile.isUserBlockedFromTopupAndCharge() ->
                PaymentMethodBanner.BlockedFromTopupAndCharge(blockMessage)

            fraudProfile.isUserBlockedFromTopup() ->
                PaymentMethodBanner.BlockedFromTopup

            maintenanceStatus.isPaymentMaintenance() ->
                PaymentMethodBanner.PaymentMaintenance

            // Only strictly positive amounts count, so expiring 5 and incoming 10 give
            // ExpiringBalance(5), and zero for both falls through to the email check.
            expiringBalance > BigDecimal.ZERO ->
                PaymentMethodBanner.ExpiringBalance(expiringBalance)

            incomingBalance > BigDecimal.ZERO ->
                PaymentMethodBanner.IncomingBalance(incomingBalance)

            unverifiedEmail.first ->
                PaymentMethodBanner.UnverifiedEmail(unverifiedEmail.second)

            else -> null
        }
    }
}
