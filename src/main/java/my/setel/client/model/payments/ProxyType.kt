/*
 * Maps proxy type codes in JSON, such as NRIC or MBNO, to enum constants, in upper or lower case,
 * and lets a constant travel in a Parcel.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Proxy Type
 * <p>
 * Values: NRIC_NUMBER,PASSPORT_NUMBER,BUSINESS_REGISTRATION_NUMBER,MOBILE_NUMBER,ARMY_NUMBER,BANK_OR_EWALLET
 */
enum class ProxyType : Parcelable {
    @SerializedName(value = "NRIC", alternate = ["nric"])
    NRIC_NUMBER,

    @SerializedName(value = "PSPT", alternate = ["pspt"])
    PASSPORT_NUMBER,

    @SerializedName(value = "BREG", alternate = ["breg"])
    BUSINESS_REGISTRATION_NUMBER,

    @SerializedName(value = "MBNO", alternate = ["mbno"])
    MOBILE_NUMBER,

    @SerializedName(value = "ARMN", alternate = ["armn"])
    ARMY_NUMBER,

    @SerializedName(value = "ACCOUNT", alternate = ["account"])
    BANK_OR_EWALLET;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, which is what CREATOR passes to valueOf.
        dest.writeString(name)
    }

    companion object {
        /**
         * Matches the Kotlin constant name, not the JSON code. For example,
         * fromValue("MOBILE_NUMBER") returns MOBILE_NUMBER, but fromValue("MBNO") returns null.
         */
        fun fromValue(text: String): ProxyType? {
            return values().firstOrNull { value -> value.name == text }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProxyType> {
            // valueOf throws if the string is null or is not a constant name, so the parcel must
            // have been written by writeToParcel above.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ProxyType?>(size)
        }
    }
}
