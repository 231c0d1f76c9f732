/*
 * Parcelable payment-reference details: an optional pump number and station name, both defaulting
 * to null.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ReferenceMeta(

    @SerializedName("pumpNumber")
    val pumpNumber: String? = null,

    @SerializedName("stationName")
    val stationName: String? = null
) : Parcelable
