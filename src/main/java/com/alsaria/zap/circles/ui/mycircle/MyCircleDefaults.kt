/*
 * Defines a fallback payment method and limit value, plus a conversion from a domain member to its
 * view row.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesMember
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import java.math.BigDecimal

val defaultPaymentMethod =
    CirclesPaymentMethod(
        id = "",
        balance = BigDecimal.ZERO,
        type = CirclesPaymentMethodType.WALLET_SETEL,
    )
val defaultLimit = 10.toBigDecimal()

/**
 * Passes six member fields by position, so their order must match the Data constructor's
 * parameters.
 */
fun CirclesMember.toMemberItem(): CirclesMemberViewState.Data =
    CirclesMemberViewState.Data(fullName, memberStatus, accumulation, invitationToken, memberId, userId)
