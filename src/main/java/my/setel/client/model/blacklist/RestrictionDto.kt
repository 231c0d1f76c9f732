/*
 * Carries one restriction as a type string and a value string read by Gson, with predicates that
 * compare each string against fixed codes. It can also cross Android process or bundle boundaries
 * as a Parcelable, writing the type and then the value.
 */
package my.setel.client.model.blacklist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RestrictionDto(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
) : Parcelable {
    fun isUserCharge(): Boolean {
        return type == "USER_CHARGE"
    }

    fun isUserChargeForDuitNow(): Boolean {
        return type == "USER_CHARGE_FOR_DUITNOW"
    }

    fun isUserTopup(): Boolean {
        return type == "USER_TOPUP"
    }

    fun isTypeDuitNowP2PTransferSend(): Boolean {
        return type == "DUITNOW_P2P_TRANSFER_SEND"
    }

    fun isBlocked(): Boolean {
        return value == "BLOCK"
    }

    fun isLimited(): Boolean {
        return value == "LIMIT"
    }

    /**
     * The write order must match createFromParcel, which reads type first and then value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestrictionDto> {
        override fun createFromParcel(parcel: Parcel): RestrictionDto {
            // The non-null assertions throw if either string was written as null.
            return RestrictionDto(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RestrictionDto?> {
            return arrayOfNulls(size)
        }
    }
}
