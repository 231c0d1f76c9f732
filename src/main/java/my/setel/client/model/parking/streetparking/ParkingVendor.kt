package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Parcelable so it can travel in bundles; all fields are nullable because the payload may omit any
 * of them.
 */
@Parcelize
data class ParkingVendor(
        @c_2("phoneNumber")
        val phoneNumber: String? = null,

        @c_2("name")
        val name: String? = null,

        @c_2("logoUrl")
        val logoUrl: String? = null,

        @c_2("email")
        val email: String? = null
) : Parcelable
