/*
 * Lists the lifecycle states with lowercase Gson names, so "expired" in JSON reads as EXPIRED. In
 * a Parcel, a state travels as its constant name.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class Status : Parcelable {

    @SerializedName("created")
    CREATED,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("expired")
    EXPIRED,

    @SerializedName("cancelled")
    CANCELLED;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            // valueOf expects the constant name, e.g. "EXPIRED", not the lowercase JSON form; any
            // other string throws.
            override fun createFromParcel(parcel: Parcel): Status = Status.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(name) }
}
