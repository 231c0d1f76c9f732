/*
 * Zero-argument callback that opens help for the given pay-to-account fragment through
 * openHelpFromAppBar.
 */
package com.alsaria.zap.ewallet.duitnow

internal class FragmentActionCallback(
    private val fragment: DuitNowPayToAccountFragment,
) : Function0<Unit> {
    override fun invoke() {
        DuitNowPayToAccountFragment.openHelpFromAppBar(fragment)
    }
}
