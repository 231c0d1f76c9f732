/*
 * Adapts the fragment's handleAfterTextChange into a plain String callback.
 */
package com.alsaria.zap.ewallet

class AfterTextChangeHandler(
    private val fragment: PayWithQRAmountInputFragment,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.handleAfterTextChange(p1)
    }
}
