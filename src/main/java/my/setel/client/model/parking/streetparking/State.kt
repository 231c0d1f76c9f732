/*
 * Describes a named state with two optional flags, whether the user has viewed it and whether it
 * is new, filled by Gson from the matching keys. Each Boolean? is parcelled as a presence int
 * followed by 0 or 1, so null, false and true take the forms (0), (1, 0) and (1, 1).
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isUserViewed")
    val isUserViewed: Boolean? = true,
    @SerializedName("isNewState")
    val isNewState: Boolean? = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (isUserViewed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isUserViewed) 1 else 0)
        }

        if (isNewState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNewState) 1 else 0)
        }

    }

    companion object CREATOR : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel) = State(
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
        )

        override fun newArray(size: Int) = Array<State?>(size) { null }
    }

}
