/*
 * Holds a station's name, active flag and status, and writes them to a Parcel in that order.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Station(

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("isActive")
        val isActive: Boolean? = null,

        @SerializedName("status")
        val status: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Station> {
            override fun createFromParcel(parcel: Parcel): Station =
                    Station(
                            parcel.readString(),
                            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                            parcel.readString()
                    )

            override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A nullable Boolean takes two ints: null writes [0], true writes [1, 1] and false writes
        // [1, 0]. createFromParcel reads the second int only when the first is non-zero, so all
        // three states survive the round trip.
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(status)
    }
}
