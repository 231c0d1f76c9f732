package app.ui

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

internal class FileRequestListenerWrapper(
    private val listener: RequestListener<File>
) : RequestListener<File> {
    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The inner listener's return value is discarded, so it cannot mark the event as handled.
        listener.onResourceReady(resource, model, target, dataSource, isFirstResource)
        return false // not handled
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        listener.onLoadFailed(e, model, target, isFirstResource)
        return false // not handled
    }
}
