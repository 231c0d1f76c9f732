package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ui.openPlayStore

/**
 * Sends [text], with the image at [imageUri] when there is one, to the app [packageName] through
 * ACTION_SEND, typed [mediaType] when an image goes along and text/plain otherwise. When the app
 * is not installed (or the launch fails), its Play Store page opens instead.
 */
fun Activity.shareToPackage(packageName: String, text: String, imageUri: Uri?, mediaType: String) {
    try {
        startActivity(shareIntent(text, imageUri, mediaType).setPackage(packageName))
    } catch (_: Exception) {
        openPlayStore(packageName)
    }
}

/** The ACTION_SEND intent of [text] and the optional image at [imageUri], readable by the receiver. */
internal fun shareIntent(text: String, imageUri: Uri?, mediaType: String): Intent =
    Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        if (imageUri != null) {
            type = mediaType
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            type = "text/plain"
        }
    }
