/*
 * Handles a chosen preset after a 200 ms pause. An over-limit preset shows the max-allowed alert
 * with its limit. Any other preset is tracked as a detailed top-up selection event and then
 * applied to the fragment.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.analytics.events.TopupEvent
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun presetAmountSelectionCoroutine(
    amount: TopupPresetAmount,
    fragment: TopupSelectAmountFragment
) {
    delay(200.milliseconds)
    if (amount.isOverLimit) {
        fragment.showMaxAllowedAlert((amount as TopupPresetAmount.PresetAmount).maxTopupLimit)
    } else {
        amount as TopupPresetAmount.PresetAmount
        // isMaxValue is true when the amount reaches the highest preset, for example 200 against a
        // highest preset of 200. isIncentivised and campaignCompleted read the first and third
        // parts of amountTopUp, and a null at any step counts as false.
        fragment.analyticManager.trackEventModel(
            TopupEvent.TopupValueSelectionDetailed(
                amount = amount.amount,
                isOtherInput = false,
                isIncentivised = fragment.viewModel.amountTopUp.value?.first == true,
                isMaxValue = amount.amount >= fragment.viewModel.getHighestPresetAmount(),
                isPersonalised = amount.isPersonalised,
                campaignCompleted = fragment.viewModel.amountTopUp
                    .value
                    ?.third
                    ?.isCompleted == true
            )
        )
        fragment.applyPresetAmount(amount)
    }
}
