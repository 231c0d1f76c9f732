/*
 * Holds a merchant's account details and moves them between Android components as a Parcel.
 * writeToParcel writes all five nullable Strings in declaration order, and Creator reads them back
 * in the same order. No presence flags are needed because writeString and readString carry null
 * themselves.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantAccountInformation(
    @field:SerializedName("mobileNumber")
    val mobileNumber: String? = null,

    @field:SerializedName("qrId")
    val qrId: String? = null,

    @field:SerializedName("merchantDescriptor")
    val merchantDescriptor: String? = null,

    @field:SerializedName("applicationId")
    val applicationId: String? = null,

    @field:SerializedName("acquirerId")
    val acquirerId: String? = null
) : Parcelable {

    /**
     * This order is the parcel layout. Reordering these lines without changing createFromParcel
     * would move values between fields, for example a written qrId would be read back as
     * mobileNumber.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobileNumber)
        dest.writeString(qrId)
        dest.writeString(merchantDescriptor)
        dest.writeString(applicationId)
        dest.writeString(acquirerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MerchantAccountInformation> {
        override fun createFromParcel(parcel: Parcel): MerchantAccountInformation {
            return MerchantAccountInformation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchantAccountInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantAccountInformation> = Creator()
    }
}
