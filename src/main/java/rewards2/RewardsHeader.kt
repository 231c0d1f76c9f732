/*
 * Header variants, each passing a fixed icon and title resource ID to the base constructor so
 * callers read iconRes and titleRes the same way for every variant.
 */
package rewards2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.RedeemButtonState

sealed class RewardsHeader(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    data class MesraRedemption(val redeemButton: RedeemButtonState) : RewardsHeader(
        R.drawable.z_ic_membership,
        R.string.rewards_tab_mesra_redemption_title,
    )

    data class Vouchers(val activeVouchersCount: Int) : RewardsHeader(
        R.drawable.z_ic_vouchers,
        R.string.rewards_tab_vouchers_title,
    )

    data class Badges(val newBadgesAvailable: Boolean) : RewardsHeader(
        R.drawable.z_ic_highlighted_badges,
        R.string.rewards_tab_badges_title,
    )

    /**
     * Carries no data, so one shared instance serves everywhere.
     */
    object Empty : RewardsHeader(R.drawable.z_ic_surprise, R.string.rewards_tab_exclusive_title)

    /**
     * Passes 0 for both resources, which Android never assigns as a valid ID, so this header has
     * no real icon or title.
     */
    object Placeholder : RewardsHeader(0, 0)
}
