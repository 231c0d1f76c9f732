package extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Encodes [content] as a square QR code of [size] pixels with the given zxing [hints] (margin and
 * the like); throws zxing's WriterException when the content can't be encoded.
 */
fun ImageView.generateQrCode(content: String, size: Int, hints: Map<EncodeHintType, *>): Bitmap =
    BarcodeEncoder().createBitmap(QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints))
