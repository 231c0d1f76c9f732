/*
 * Opens the help centre mini app for the current transaction, with the page's own title shown.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.miniapp.MiniAppArgument

class HelpClickListener(
    interval: Long,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // A null transaction id becomes empty text, so the URL's final segment is blank instead of
        // reading null.
        with(fragment.data.transactionId.orEmpty()) {
            "https://help.wallet.example/login?utm_medium=mini&page_redirect=transaction/payment/$this"
        }.let { url ->
            fragment.openMiniApp(
                MiniAppArgument(
                    url = url,
                    title = fragment.getString(R.string.help_centre),
                    isShowWebPageTitle = true,
                ),
            )
        }
    }
}
