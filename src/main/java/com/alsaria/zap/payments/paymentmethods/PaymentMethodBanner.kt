/*
 * Models the banner states a payment method can show, and each variant fixes its notification
 * style through the sealed base constructor. Every variant is @Parcelize, so it can be stored in a
 * Bundle. The objects carry no data, while the data classes carry the amount or text to display.
 */
package com.alsaria.zap.payments.paymentmethods

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.view.NotificationStyle
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Callers can style any banner from the base type alone: IncomingBalance is Info, both blocked
 * variants are Error, and the rest are Warning.
 */
sealed class PaymentMethodBanner(val notificationType: NotificationStyle) : Parcelable {

    @Parcelize
    object PaymentMaintenance : PaymentMethodBanner(NotificationStyle.Warning)

    @Parcelize
    data class UnverifiedEmail(val customMessage: String? = null) : PaymentMethodBanner(NotificationStyle.Warning)

    @Parcelize
    data class ExpiringBalance(val expiringBalance: BigDecimal) : PaymentMethodBanner(NotificationStyle.Warning)

    @Parcelize
    data class IncomingBalance(val incomingBalance: BigDecimal) : PaymentMethodBanner(NotificationStyle.Info)

    /**
     * Can't be used to top up
     */
    @Parcelize
    object BlockedFromTopup : PaymentMethodBanner(NotificationStyle.Error)

    /**
     * Can't be used to either top up or purchase
     */
    @Parcelize
    data class BlockedFromTopupAndCharge(
        val content: MultilingualText?,
    ) : PaymentMethodBanner(NotificationStyle.Error)
}
