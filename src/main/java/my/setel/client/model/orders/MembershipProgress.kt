/*
 * Carries a start and an end TierInfo through an Android Parcel by hand instead of through
 * Parcelize. writeToParcel writes start and then end, and CREATOR reads them back in that same
 * sequence.
 */
package my.setel.client.model.orders

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class MembershipProgress(
    val start: TierInfo = TierInfo(),
    val end: TierInfo = TierInfo()) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MembershipProgress> = object : Parcelable.Creator<MembershipProgress> {
            // Reads start before end to match writeToParcel; if the two orders differ, each value
            // lands in the other field.
            override fun createFromParcel(source: Parcel): MembershipProgress {
                return MembershipProgress(
                    start = parcelableCreator<TierInfo>().createFromParcel(source),
                    end = parcelableCreator<TierInfo>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MembershipProgress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, so no special parcel contents are declared.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        start.writeToParcel(dest, flags)
        end.writeToParcel(dest, flags)
    }
}
