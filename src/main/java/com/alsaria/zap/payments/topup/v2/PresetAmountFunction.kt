/*
 * Callback for a chosen preset amount that passes it, along with the fragment, to
 * TopupV2Fragment.onPresetAmountSelected.
 */
package com.alsaria.zap.payments.topup.v2

import com.alsaria.zap.payments.topup.TopupPresetAmount

class PresetAmountFunction(
    private val fragment: TopupV2Fragment,
) : (TopupPresetAmount) -> Unit {
    override operator fun invoke(amount: TopupPresetAmount) {
        TopupV2Fragment.onPresetAmountSelected(fragment, amount)
    }
}
