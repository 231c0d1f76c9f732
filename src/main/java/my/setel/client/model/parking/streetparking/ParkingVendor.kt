/*
 * Vendor contact details read by Gson and made Parcelable through @Parcelize, so they can be
 * passed between Android components; every field is nullable and defaults to null.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ParkingVendor(
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("logoUrl")
        val logoUrl: String? = null,

        @SerializedName("email")
        val email: String? = null
) : Parcelable
