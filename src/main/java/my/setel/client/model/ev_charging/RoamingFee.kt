/*
 * Carries a roaming surcharge as an optional percentage and flat rate, read by Gson and
 * parcelable.
 */
package my.setel.client.model.ev_charging

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoamingFee(
    @SerializedName("percentage")
    val percentage: Float? = null,
    @SerializedName("flatRate")
    val flatRate: Float? = null
) : Parcelable
