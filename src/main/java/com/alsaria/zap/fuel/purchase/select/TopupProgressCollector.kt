/*
 * Pushes each collected top-up progress flag into the wallet bottom view.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.ui.view.CurrentWalletBottomView

suspend fun TopupProgressCollector(view: CurrentWalletBottomView, enabled: Boolean) {
    view.setTopupProgress(enabled)
}
