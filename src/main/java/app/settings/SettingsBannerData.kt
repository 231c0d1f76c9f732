/*
 * Closed set of banner contents; the two fixed banners take their text from a string resource id.
 */
package app.settings

import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.settings.emailverification.EmailVerificationItem

sealed class SettingsBannerData(@StringRes val text: Int? = null) {
    data object VerifyEmailAddress : SettingsBannerData(EmailVerificationItem.Notification.bannerMessageRes)
    data object AllowPushNotifications : SettingsBannerData(R.string.allow_push_notifications_description)
    /**
     * Carries its own multilingual text, so the inherited text resource stays null.
     */
    class BannerText(val bannerText: MultilingualText? = null) : SettingsBannerData()
}
