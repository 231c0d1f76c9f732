/*
 * Combines whether a further pass may be bought with the lists of single-month and multi-month
 * pass dates, read through Gson and parcelled for Android. Each nullable field is written as a
 * presence int (0 absent, 1 present) followed by its value. A list adds its count and then each
 * element's own writeToParcel output. Creator reads that sequence back in the same order, so any
 * change to the fields must be made on both sides together.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NextPass(
    @SerializedName("isAllowedToBuyNextPass")
    val isAllowedToBuyNextPass: Boolean? = null,

    @SerializedName("nextPassAvailableDates")
    val nextPassAvailableDates: List<NextPassAvailableDates>? = null,

    @SerializedName("nextMultiPassAvailableDates")
    val nextMultiPassAvailableDates: List<NextMultiMonthlyPass>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.isAllowedToBuyNextPass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isAllowedToBuyNextPass) 1 else 0)
        }
        if (this.nextPassAvailableDates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(this.nextPassAvailableDates.size)
            // Elements are written inline with no marker for each item, so each element type's
            // write and read must use the same values in the same order.
            for (i in this.nextPassAvailableDates) {
                i.writeToParcel(dest, flags)
            }
        }
        if (this.nextMultiPassAvailableDates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.nextMultiPassAvailableDates.size)
            for (i in this.nextMultiPassAvailableDates) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<NextPass> {
        override fun createFromParcel(source: Parcel) = NextPass(
            if (source.readInt() == 0) {
                null
            } else {
                source.readInt() != 0
            },
            if (source.readInt() == 0) {
                null
            } else {
                ArrayList<NextPassAvailableDates>().apply {
                    // Uses the count written by writeToParcel, then rebuilds each element through
                    // NextPassAvailableDates.CREATOR from the current parcel position.
                    repeat(source.readInt()) {
                        add(NextPassAvailableDates.CREATOR.createFromParcel(source))
                    }
                }
            },
            if (source.readInt() == 0) {
                null
            } else {
                ArrayList<NextMultiMonthlyPass>().apply {
                    // Each element is read by NextMultiMonthlyPass.CREATOR, which matches
                    // NextMultiMonthlyPass.writeToParcel field by field.
                    repeat(source.readInt()) {
                        add(NextMultiMonthlyPass.CREATOR.createFromParcel(source))
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<NextPass?>(size)
    }

    companion object {
        /**
         * The static CREATOR field is what Android looks up to rebuild a NextPass from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NextPass> = NextPass.Creator()
    }
}
