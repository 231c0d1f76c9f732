/*
 * Carries an enrollment action's display text, with an optional deep link and web link. Gson maps
 * it from JSON, and it travels between Android components as a Parcel. writeToParcel and
 * Creator.createFromParcel use the same three-string order, and null links pass straight through
 * writeString and readString.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeEnrollmentActionDto(
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("deepLink")
    val deepLink: String? = null,
    @SerializedName("webLink")
    val webLink: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayText)
        dest.writeString(deepLink)
        dest.writeString(webLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BadgeEnrollmentActionDto> {
        override fun createFromParcel(parcel: Parcel): BadgeEnrollmentActionDto {
            // displayText is read with !!, so a parcel holding null there throws.
            return BadgeEnrollmentActionDto(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BadgeEnrollmentActionDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeEnrollmentActionDto> = Creator()
    }
}
