/*
 * Suspend callback that forwards each topup-progress flag it is invoked with to the wallet bottom
 * view.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import com.alsaria.zap.ui.view.CurrentWalletBottomView

internal class TopupProgressCollector(
    private val view: CurrentWalletBottomView
) {
    suspend operator fun invoke(topupProgress: Boolean) {
        view.setTopupProgress(topupProgress)
    }
}
