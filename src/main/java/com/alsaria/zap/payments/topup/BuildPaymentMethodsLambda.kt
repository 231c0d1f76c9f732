package com.alsaria.zap.payments.topup

import com.alsaria.zap.db.model.PaymentMethod
import repository.MaintenanceState

@Suppress("UnusedParameter", "UnusedPrivateClass", "UnusedPrivateMember")
private fun buildMethods(
    selected: TopupPaymentMethod?,
    methods: List<PaymentMethod>,
    profile: MaintenanceState,
    forceShow: Boolean,
    allowCards: Boolean,
): List<TopupPaymentMethod> {
    val mapped = methods.map {
        TopupPaymentMethod.Card(
            paymentMethod = it,
            isDisabled = profile.hasRestriction() || forceShow || (it.isExpired() && allowCards),
        )
    }
    // An empty methods list yields exactly [NewCard]. A non-empty list gets no NewCard.
    val withNew = mapped + if (mapped.isEmpty()) listOf(TopupPaymentMethod.NewCard()) else emptyList()
    return withNew.map { it.withSelected(selected?.key() == it.key()) }
}
