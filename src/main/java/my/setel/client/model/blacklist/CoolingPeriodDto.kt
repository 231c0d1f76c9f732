/*
 * Carries one cooling period from JSON via Gson: a duration defaulting to 0.0 and a required
 * expiry Date, passable as a Parcelable.
 */
package my.setel.client.model.blacklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.util.Date

@Parcelize
data class CoolingPeriodDto(
    @SerializedName("coolingDuration")
    val coolingDuration: Double = 0.0f.toDouble(),
    @SerializedName("expiredAt")
    val expiredAt: Date
) : Parcelable
