/*
 * Contract for holding a clip Path and Paint, rebuilt by updatePath for a size.
 */
package app.clip

import android.graphics.Paint
import android.graphics.Path

interface ClipRenderer {

    val path: Path?

    val paint: Paint

    fun updatePath(width: Int, height: Int)

    val isClipped: Boolean

    fun getClippedPath(width: Int, height: Int): Path

}
