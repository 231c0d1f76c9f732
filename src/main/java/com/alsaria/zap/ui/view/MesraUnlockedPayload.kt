/*
 * Immutable holder of nullable points and tier strings, two callbacks, and three display flags
 * that default to true, false and true.
 */
package com.alsaria.zap.ui.view

import java.math.BigDecimal

data class MesraUnlockedPayload(
    val earnedPoints: BigDecimal?,
    val tierName: String?,
    val tierIcon: String?,
    val onAnimationEnd: () -> Unit,
    val onTierInfoClick: () -> Unit,
    val isMesraMembershipTierEnabled: Boolean = true,
    val showZeroPoint: Boolean = false,
    val showMesraPointEarnedInfoIcon: Boolean = true,
)
