/*
 * Suspending callable that forwards a top-up progress flag to the wallet bottom view.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.ui.view.CurrentWalletBottomView

internal class TopupProgressCoroutine(
    private val view: CurrentWalletBottomView
) {
    suspend operator fun invoke(value: Boolean) {
        view.setTopupProgress(value)
    }
}
