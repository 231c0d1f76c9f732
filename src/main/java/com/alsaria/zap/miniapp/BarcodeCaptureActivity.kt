/*
 * Scanner screen on top of the journeyapps CaptureActivity. It loads its own layout, shows the
 * PROMPT_MESSAGE intent extra in the status view, and returns the DecoratedBarcodeView that the
 * base class drives.
 */
package com.alsaria.zap.miniapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.alsaria.zap.R
import app.ui.DebouncedClickListener

class BarcodeCaptureActivity : CaptureActivity() {
    override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.activity_capture)

        // To update Decorated layout
        findViewById<TextView>(R.id.zxing_status_view)?.text =
            intent.getStringExtra("PROMPT_MESSAGE")
        // A tap anywhere in the container closes the scanner, through a DebouncedClickListener
        // built with an 800 ms delay.
        findViewById<ViewGroup>(R.id.zxing_container)?.setOnClickListener(
            FinishClickListener(800L, this)
        )

        return ActivityCompat.requireViewById(this, R.id.zxing_barcode_scanner)
    }

    private class FinishClickListener(
        delayMillis: Long,
        private val activity: BarcodeCaptureActivity
    ) : DebouncedClickListener(delayMillis) {

        override fun onDebouncedClick(view: View) {
            activity.finish()
        }
    }
}
