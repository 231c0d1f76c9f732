/*
 * Carries a badge enrollment section (title, description, action) that Gson fills from JSON and
 * Android passes between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same order: two strings, then the action's own fields.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeEnrollmentDto(
    @SerializedName("sectionTitle")
    val sectionTitle: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("action")
    val action: BadgeEnrollmentActionDto
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        dest.writeString(description)
        // The action is written inline with no class marker, so the reader must rebuild it through
        // BadgeEnrollmentActionDto.CREATOR at the same position.
        action.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BadgeEnrollmentDto> {
        /**
         * If a string read here is null, !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BadgeEnrollmentDto {
            return BadgeEnrollmentDto(
                parcel.readString()!!,
                parcel.readString()!!,
                BadgeEnrollmentActionDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BadgeEnrollmentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeEnrollmentDto> = Creator()
    }
}
