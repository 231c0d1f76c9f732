/*
 * Carries a user id and a nullable list of nullable ScreenData entries, parsed by Gson and
 * passable as a Parcelable. The encoding uses presence flags at two levels: one for the list and
 * one for each element. createFromParcel must mirror writeToParcel step by step.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastUsedPaymentMethodResponse(

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("items")
    val items: List<ScreenData?>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        // For example, the list [a, null] is written as 1, 2, 1, a's data, 0. A null list is
        // written as a single 0.
        if (items == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(items.size)
            items.forEach {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LastUsedPaymentMethodResponse> {
        override fun createFromParcel(parcel: Parcel): LastUsedPaymentMethodResponse = with(parcel) {
            LastUsedPaymentMethodResponse(
                readString(),
                if (readInt() == 0) null
                else arrayListOf<ScreenData?>().apply {
                    // The element count is read once. Each element's own flag then selects either
                    // null or the ScreenData creator.
                    for (i in 1..readInt()) {
                        if (readInt() == 0) add(null) else add(ScreenData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LastUsedPaymentMethodResponse?> = arrayOfNulls(size)
    }
}
