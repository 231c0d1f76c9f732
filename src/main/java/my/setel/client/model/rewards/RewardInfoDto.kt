/*
 * Section of reward info items that Gson fills from JSON and that can be passed through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same order: title,
 * presence flag, count, then each item's own record, or the reader falls out of step with the
 * data.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardInfoDto(
    @SerializedName("sectionTitle")
    val sectionTitle: String? = null,
    @SerializedName("items")
    val items: List<RewardInfoItemDto>? = null
) : Parcelable {

    /**
     * For two items this writes the title, 1, 2, then both item records; an empty list writes the
     * title, 1, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitle)
        // A 0/1 presence flag precedes the item count
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardInfoDto> {
        override fun createFromParcel(parcel: Parcel): RewardInfoDto {
            val sectionTitle = parcel.readString()
            val items: ArrayList<RewardInfoItemDto>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                var i = 0
                // A zero size skips the loop, so an empty list comes back empty rather than null.
                while (i != size) {
                    items.add(RewardInfoItemDto.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return RewardInfoDto(sectionTitle, items)
        }

        override fun newArray(size: Int): Array<RewardInfoDto?> {
            return arrayOfNulls(size)
        }
    }

}
