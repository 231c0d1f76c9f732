/*
 * Builds a clip Path from a pluggable ClipSource and exposes it with a black fill paint. Callers
 * run updatePath with the current size first, since getClippedPath just returns that cached path
 * and ignores its own arguments.
 */
package app.clip

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

class ClipPathRenderer : ClipRenderer {

    override val path = Path()
    override val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        isAntiAlias = true
        strokeWidth = 1f
    }

    interface ClipSource {
        fun getClipPath(width: Int, height: Int): Path?
        val isClipped: Boolean
    }

    private var clipSource: ClipSource? = null

    fun setClipSource(clipSource: ClipSource?) {
        this.clipSource = clipSource
    }

    private fun computeClipPath(width: Int, height: Int): Path? = clipSource?.getClipPath(width, height)

    /**
     * Reports false when no source is set.
     */
    override val isClipped get() = clipSource?.isClipped ?: false

    override fun updatePath(width: Int, height: Int) {
        // Resetting first means a null source path leaves path empty instead of keeping the
        // previous shape.
        path.reset()
        computeClipPath(width, height)?.let { path.set(it) }
    }

    override fun getClippedPath(width: Int, height: Int): Path {
        return path
    }
}
