/*
 * Converts circle response models from the client into domain entities. The two internal entry
 * points only delegate to private converters. A full available-payment-method response yields a
 * detailed CirclesPaymentMethod, while the lite method embedded in a circle response yields a
 * reduced one. Enum fields are read by uppercasing a response string and calling valueOf, so an
 * unmatched payment type, circle status or member status throws IllegalArgumentException. Card
 * status instead falls back to CardStatus.OTHERS.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesChargeLimit
import com.alsaria.zap.domain.entity.circles.CirclesMember
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import java.math.BigDecimal
import my.setel.client.model.circles.CirclesAvailablePaymentMethodsResponse
import my.setel.client.model.circles.CirclesResponse
import my.setel.client.model.circles.LiteCirclePaymentMethodResponse

internal fun toPaymentMethod(response: CirclesAvailablePaymentMethodsResponse): CirclesPaymentMethod {
    return availablePaymentMethodToDomain(response)
}

internal fun toCircle(response: CirclesResponse): SetelCircle {
    return circleResponseToDomain(response)
}

private fun availablePaymentMethodToDomain(dto: CirclesAvailablePaymentMethodsResponse): CirclesPaymentMethod {
    // The cardless smartpay flag overrides the type string. Otherwise dto.type, uppercased, must
    // equal a constant name exactly.
    val type = if (dto.isCardlessSmartpay) {
        CirclesPaymentMethodType.CARDLESS_SMARTPAY
    } else {
        CirclesPaymentMethodType.valueOf(dto.type.uppercase())
    }
    // Balance is taken from the balance object first, then the card, then zero. For example, a
    // null balance with a card balance of 12.50 gives 12.50.
    val resolvedBalance = dto.balance?.balance ?: dto.card?.balance ?: BigDecimal.ZERO
    // The plain let still runs when there is no card, with a null name. No entry name equals null,
    // so a missing card or status maps to OTHERS.
    val cardStatus = dto.card?.status?.name.let { statusName ->
        CardStatus.entries.firstOrNull { it.name == statusName } ?: CardStatus.OTHERS
    }
    // The comparison is exact and case-sensitive, so a missing card or a lowercase brand gives
    // false.
    val cardBrandVisa = dto.card?.brand == "VISA"
    return CirclesPaymentMethod(
        id = dto.id,
        type = type,
        balance = resolvedBalance,
        cardId = dto.card?.cardId,
        cardlessSmartpayDisplaySettingType = dto.card?.appDisplaySettings?.type?.name,
        cardlessSmartpayDisplaySettingValue = dto.card?.appDisplaySettings?.value,
        cardlessSmartpayDisplaySettingAmount = dto.card?.appDisplaySettings?.amount,
        lastFourDigits = dto.card?.lastFourDigits,
        cardStatus = cardStatus,
        isVisa = cardBrandVisa,
        companyEmbossName = dto.card?.companyEmbossName,
        smartpayAccountOverdue = dto.card?.smartpayAccountOverdue,
        smartpayAccountPlan = dto.card?.smartpayAccountPlan,
        fleetCardExpirationStatus = dto.card?.fleetCardExpirationStatus,
        isEnabled = if (dto.isCardlessSmartpay) dto.card?.smartpayAccountEnabled else null,
    )
}

/**
 * Builds the reduced method: the balance is always zero and there is no card detail beyond the
 * last four digits.
 */
private fun litePaymentMethodToDomain(dto: LiteCirclePaymentMethodResponse): CirclesPaymentMethod {
    val type = if (dto.isCardlessSmartpay()) {
        CirclesPaymentMethodType.CARDLESS_SMARTPAY
    } else {
        CirclesPaymentMethodType.valueOf(dto.type.uppercase())
    }
    // A card status takes precedence over the method's own status. If both are missing, the null
    // matches no entry and the result is OTHERS.
    val status = dto.card?.status?.name ?: dto.status?.name
    return CirclesPaymentMethod(
        id = dto.id,
        type = type,
        balance = BigDecimal.ZERO,
        lastFourDigits = dto.lastFourDigits,
        cardStatus = CardStatus.entries.firstOrNull { it.name == status } ?: CardStatus.OTHERS,
    )
}

/**
 * paymentMethod and the single-element availablePaymentMethods list are two separate conversions
 * of the same lite response.
 */
private fun circleResponseToDomain(response: CirclesResponse): SetelCircle {
    return SetelCircle(
        id = response.id,
        userId = response.userId,
        status = CirclesStatus.valueOf(response.status.uppercase()),
        ownerName = response.fullName,
        paymentMethod = litePaymentMethodToDomain(response.paymentMethod),
        availablePaymentMethods = listOf(litePaymentMethodToDomain(response.paymentMethod)),
        members = response.members.map { member ->
            CirclesMember(
                fullName = member.fullName.orEmpty(),
                memberStatus = CirclesMemberStatus.valueOf(member.memberStatus.uppercase()),
                accumulation = member.accumulation ?: BigDecimal.ZERO,
                memberId = member.id,
                invitationToken = member.invitationToken,
                userId = member.userId,
                phone = member.phone,
            )
        },
        circlesChargeLimit = CirclesChargeLimit(
            daily = response.circleChargeLimit.daily,
            monthly = response.circleChargeLimit.monthly,
            annually = response.circleChargeLimit.annually,
        ),
        circlePaymentMethodName = response.circlePaymentMethodName,
    )
}
