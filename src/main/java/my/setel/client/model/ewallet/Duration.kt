/*
 * Optional start/end Date range, mapped by Gson and parcelized, whose durationTime is derived
 * rather than parcelled.
 */
package my.setel.client.model.ewallet

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Duration(
  @SerializedName("startTime")
  val startTime: Date? = null,
  @SerializedName("endTime")
  val endTime: Date? = null
) : Parcelable {

  @IgnoredOnParcel
  val durationTime: Long?
    get() {
      // Gives elapsed milliseconds only when both ends are set; for example, a start of 1000 and
      // an end of 4000 gives 3000.
      if (startTime != null && endTime != null) {
        return endTime.time - startTime.time
      }
      return null
    }
}
