/*
 * Passes each received top-up progress flag straight to the wallet bottom view's setTopupProgress.
 */
package com.alsaria.zap.cafemesra.checkout

import com.alsaria.zap.ui.view.CurrentWalletBottomView

internal class TopupProgressContinuation(private val view: CurrentWalletBottomView) {
    suspend fun invoke(topupProgress: Boolean) {
        view.setTopupProgress(topupProgress)
    }
}
