/*
 * Holds the reply to a verification subscription, with four nullable fields from Gson.
 * isValidResponse accepts it when any vendor check passes. Parceling puts a marker int before the
 * vendor so the later strings stay aligned.
 */
package my.setel.client.model.verifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscribeVerificationResponseDto constructor(
    @SerializedName("vendor")
    val vendor: Vendor? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("sdkToken")
    val sdkToken: String? = null,
    @SerializedName("dataCenter")
    val dataCenter: String? = null
) : Parcelable {

    /**
     * A zero marker means no vendor was written, so the name string is read only after a non-zero
     * marker; otherwise the next three reads would shift.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Vendor.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Ixrerex needs a token, a reference and a data centre, all non-empty. Ixsafen below needs only
     * the first two.
     */
    fun isIxrerexVendor(): Boolean {
        return vendor == Vendor.IXREREX &&
            !sdkToken.isNullOrEmpty() &&
            !referenceId.isNullOrEmpty() &&
            !dataCenter.isNullOrEmpty()
    }

    fun isIxsafenVendor(): Boolean {
        return vendor == Vendor.IXSAFEN &&
            !sdkToken.isNullOrEmpty() &&
            !referenceId.isNullOrEmpty()
    }

    /**
     * SYSTEM needs no token or reference, so a reply with only this vendor set still counts as
     * valid.
     */
    fun isSystemVendor(): Boolean {
        return vendor == Vendor.SYSTEM
    }

    fun isValidResponse(): Boolean {
        return isIxrerexVendor() || isIxsafenVendor() || isSystemVendor()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writes 1 then the enum name, or just 0 when vendor is null; the private constructor
        // reads this back the same way.
        vendor?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        writeString(referenceId)
        writeString(sdkToken)
        writeString(dataCenter)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubscribeVerificationResponseDto> {
        override fun createFromParcel(parcel: Parcel) = SubscribeVerificationResponseDto(parcel)

        override fun newArray(size: Int): Array<SubscribeVerificationResponseDto?> =
            arrayOfNulls(size)
    }
}
