/*
 * Holds a merchant's checkout details, named for JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel handle the four strings in one
 * shared order. Only the two names may be null.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * {
 *     "merchantName": "",
 *     "legalName": "",
 *     "merchantAddress": "",
 *     "logoUrl": ""
 * }
 */
data class CheckoutMerchantDetailDto(
    @SerializedName("merchantName")
    val merchantName: String? = null,
    @SerializedName("legalName")
    val legalName: String? = null,
    @SerializedName("merchantAddress")
    val merchantAddress: String = "",
    @SerializedName("logoUrl")
    val logoUrl: String = "",
) : Parcelable {

    /**
     * The writes follow constructor order because createFromParcel reads by position, so
     * reordering either side would swap values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(legalName)
        parcel.writeString(merchantAddress)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutMerchantDetailDto> {
        override fun createFromParcel(parcel: Parcel): CheckoutMerchantDetailDto {
            // The third and fourth reads use !!, so a parcel holding a null address or logo URL
            // throws instead of building the object.
            return CheckoutMerchantDetailDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CheckoutMerchantDetailDto?> {
            return arrayOfNulls(size)
        }
    }

}
