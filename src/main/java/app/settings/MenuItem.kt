/*
 * Defines a closed set of settings menu entries, each passing a fixed string resource and drawable
 * to the base constructor and carrying an optional runtime title. Only DuitNowTransfer overrides
 * iconUrl, so it alone can hold a remote icon address next to its drawable.
 */
package app.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.settings.model.MiniAppBadge

sealed class MenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes open val iconRes: Int,
    private val badge: MiniAppBadge? = null,
    private val defaultTitle: String? = null,
    open val iconUrl: String? = null
) {
    /**
     * Every subclass overrides this as a constructor property, so a runtime title travels with
     * each item apart from titleRes.
     */
    abstract val title: String?

    data class AutoTopup(
        override val title: String? = null,
    ) : MenuItem(R.string.payment_method_auto_topup_payment_method, R.drawable.ic_settings_auto_top_up)

    data class VoucherTopup(
        override val title: String? = null,
    ) : MenuItem(R.string.payment_method_voucher_payment_method, R.drawable.ic_settings_voucher_top_up)

    data class PaymentMethod(
        override val title: String? = null,
    ) : MenuItem(R.string.payment_method_entry, R.drawable.ic_settings_payment_method)

    /**
     * Unlike the other entries, Circles gives badge and title no defaults, so callers must pass
     * both.
     */
    data class Circles(
        val badge: MiniAppBadge?,
        override val title: String?
    ) : MenuItem(R.string.miniapp_circles_title, R.drawable.ic_settings_circles)

    data class DuitNowTransfer(
        override val title: String? = null,
        override val iconUrl: String? = null
    ) : MenuItem(R.string.payment_method_add_duitnow, R.drawable.ic_settings_duitnow)
}
