/*
 * Plain Gson-serialized input that bundles a session group id, duration, method and displayed
 * duration for an extension request, and it is not Parcelable.
 */
package my.setel.client.model.parking.streetparking

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The property selectedDurationBlockId is sent under the JSON key reqReferenceId, and
 * displayDuration under displayedDuration, so renaming these properties leaves the payload
 * unchanged.
 */
data class ExtendStreetParkingInput(
        @SerializedName("compoundSessionGroupId")
        val compoundSessionGroupId: String? = null,

        @SerializedName("duration")
        val duration: BigDecimal? = null,

        @SerializedName("method")
        val method: Method? = null,

        @SerializedName("displayedDuration")
        val displayDuration: DisplayedDuration,

        @SerializedName("isParkingForRemainingDayTime")
        val isParkingForRemainingDayTime: Boolean,

        @SerializedName("isOneDayParking")
        val isOneDayParking: Boolean? = false,

        @SerializedName("reqReferenceId")
        val selectedDurationBlockId: String? = null
)
