/*
 * Checks how toEmissionSummary maps a CarbonEmissionOfOrderDto. Only an ACTIVE user status becomes
 * ACTIVE, and a missing status becomes INACTIVE. The emission amount and the carbon-tracking flag
 * are copied through unchanged.
 */
package pelraro

import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import java.math.BigDecimal
import my.setel.client.model.pelraro.CarbonEmissionOfOrderDto
import my.setel.client.model.pelraro.CarbonEmissionUserStatusDto
import org.junit.Assert.assertEquals
import org.junit.Test

class CarbonEmissionMapperTest {
    @Test
    fun onlyAnActiveUserCountsAsActive() {
        val active = toEmissionSummary(CarbonEmissionOfOrderDto(CarbonEmissionUserStatusDto.ACTIVE))
        // A null status falls back to INACTIVE instead of failing.
        val unknown = toEmissionSummary(CarbonEmissionOfOrderDto(userStatus = null))

        assertEquals(CarbonEmissionUserStatus.ACTIVE, active.userStatus)
        assertEquals(CarbonEmissionUserStatus.INACTIVE, unknown.userStatus)
    }

    @Test
    fun amountAndTrackingFlagPassThrough() {
        val details = toEmissionSummary(
            CarbonEmissionOfOrderDto(CarbonEmissionUserStatusDto.INACTIVE, BigDecimal("12.5"), true)
        )

        // BigDecimal equality also compares scale, so the amount must keep "12.5" exactly, not
        // merely an equal number.
        assertEquals(BigDecimal("12.5"), details.emissionAmount)
        // The third constructor argument, true, must come out as showCarbonTracking.
        assertEquals(true, details.showCarbonTracking)
    }
}
