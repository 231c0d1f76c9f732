/*
 * Selects in the view model the first unrestricted saved card whose id equals cardId. If no such
 * card exists, nothing changes.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.payments.topup.TopupPaymentMethod

class SelectSavedCardLambda(
    private val cardId: String,
    private val fragment: TopupV2Fragment,
) : suspend (List<TopupPaymentMethod>) -> Unit {
    override suspend fun invoke(items: List<TopupPaymentMethod>) {
        val filterIsInstance =
            items.filterIsInstance<TopupPaymentMethod.Card>()
        // A restricted card with the same id is passed over, so a later unrestricted card with
        // that id can still match.
        val firstOrNull = filterIsInstance.firstOrNull {
            var _boolean = it.card.id == cardId
            if (_boolean) {
                _boolean = !it.isRestrictedMethod
            }
            _boolean
        }
        if (firstOrNull != null) {
            TopupV2Fragment.getTopupV2ViewModelOf(fragment)
                .selectPaymentMethod(firstOrNull)
        }
    }
}
