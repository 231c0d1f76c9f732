package com.alsaria.zap.payments.paymentmethods

import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.view.NotificationStyle
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Each banner fixes its notification style, so one subtype always renders with the same style; all
 * subtypes must stay parcelable.
 */
sealed class PaymentMethodBanner(val notificationType: NotificationStyle) : Parcelable {

    @Parcelize
    object PaymentMaintenance : PaymentMethodBanner(NotificationStyle.WarningStyle)

    @Parcelize
    data class UnverifiedEmail(val customMessage: String? = null) : PaymentMethodBanner(NotificationStyle.WarningStyle)

    @Parcelize
    data class ExpiringBalance(val expiringBalance: BigDecimal) : PaymentMethodBanner(NotificationStyle.WarningStyle)

    @Parcelize
    data class IncomingBalance(val incomingBalance: BigDecimal) : PaymentMethodBanner(NotificationStyle.InfoStyle)

    /**
     * Can't be used to top up
     */
    @Parcelize
    object BlockedFromTopup : PaymentMethodBanner(NotificationStyle.ErrorStyle)

    /**
     * Can't be used to either top up or purchase
     */
    @Parcelize
    data class BlockedFromTopupAndCharge(
        val content: MultilingualText?,
    ) : PaymentMethodBanner(NotificationStyle.ErrorStyle)
}
