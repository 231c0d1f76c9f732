/*
 * Handles a debounced tap on the receipt download button by opening an already saved PDF or else
 * requesting a fresh download.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.analytics.events.FuelEvent
import app.ui.DebouncedClickListener

class DownloadReceiptClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // A false result means no saved copy was opened, so only then is the event logged and the
        // download started.
        if (!fragment.pdfSaveHelper.openSavedPdf(v.context)) {
            fragment.analyticManager.trackEventModel(FuelEvent.OrderReceiptDownloadPdf)
            fragment.viewModel.downloadPdf()
        }
    }
}
