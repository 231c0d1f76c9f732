package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the Play Store page of [packageName], this app's by default.
 */
fun Context.openPlayStore(packageName: String = this.packageName) {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
