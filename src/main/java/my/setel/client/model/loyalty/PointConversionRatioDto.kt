/*
 * Parcelable Gson model pairing a points amount with a redemption amount; both fields are required
 * constructor parameters without defaults.
 */
package my.setel.client.model.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PointConversionRatioDto(
    @SerializedName("pointsAmount") val pointsAmount : Int,
    @SerializedName("redemptionAmount") val redemptionAmount : Float,
) : Parcelable
