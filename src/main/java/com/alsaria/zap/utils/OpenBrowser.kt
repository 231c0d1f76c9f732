package com.alsaria.zap.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the device's browser. */
fun openBrowser(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
