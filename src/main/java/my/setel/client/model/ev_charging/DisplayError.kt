/*
 * Carries an error message and description that Gson fills from JSON and that Android can pass
 * through a Parcel, for example in a Bundle.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplayError(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {

    /**
     * Writes message then description; createFromParcel reads them back in this same order, so any
     * new field must be added to both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DisplayError> {
        override fun createFromParcel(parcel: Parcel): DisplayError {
            // A null string written earlier is read back as null.
            return DisplayError(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DisplayError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayError> = Creator()
    }
}
