package my.setel.client.model.parking.streetparking

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import u5.c_2

/**
 * Each property is keyed by the name in its c_2 annotation. Omitted values fall back to the
 * defaults here: estimatedAmount becomes zero and isAllowChangeStartDate becomes true.
 */
@Parcelize
data class StreetParkingMonthlyPassVehicleStateData(
    @c_2("estimatedAmount")
    val estimatedAmount: BigDecimal? = BigDecimal.ZERO,
    @c_2("numberOfDay")
    val numberOfDay: Int? = null,
    @c_2("existedPass")
    val existedPass: ExistedPass? = null,
    @c_2("nextPass")
    val nextPass: NextPass? = null,
    @c_2("isCouncilSupportedForMonthlyPass")
    val isCouncilSupportedForMonthlyPass: Boolean? = null,
    @c_2("isAllowChangeStartDate")
    val isAllowChangeStartDate: Boolean = true,
    @c_2("noofCompound")
    val noOfCompound: Int? = null
) : Parcelable
