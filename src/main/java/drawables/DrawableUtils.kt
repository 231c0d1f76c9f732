package drawables

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object DrawableUtils {
    /**
     * Draws [drawable] into a bitmap of [width] x [height] pixels, so that it shows at that size
     * wherever it is set with its intrinsic bounds.
     */
    fun resize(drawable: Drawable, context: Context, width: Int, height: Int): Drawable =
        BitmapDrawable(context.resources, drawable.toBitmap(width, height))
}
