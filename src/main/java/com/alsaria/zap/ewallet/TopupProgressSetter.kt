/*
 * Suspend callback that forwards a Boolean to setTopupProgress on the wallet bottom view.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.ui.view.CurrentWalletBottomView

class TopupProgressSetter(
    private val view: CurrentWalletBottomView,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        view.setTopupProgress(p1)
    }
}
