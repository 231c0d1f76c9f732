/*
 * Holds the title of a badge terms section and its item texts, which Gson fills from JSON. It is
 * passed between components as a Parcelable. Creator reads the title and then the list, in the
 * same order that writeToParcel writes them.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeTermsAndConditionsDto(
    @SerializedName("sectionTitle")
    val sectionTitle: String,
    @SerializedName("items")
    val items: List<String>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        // writeStringList stores the size and then each string, which is the layout that
        // createStringArrayList reads back.
        dest.writeStringList(items)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BadgeTermsAndConditionsDto> {
        override fun createFromParcel(parcel: Parcel): BadgeTermsAndConditionsDto {
            return BadgeTermsAndConditionsDto(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<BadgeTermsAndConditionsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeTermsAndConditionsDto> = Creator()
    }
}
