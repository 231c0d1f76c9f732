/*
 * Loads an image from a URL with Coil and shows it as a fixed-size avatar with rounded corners,
 * with a shimmer over it while the load runs. A loader with GIF and SVG decoders, plus the
 * ImageDecoder decoder on Android P and newer, runs a request that falls back to the avatar
 * drawable. The painter's state then decides when the shimmer shows.
 */
package common2

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.alsaria.zap.R
import zendesk.ui.compose.android.utils.ImageUtils

@Composable
internal fun Avatar(
    url: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholderColor: Color = Color.LightGray,
    highlightColor: Color = Color.White
) {
    val context = LocalContext.current
    // Nothing remembers this loader, so a new ImageLoader with its own caches is built on every
    // recomposition of Avatar.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // The ImageDecoder-based decoder needs Android P or newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            }
            // Coil uses the first decoder factory that accepts the data. On P and newer,
            // ImageDecoderDecoder is added ahead of GifDecoder, so it gets the first chance at
            // animated images.
            add(GifDecoder.Factory())
            add(SvgDecoder.Factory())
        }.build()

    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .apply {
            // Size.ORIGINAL decodes at the image's full pixel size rather than scaling to the
            // target. It applies only when ImageUtils asks for it.
            if (ImageUtils.shouldUseOriginalSize()) size(Size.ORIGINAL)
        }
        .placeholder(R.drawable.zuia_ic_avatar)
        .error(R.drawable.zuia_ic_avatar)
        .memoryCacheKey(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader
    )

    // The shimmer is visible only in the Loading state. It is hidden in the initial Empty state
    // and after Success or Error, and on Error the avatar drawable is shown instead.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .size(dimensionResource(id = R.dimen.avatar_size))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.avatar_corner_radius)))
            .placeholder(
                visible = painter.state is AsyncImagePainter.State.Loading,
                color = placeholderColor,
                highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor)
            )
    )
}
