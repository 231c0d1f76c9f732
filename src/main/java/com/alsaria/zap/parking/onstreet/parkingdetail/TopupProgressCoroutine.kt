/*
 * Suspend callable that pushes each top-up progress flag to the wallet bottom view.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.ui.view.CurrentWalletBottomView

class TopupProgressCoroutine(
    private val view: CurrentWalletBottomView,
) {
    suspend operator fun invoke(topupProgress: Boolean) {
        view.setTopupProgress(topupProgress)
    }
}
