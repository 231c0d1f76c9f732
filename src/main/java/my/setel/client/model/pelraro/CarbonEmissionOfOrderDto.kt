package my.setel.client.model.pelraro

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The carbon emission of one order, with whether the user tracks their emissions and whether the
 * tracking card is shown at all.
 */
data class CarbonEmissionOfOrderDto(
    @SerializedName("userStatus")
    val userStatus: CarbonEmissionUserStatusDto? = null,
    @SerializedName("emissionAmount")
    val emissionAmount: BigDecimal? = null,
    @SerializedName("isShowCarbonTracking")
    val isShowCarbonTracking: Boolean = false
)
