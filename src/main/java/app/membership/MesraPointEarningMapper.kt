/*
 * Converts a nullable membership DTO into a MesraPointEarning whose fields are never null.
 */
package app.membership

import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import java.math.BigDecimal
import my.setel.client.model.membership.MesraPointEarningStatus
import my.setel.client.model.membership.ReadMesraPointEarningDto

/**
 * A missing status becomes FAILED, missing numbers become zero and missing text becomes empty; for
 * example, a DTO with null status and null membership maps to FAILED with zero points for
 * level-up.
 */
fun ReadMesraPointEarningDto.toMesraPointEarning() = MesraPointEarning(
    referenceId = referenceId.orEmpty(),
    status = status ?: MesraPointEarningStatus.FAILED,
    amount = amount ?: BigDecimal.ZERO,
    pointsAmount = pointsAmount ?: 0,
    currentTierName = membership?.currentTier?.name.orEmpty(),
    nextTierName = membership?.nextTier?.name.orEmpty(),
    membershipIconUrl = membership?.membershipIconPrimary.orEmpty(),
    pointsForLevelUp = membership?.pointsForLevelUp ?: 0,
)
