package com.alsaria.zap.payments.topup

import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.NotificationComponent

/**
 * The message shown in the amount screen's notification view: the remote notification when it is
 * valid, else the card introduction (see NotificationStateMapper).
 */
sealed class TopupNotification {

    data class NotificationMessage(val notificationComponent: NotificationComponent) : TopupNotification()

    data object CardTerusIntroduction : TopupNotification() {
        @StringRes
        val text: Int = R.string.topup_card_terus_introduction_text

        @StringRes
        val action: Int = R.string.topup_card_terus_introduction_action
    }
}
