/*
 * Carries the decoded fields of a payment QR code, mapped from JSON by Gson through the
 * SerializedName keys, with every field optional and defaulting to null. It implements Parcelable
 * by hand so instances can be passed through Android Parcels. writeToParcel emits the fields in
 * one fixed sequence, and the Parcel constructor, reached via CREATOR.createFromParcel, reads them
 * back in that same sequence. Each of the three nested objects sits behind an int flag and
 * delegates to its own parcel code.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrDecipher(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("method") val method: String? = null,
    @SerializedName("merchantCity") val merchantCity: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("tipOrConvenienceIndicator") val tipOrConvenienceIndicator: String? = null,
    @SerializedName("valueOfConvenienceFeeFixed") val valueOfConvenienceFeeFixed: String? = null,
    @SerializedName("merchantInformationLanguage") val merchantInformationLanguage: MerchantInformationLanguage? = null,
    @SerializedName("merchantAccountInformation") val merchantAccountInformation: MerchantAccountInformation? = null,
    @SerializedName("valueOfConvenienceFeePercentage") val valueOfConvenienceFeePercentage: String? = null,
    @SerializedName("mcc") val mcc: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("merchantName") val merchantName: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("additionalData") val additionalData: AdditionalData? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null
) : Parcelable {
    // Nested objects are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<MerchantInformationLanguage>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MerchantAccountInformation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) AdditionalData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    /**
     * Fields are identified in the parcel only by position, with amount first and currencyCode
     * last. Any field added or reordered here must be mirrored in the Parcel constructor, or every
     * later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(method)
        dest.writeString(merchantCity)
        dest.writeString(postalCode)
        dest.writeString(tipOrConvenienceIndicator)
        dest.writeString(valueOfConvenienceFeeFixed)
        // A null nested object writes only its 0 flag, so the reader consumes one int and moves on
        // to the next field.
        if (merchantInformationLanguage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchantInformationLanguage.writeToParcel(dest, flags)
        }
        if (merchantAccountInformation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchantAccountInformation.writeToParcel(dest, flags)
        }
        // Plain strings resume here, matching the constructor's ninth to thirteenth arguments.
        dest.writeString(valueOfConvenienceFeePercentage)
        dest.writeString(mcc)
        dest.writeString(version)
        dest.writeString(merchantName)
        dest.writeString(countryCode)
        if (additionalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalData.writeToParcel(dest, flags)
        }
        dest.writeString(currencyCode)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcel looks up when
     * recreating the object.
     */
    companion object CREATOR : Parcelable.Creator<QrDecipher> {
        override fun createFromParcel(parcel: Parcel): QrDecipher {
            return QrDecipher(parcel)
        }

        override fun newArray(size: Int): Array<QrDecipher?> {
            return arrayOfNulls(size)
        }
    }
}
