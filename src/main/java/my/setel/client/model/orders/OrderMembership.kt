/*
 * Parcelable bundle of an order's membership data, generated by Parcelize: current and next tiers,
 * fuel volume, vendor and membership points with their multipliers, icon strings, point totals and
 * a MembershipProgress.
 */
package my.setel.client.model.orders

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class OrderMembership(
        val currentTier: MembershipTier? = null,
        val nextTier: MembershipTier? = null,
        val fuelVolume: Float? = null,
        val vendorPointAmount: Int? = null,
        val vendorPointMultiplier: Float? = null,
        val membershipPointAmount: Int? = null,
        val membershipPointMultiplier: Float? = null,
        val membershipIconPrimary: String = "",
        val membershipIconDetails: String = "",
        val pointsTotal: Int? = null,
        val pointsForLevelUp: Int? = null,
        val membershipProgress: MembershipProgress? = null
): Parcelable
