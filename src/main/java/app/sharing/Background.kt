/*
 * Sealed family of shareable media, each addressed by a URL; a video may fall back to an image,
 * and a sticker to another sticker.
 */
package app.sharing

import android.graphics.Typeface

sealed class Background(open val url: String) {
    data class BackgroundVideo(override val url: String, val fallback: BackgroundImage?) : Background(url)
    data class BackgroundImage(override val url: String) : Background(url)
    data class Sticker(override val url: String, val text: String? = null, val font: Typeface? = null, val color: Int? = null, val fallback: Sticker? = null) : Background(url)
}
