package extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Encodes [content] as a Code 128 barcode at this view's measured size and hands the bitmap to
 * [onSuccess]; a failure to encode, such as a view not laid out yet, goes to [onFailure].
 */
fun ImageView.loadQrBitmap(
    content: String,
    onSuccess: (Bitmap) -> Unit,
    onFailure: (Exception) -> Unit,
) {
    val bitmap = try {
        BarcodeEncoder().createBitmap(MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height))
    } catch (e: Exception) {
        onFailure(e)
        return
    }
    onSuccess(bitmap)
}
