/*
 * Optional title and link for a badge content action, parsed by Gson and parcelled as two nullable
 * strings.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeContentAction(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("link")
    val link: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written title then link, and createFromParcel must read them in the same order or
     * the values swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(link)
    }

    class Creator : Parcelable.Creator<BadgeContentAction> {
        override fun createFromParcel(parcel: Parcel): BadgeContentAction {
            // Both reads allow null, so an action with neither field set round-trips unchanged.
            val title = parcel.readString()
            val link = parcel.readString()
            return BadgeContentAction(title, link)
        }

        override fun newArray(size: Int): Array<BadgeContentAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeContentAction> = Creator()
    }
}
