/*
 * A badge benefit entry with a required title and optional subtitle, parsed by Gson and parcelled
 * as two strings in field order.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeBenefitItemDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    class Creator : Parcelable.Creator<BadgeBenefitItemDto> {
        override fun createFromParcel(parcel: Parcel): BadgeBenefitItemDto {
            // The title must be non-null, and !! throws a NullPointerException if a null string is
            // read here.
            val title = parcel.readString()!!
            // The subtitle may come back null, matching a null written by writeToParcel.
            val subtitle = parcel.readString()
            return BadgeBenefitItemDto(title, subtitle)
        }

        override fun newArray(size: Int): Array<BadgeBenefitItemDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeBenefitItemDto> = Creator()
    }
}
