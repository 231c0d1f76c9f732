package imageloader

import android.content.Context
import app.ui.FileRequestListenerWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import java.io.File

/**
 * Downloads [url] into Glide's disk cache and reports the cached file to [requestListener]; nothing
 * is shown.
 */
fun loadImageAsFile(context: Context, url: String, requestListener: RequestListener<File>) {
    Glide.with(context)
        .downloadOnly()
        .load(url)
        .listener(FileRequestListenerWrapper(requestListener))
        .submit()
}
