/*
 * Holds, via Gson, a limitation's scheduled apply time and whether it is done.
 */
package my.setel.client.model.blacklist

import java.util.Date
import com.google.gson.annotations.SerializedName

data class PendingLimitationDto(
    @SerializedName("applyAt") val applyAt: Date,
    @SerializedName("done") val done: Boolean
) {
}
