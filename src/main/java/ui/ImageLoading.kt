package ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener

/**
 * Loads [url] (a URL string, Uri, file or resource id) into this view with Glide. [placeholder]
 * shows while loading, and [errorImageResourceId] when loading fails; [listener] hears the outcome;
 * [enableCrossfade] fades the image in.
 */
fun ImageView.loadImage(
    url: Any?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImageResourceId: Int? = null,
    isCircleCrop: Boolean = false,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    skipMemoryCache: Boolean = false,
    listener: RequestListener<Drawable>? = null,
    enableCrossfade: Boolean = false,
) {
    var request = Glide.with(this)
        .load(url)
        .diskCacheStrategy(diskCacheStrategy)
        .skipMemoryCache(skipMemoryCache)
    placeholder?.let { request = request.placeholder(it) }
    errorImageResourceId?.let { request = request.error(it) }
    if (isCircleCrop) request = request.circleCrop()
    listener?.let { request = request.listener(it) }
    if (enableCrossfade) request = request.transition(DrawableTransitionOptions.withCrossFade())
    request.into(this)
}
