/*
 * Immutable value giving limit visibility, limit kind and maximum amount.
 */
package payqr

import com.alsaria.zap.ewallet.model.LimitType

import java.math.BigDecimal

data class InputLimitState(
    val isVisible: Boolean,
    val limitType: LimitType,
    val limitMaximumAmount: BigDecimal,
)
