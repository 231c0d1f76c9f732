/*
 * Models the restrictions shown for a fuel top-up amount as a closed set: a fixed card
 * introduction styled as Info with its own title string, or a notification carrying its own style.
 */
package com.alsaria.zap.payments.topup

import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.NotificationComponent
import com.alsaria.zap.ui.view.NotificationStyle

sealed class FuelAmountRestriction(val notificationType: NotificationStyle) {
    data object CardTerusIntroduction : FuelAmountRestriction(NotificationStyle.Info) {
        @StringRes
        fun getTitleResId() = R.string.fuel_amount_restriction_card_terus_introduction
    }

    /**
     * Takes its style from the wrapped component, so the base notificationType always equals
     * notificationComponent.notificationType.
     */
    data class Notification(
        val notificationComponent: NotificationComponent
    ) : FuelAmountRestriction(notificationComponent.notificationType)
}
