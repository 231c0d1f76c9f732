/*
 * Carries nine optional device and app details that Gson maps to JSON keys of the same names, and
 * that Android can pass between components as a Parcelable. writeToParcel writes the strings in
 * the order they are declared, and Creator reads them back by position into the constructor, so
 * the two sequences must change together. CREATOR is the static field that Android's unparcelling
 * looks up to rebuild instances.
 */
package my.setel.client.model.accounts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceMetadata(@SerializedName(value = "carrierCountryIso")
                          val carrierCountryIso : String? = null,
                          @SerializedName(value = "appVersion")
                          val appVersion : String? = null,
                          @SerializedName(value = "phoneModel")
                          val phoneModel : String? = null,
                          @SerializedName(value = "osVersion")
                          val osVersion : String? = null,
                          @SerializedName(value = "carrierName")
                          val carrierName : String? = null,
                          @SerializedName(value = "idfa")
                          val idfa : String? = null,
                          @SerializedName(value = "osName")
                          val osName : String? = null,
                          @SerializedName(value = "deviceId")
                          val deviceId : String? = null,
                          @SerializedName(value = "deviceName")
                          val deviceName : String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeString slot is matched by the readString at the same position in createFromParcel,
     * and a null field round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carrierCountryIso)
        dest.writeString(appVersion)
        dest.writeString(phoneModel)
        dest.writeString(osVersion)
        dest.writeString(carrierName)
        dest.writeString(idfa)
        dest.writeString(osName)
        dest.writeString(deviceId)
        dest.writeString(deviceName)
    }

    class Creator : Parcelable.Creator<DeviceMetadata> {
        /**
         * Arguments are positional, so the first readString fills carrierCountryIso and the ninth
         * fills deviceName, mirroring the write order.
         */
        override fun createFromParcel(parcel: Parcel): DeviceMetadata {
            return DeviceMetadata(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMetadata> = Creator()
    }
}
