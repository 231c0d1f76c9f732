/*
 * Holds the account name, account id, participant id and registration id that come back when a
 * proxy is resolved. Gson fills it from the JSON keys of the same names, and it is passed between
 * Android components as a Parcelable.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProxyResolutionInfo(
        @SerializedName("accountName")
        val accountName: String? = null,
        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("participantId")
        val participantId: String? = null,
        @SerializedName("registrationId")
        val registrationId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in declaration order. createFromParcel reads them back in that same
     * order, so reordering either side would swap field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountName)
        dest.writeString(accountId)
        dest.writeString(participantId)
        dest.writeString(registrationId)
    }

    companion object CREATOR : Parcelable.Creator<ProxyResolutionInfo> {
        override fun createFromParcel(parcel: Parcel): ProxyResolutionInfo {
            return ProxyResolutionInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProxyResolutionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
