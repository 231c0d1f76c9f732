/*
 * Draws a QR code for a string into an image view: it suspends briefly, then posts the drawing
 * onto the view's UI thread, where the view's height is checked before encoding.
 */
package com.alsaria.zap.deals.vouchers.details

import com.alsaria.zap.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import kotlinx.coroutines.delay
import extensions.generateQrCode
import kotlin.time.Duration.Companion.milliseconds

// Renders the QR code after a short delay, only once the view has a height.
suspend fun loadQrCode(view: ShapeableImageView, qrCodeString: String) {
    delay(100.milliseconds)
    // If the view still has no height when the posted block runs, nothing is drawn and no retry is
    // scheduled.
    view.post renderQrCode@{
        if (view.height <= 0) return@renderQrCode
        // The bitmap side comes from a dimension resource, not from the view's measured size.
        val size = view.resources.getDimensionPixelSize(R.dimen.qr_code_loader_dimen)
        try {
            // A MARGIN of 1 asks the encoder for a one-module quiet zone around the code.
            view.setImageBitmap(
                view.generateQrCode(
                    qrCodeString,
                    size,
                    mapOf(EncodeHintType.MARGIN to 1)
                )!!
            )
        } catch (e: WriterException) {
            // Encoding failures are only logged, so the view keeps whatever image it had.
            e.printStackTrace()
        }
    }
}
