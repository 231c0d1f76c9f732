/*
 * Holds a duration split into days, hours and mins. Each defaults to 0 in Kotlin constructor calls
 * but may still be null.
 */
package my.setel.client.model.ev_charging

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoundedDurationObj(
    @SerializedName("days")
    val days: Long? = 0,
    @SerializedName("hours")
    val hours: Long? = 0,
    @SerializedName("mins")
    val mins: Long? = 0
) : Parcelable
