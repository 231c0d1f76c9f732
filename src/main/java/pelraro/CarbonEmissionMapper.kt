/*
 * Converts the carbon emission DTO for an order into the domain CarbonEmissionDetails that the
 * repository returns.
 */
package pelraro

import carbon.CarbonEmissionDetails
import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import my.setel.client.model.pelraro.CarbonEmissionOfOrderDto
import my.setel.client.model.pelraro.CarbonEmissionUserStatusDto

internal fun toEmissionSummary(dto: CarbonEmissionOfOrderDto): CarbonEmissionDetails {
    return CarbonEmissionDetails(
        userStatus = when (dto.userStatus) {
            // Only ACTIVE maps to ACTIVE; any other status goes through else and becomes INACTIVE.
            CarbonEmissionUserStatusDto.ACTIVE -> CarbonEmissionUserStatus.ACTIVE
            else -> CarbonEmissionUserStatus.INACTIVE
        },
        emissionAmount = dto.emissionAmount,
        showCarbonTracking = dto.isShowCarbonTracking,
    )
}
