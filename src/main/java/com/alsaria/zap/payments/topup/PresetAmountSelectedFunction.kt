/*
 * Callback for a tapped preset amount that forwards it to the fragment's handlePresetAmount
 * through the private selectPresetAmount.
 */
package com.alsaria.zap.payments.topup

class PresetAmountSelectedFunction(
    private val fragment: TopupSelectAmountFragment
) : (TopupPresetAmount) -> Unit {

    override fun invoke(presetAmount: TopupPresetAmount) {
        selectPresetAmount(presetAmount)
    }

    private fun selectPresetAmount(presetAmount: TopupPresetAmount) {
        fragment.handlePresetAmount(presetAmount)
    }
}
