/*
 * Holds a titled section of badge benefit items, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the title, an item count and each item, and
 * Creator reads them back in that order.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeBenefitDto(
    @SerializedName("sectionTitle")
    val sectionTitle: String,
    @SerializedName("items")
    val items: List<BadgeBenefitItemDto>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        // The count comes before the items so createFromParcel knows how many to read; with 2
        // items the parcel holds the title, 2, then four strings.
        dest.writeInt(items.count())
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<BadgeBenefitDto> {
        override fun createFromParcel(parcel: Parcel): BadgeBenefitDto {
            val sectionTitle = parcel.readString()!!
            val totalItem = parcel.readInt()
            val list = ArrayList<BadgeBenefitItemDto>(totalItem)
            repeat(totalItem) {
                list.add(BadgeBenefitItemDto.CREATOR.createFromParcel(parcel))
            }
            return BadgeBenefitDto(sectionTitle, list)
        }

        override fun newArray(size: Int): Array<BadgeBenefitDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeBenefitDto> = Creator()
    }
}
