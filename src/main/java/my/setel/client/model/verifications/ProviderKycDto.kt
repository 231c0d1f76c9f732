/*
 * Carries a key, a secret and a region read from upper-case JSON keys, and passes them between
 * Android components as a Parcelable that writes and reads three strings in one fixed order.
 */
package my.setel.client.model.verifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProviderKycDto constructor(
    @SerializedName("APIKEY")
    val apiKey: String,
    @SerializedName("APISECRET")
    val apiSecret: String,
    @SerializedName("REGION")
    val region: String
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them; a null string read here fails the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(apiKey)
        writeString(apiSecret)
        writeString(region)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProviderKycDto> {
        override fun createFromParcel(parcel: Parcel) = ProviderKycDto(parcel)

        override fun newArray(size: Int): Array<ProviderKycDto?> {
            return arrayOfNulls(size)
        }
    }
}
