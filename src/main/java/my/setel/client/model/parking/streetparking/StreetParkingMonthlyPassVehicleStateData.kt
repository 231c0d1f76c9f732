package my.setel.client.model.parking.streetparking

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Each property is keyed by the name in its SerializedName annotation. Omitted values fall back to the
 * defaults here: estimatedAmount becomes zero and isAllowChangeStartDate becomes true.
 */
@Parcelize
data class StreetParkingMonthlyPassVehicleStateData(
    @SerializedName("estimatedAmount")
    val estimatedAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("numberOfDay")
    val numberOfDay: Int? = null,
    @SerializedName("existedPass")
    val existedPass: ExistedPass? = null,
    @SerializedName("nextPass")
    val nextPass: NextPass? = null,
    @SerializedName("isCouncilSupportedForMonthlyPass")
    val isCouncilSupportedForMonthlyPass: Boolean? = null,
    @SerializedName("isAllowChangeStartDate")
    val isAllowChangeStartDate: Boolean = true,
    @SerializedName("noofCompound")
    val noOfCompound: Int? = null
) : Parcelable
