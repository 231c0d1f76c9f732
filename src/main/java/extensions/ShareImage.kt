package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the system share sheet (no title) for [text] and the image at [imageUri] when there is
 * one, typed [mediaType].
 */
fun Activity.shareImage(text: String, imageUri: Uri?, mediaType: String) {
    startActivity(Intent.createChooser(shareIntent(text, imageUri, mediaType), null))
}
