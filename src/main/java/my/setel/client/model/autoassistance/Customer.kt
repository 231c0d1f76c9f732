/*
 * Holds customer contact details that Gson reads from JSON, and lets them travel between Android
 * components as a Parcelable. writeToParcel flattens the five strings, and CREATOR rebuilds a
 * Customer from them.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Customer(@SerializedName("setelEmail")
                    val setelEmail: String?=null,
                    @SerializedName("setelPhoneNumber")
                    val setelPhoneNumber: String?=null,
                    @SerializedName("setelFullName")
                    val setelFullName: String?=null,
                    @SerializedName("_id")
                    val id: String?=null,
                    @SerializedName("setelId")
                    val setelId: String?=null

) : Parcelable {
    /**
     * This write order is the parcel format. createFromParcel reads by position, so adding or
     * reordering a field without the same change there moves values into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(setelEmail)
        writeString(setelPhoneNumber)
        writeString(setelFullName)
        writeString(id)
        writeString(setelId)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<Customer> = object: Parcelable.Creator<Customer> {
            override fun createFromParcel(source: Parcel) = with(source) {
                Customer(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
        }
    }
}
