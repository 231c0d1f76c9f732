package carbon

import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import java.math.BigDecimal

/**
 * The carbon emission of one order as the receipt and completion screens show it: whether the
 * user tracks emissions, the amount (null when the service sent none) and whether the tracking
 * card is shown at all.
 */
data class CarbonEmissionDetails(
    val userStatus: CarbonEmissionUserStatus,
    val emissionAmount: BigDecimal?,
    val showCarbonTracking: Boolean,
)
