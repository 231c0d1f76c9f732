/*
 * Declares a single hook that receives a CurrentWalletBottomView to bind.
 */
package com.alsaria.zap.ev.session.details

import com.alsaria.zap.ui.view.CurrentWalletBottomView

interface CurrentWalletBottomViewCallback {
    fun bind(view: CurrentWalletBottomView)
}
