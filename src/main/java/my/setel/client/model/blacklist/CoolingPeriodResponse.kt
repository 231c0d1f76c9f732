/*
 * Wraps the JSON data list of cooling periods; the list and each of its entries may be null.
 */
package my.setel.client.model.blacklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CoolingPeriodResponse(
    @SerializedName("data")
    val `data`: List<CoolingPeriodDto?>? = null
) : Parcelable
